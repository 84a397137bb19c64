/*
 * Tracks multisig wallet creation transactions until each one succeeds, fails or expires. Hashes
 * enter a FIFO queue through checkDbData or addBoxCreate, and startLoopWait takes one at a time
 * for execCheck, which reads its receipt on a background thread and queues it again while it is
 * still pending. Each check posts a delayed message to a main-thread handler, which writes a final
 * result to the wallet table, posts an event and starts the next check. The queue, key list,
 * result map and checking flag are shared across threads and guarded by the singleton's monitor,
 * and init must run before any other method.
 */
package com.telnovia.wallet.service;

import static com.telnovia.wallet.service.TransactionStatus.Fail;
import static com.telnovia.wallet.service.TransactionStatus.None;
import static com.telnovia.wallet.service.TransactionStatus.Pending;
import static com.telnovia.wallet.service.TransactionStatus.Success;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.telnovia.dao.entity.NetTypeBean;
import com.telnovia.dao.entity.WalletInfo;
import com.telnovia.dao.util.BlockchainType;
import com.telnovia.dao.util.WalletDaoUtil;
import com.telnovia.wallet.GlobalSpUtil;
import com.telnovia.wallet.Web3jUtil;
import com.telnovia.wallet.event.TransactionValidateEvent;
import com.telnovia.wallet.util.WalletManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;

//
//  1. 监测所有在创建中的多签钱包  checkDbData() 或者  addBoxCreate()
//  2. 检查创建交易的状态  execCheck()
//

public enum CreateWalletService {

    INSTANCE;

    private static final String TAG = "CreateWalletService";
    /**
     * One hour in milliseconds; a creation older than this counts as failed.
     */
    private static final long HOUR = 3600000L;

    public Handler mHandler;

    //当前排队中的
    public List<Pair<String,Integer>> waitMap;
    /**
     * Holds hashes that are queued or under check, so duplicate adds can be dropped; a hash leaves
     * this list once its result is final.
     */
    public List<String> keys;
    /**
     * True while a receipt check runs, so startLoopWait never starts a second check at the same
     * time.
     */
    public boolean checking = false;

    /**
     * Holds the latest status per hash; final entries stay after the hash leaves keys, so
     * checkStatus can still report them.
     */
    public Map<String, TransactionStatus> result;

    public void init(){
        waitMap = new ArrayList<>(20);
        keys =   new ArrayList<>();
        result =   new HashMap<>();
        // Runs on the main thread, so database updates and events for final results happen there
        // rather than on the checking thread.
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                String key = (String)             msg.obj;
                TransactionStatus res;
                synchronized (CreateWalletService.this) {
                    res = result.get(key);
                }
                // A Pending result changes nothing in the database; the handler still moves the
                // loop on.
                if(res == Success || res == Fail){
                    updateCreatingBoxInfo(key,res);
                }
                // Removes every other queued message with what 1 before starting the next check,
                // so only one delayed follow-up chain stays pending.
                mHandler.removeMessages(1);
                startLoopWait();
            }
        };
    }

    //从钱包表中获取所有创建中的多签钱包，并把它们加入检查队列
    @SuppressLint("CheckResult")
    public void checkDbData(){
        WalletManager.getInstance().getWalletInfoList().subscribe(list -> {
            for (WalletInfo wallet :  list){
                // Queues only Ethereum wallets that are multisig, still active and still hold a
                // creation hash. Wallets finished by updateCreatingBoxInfo lose the hash or the
                // active flag, so they are skipped here. The net id must parse as an integer.
                if(wallet.getChainType() != BlockchainType.Ethereum.INSTANCE.getType())continue;
                if(wallet.isMultiSignWallet() && !TextUtils.isEmpty(wallet.getCreateMultiSignWalletHex()) && wallet.getIsActive()){
                    Log.d(TAG,"wallet=>"+wallet.getAddress());
                    addBoxCreate(wallet.getCreateMultiSignWalletHex(), Integer.parseInt(wallet.getNetId()));
                }
            }
        });
    }

    public synchronized void addBoxCreate(String hex,Integer chain){
        Log.d(TAG,"addBoxCreate=>"+hex+",chain=>"+chain);
        // A hash that is already queued or under check is not added twice; the call only nudges
        // the loop. Once a hash has a final result it is no longer in keys, so adding it again
        // queues a fresh check and resets its result to Pending.
        if(keys.contains(hex)){
            startLoopWait();
            return;
        }
        keys.add(hex);
        waitMap.add(new Pair<>(hex,chain));
        result.put(hex,Pending);
        startLoopWait();
    }

    public final synchronized void  startLoopWait(){
        if(!checking && waitMap.size()>0){
            // The queue is FIFO: the head is taken here and execCheck appends pending hashes to
            // the tail, so other hashes get a turn between retries.
            Pair<String,Integer> pair = waitMap.get(0);
            waitMap.remove(0);
            if(pair!=null){
                execCheck(pair.first,pair.second);
            }
        }
    }

    public synchronized void execCheck(String hex,Integer chain){
        // Set before the thread starts and cleared by that thread under the same lock;
        // startLoopWait already holds this lock when it calls here.
        checking = true;
        new Thread(()->{
                Log.d(TAG,"execCheck=>"+hex+",chain=>"+chain);
                TransactionStatus status = Pending;
                //1.检查有没有过期,超过1小时为失败
                TransactionStatus res = checkTime(hex);
                // An expired creation fails without asking the node. None from checkTime (no
                // wallet row, or the creation time was only just stamped) still goes on to the
                // receipt check.
                if(res!=Fail) {
                    //2.检查hash执行状态
                    List<NetTypeBean> nets = GlobalSpUtil.INSTANCE.getNetTypeBeanByNetId(chain);
                    // The first network entry for the chain id supplies the RPC URL; with no entry
                    // the status stays Pending.
                    if(nets != null && nets.size() > 0 ){
                        try {
                            EthGetTransactionReceipt resp = Web3jUtil.INSTANCE.newWeb3jInstance(nets.get(0).getRpc_url()).ethGetTransactionReceipt(hex).send();
                            if(!resp.hasError()){
                                // A missing receipt means the transaction is not mined yet, so the
                                // status stays Pending. A receipt status of "0x1", compared in
                                // lower case, gives Success and any other value, such as "0x0",
                                // gives Fail. An error response also gives Fail.
                                if(resp.getResult()!=null && !TextUtils.isEmpty(resp.getResult().getStatus())){
                                    //1成功，其他失败
                                    status = resp.getResult().getStatus().toLowerCase(Locale.ROOT).equals("0x1")?Success:Fail;
                                }
                            }else{
                                status = Fail;
                            }
                        } catch (IOException e) {
                            // A network failure leaves the status Pending, so the hash is retried
                            // later.
                            e.printStackTrace();
                        }
                    }
                }else{
                    status = Fail;
                }
               // Inside the lambda, this is the service instance, so this block shares the monitor
               // of the synchronized methods and the handler.
               synchronized (this) {
               if(status!=Pending){
                   keys.remove(hex);
                   result.put(hex,status);
               }else{
                    // A pending hash goes back on the tail of the queue and is retried when the
                    // loop next runs.
                    waitMap.add(new Pair<>(hex,chain));
               }
                Log.d(TAG,"execCheck res=>"+status.getCode());
                checking = false;
               }
                // The handler receives the hash after 5000 ms. It applies any final result and
                // then calls startLoopWait, which keeps the loop going even while statuses are
                // still pending.
                Message msg = mHandler.obtainMessage(1);
                msg.obj = hex;
                mHandler.sendMessageDelayed(msg,5000);
        }).start();
    }

    public final TransactionStatus checkTime(String hex){
        // Returns Fail only for a wallet row whose creation time is more than HOUR old, and None
        // otherwise. A missing or zero time is set to now and saved, so the hour counts from the
        // first check. Example: a row created at 1,000,000 ms and checked at 4,600,001 ms has a
        // diff of 3,600,001, which is over HOUR, so the result is Fail.
        TransactionStatus res = None;
        WalletDaoUtil dbUtils = WalletDaoUtil.INSTANCE;
        WalletInfo wallet =   WalletDaoUtil.INSTANCE.getCreatingBoxWallet(hex);
        if(wallet!=null){
            Long startCreateTime = wallet.getCreateTime();
            if(startCreateTime == null || startCreateTime == 0){
                wallet.setCreateTime(System.currentTimeMillis());
                dbUtils.saveWalletInfo(wallet);
            }else{
                //超过一个小时,认为是失败
                long diff = System.currentTimeMillis() - startCreateTime;
                if(diff > HOUR){
                    res = Fail;
                }
            }
        }
        return res;
    }
    /**
     * Success clears the creation hash and Fail deactivates the wallet, so checkDbData stops
     * queuing it. The row is saved and a TransactionValidateEvent carrying the hash, wallet
     * address and status is posted. Without a wallet row nothing happens.
     */
    public final void updateCreatingBoxInfo(String hex,TransactionStatus res){
        WalletDaoUtil dbUtils = WalletDaoUtil.INSTANCE;
        WalletInfo wallet =   WalletDaoUtil.INSTANCE.getCreatingBoxWallet(hex);
        if(wallet!=null){
            if(res == Success){
                wallet.setCreateMultiSignWalletHex("");
            }else if(res == Fail){
                wallet.setActive(false);
            }
            dbUtils.saveWalletInfo(wallet);
            EventBus.getDefault().post(new TransactionValidateEvent(hex,wallet.getAddress(),res));
        }
    }

    /**
     * Returns the stored status for a hash, or None for a hash that was never added.
     */
    public synchronized TransactionStatus checkStatus(String key){
        TransactionStatus status = result.get(key);
        if(status != null){
            return status;
        }
        return None;
    }
}
