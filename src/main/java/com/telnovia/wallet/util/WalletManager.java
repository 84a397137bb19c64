/*
 * Keeps one shared wallet manager that tracks the current wallet and fronts the wallet database
 * and the Ethereum, Tron and Bitcoin key-store helpers. The current wallet is loaded lazily from
 * the address saved in Hawk under "address", and changeWallet both replaces it and saves the new
 * address, so later lookups agree with the choice. Most operations wrap a blocking helper call in
 * an RxJava Observable that subscribes on the io scheduler and delivers on the Android main
 * thread. Signing, sending and canOperateWallet read curWallet directly for the wallet address, so
 * getCurWallet, setCurWallet or changeWallet has to have filled it first.
 */
package com.telnovia.wallet.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.base.util.Hex;
import com.android.base.util.WalletToolKitKt;
import com.android.common.utils.ResUtils;
import com.telnovia.dao.entity.NetTypeBean;
import com.telnovia.dao.entity.WalletInfo;
import com.telnovia.dao.util.BlockchainType;
import com.telnovia.dao.util.NetTypeBeanDaoUtil;
import com.telnovia.dao.util.WalletDaoUtil;
import com.telnovia.wallet.GlobalConf;
import com.telnovia.wallet.R;
import com.telnovia.wallet.bean.GasEstimateBean;
import com.telnovia.wallet.connect.WalletConnectHelper;
import com.telnovia.wallet.event.MultiChangeNetEvent;
import com.telnovia.wallet.event.WalletUpdateEvent;
import com.telnovia.wallet.service.EthService;
import com.telnovia.wallet.service.TransferInfo;
import com.telnovia.wallet.util.wallet.BtcWalletImp;
import com.telnovia.wallet.util.wallet.TronWalletImp;
import com.telnovia.wallet.util.wallet.WalletImp;
import com.telnovia.wallet.util.wallet.WalletImpUtils;
import com.telnovia.walletconnect.core.entity.Web3Transaction;
import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Pair;
import org.web3j.crypto.Sign;
import org.web3j.crypto.StructuredDataEncoder;
import org.web3j.utils.Numeric;

/**
 * 钱包管理器
 */
public class WalletManager {
    /**
     * Double-checked singleton instance; volatile so a thread that sees it non-null also sees a
     * fully constructed manager.
     */
    public volatile static WalletManager manager;


    /**
     * Guards only the lazy load in getCurWallet; the other readers and writers of curWallet do not
     * take it.
     */
    public ReentrantLock lock = new ReentrantLock();
    /**
     * Cached current wallet; null until getCurWallet loads it or setCurWallet or changeWallet
     * assigns it.
     */
    public WalletInfo curWallet;


    /**
     * Password for a wallet being created, held in this plain field until createWalletPsd
     * overwrites it.
     */
    public String currentCreatPsd;

    /**
     * 获取实例
     *
     * @return
     */
    public static WalletManager getInstance() {
        // The first unsynchronized check skips locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating a manager.
        if (manager == null) {
            synchronized (WalletManager.class) {
                if (manager == null) {
                    manager = new WalletManager();
                }
            }
        }
        return manager;
    }

    /**
     * 获取当前钱包
     *
     * @return
     */
    @NonNull
    public WalletInfo getCurWallet() {
        // Loading under the lock makes concurrent first callers run the database lookup once and
        // share one cached object.
        lock.lock();
        if (curWallet == null) {
            // The address saved by changeWallet selects which stored wallet becomes current.
            String walletAddress = Hawk.get("address", "");
            curWallet = WalletDaoUtil.INSTANCE.getWalletInfoByAddress(walletAddress);
        }
        lock.unlock();
        return curWallet;
    }

    /**
     * 判断对象是否存在
     */
    public boolean isWalletInit() {
        // Checks only the cache and never loads from storage, so it returns false until something
        // has set curWallet, even when a saved address exists.
        if (curWallet == null) {
            return false;
        }
        return !TextUtils.isEmpty(curWallet.getAddress());
    }

    /**
     * 通过地址获取钱包信息
     *
     * @param address
     */
    @Nullable
    public WalletInfo getWalletByAddress(String address) {
        return WalletDaoUtil.INSTANCE.getWalletInfoByAddress(address);
    }

    /**
     * 获取当前钱包地址
     *
     * @return
     */
    public String getCurWalletAddress() {
        // Returns the current address in EIP-55 mixed-case checksum form.
        return WalletToolKitKt.formatEip55Address(getCurWallet().getAddress());
    }

    /**
     * Compares against the current wallet after Hex.cleanHexPrefix and ignoring letter case, e.g.
     * "0xAbC1" matches "abc1"; an empty or null value on either side gives false.
     */
    public boolean compareAddress(String address) {
        String oldAddress = getCurWallet().getAddress();
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(oldAddress))
            return false;
        return Objects.requireNonNull(Hex.cleanHexPrefix(oldAddress)).equalsIgnoreCase(Hex.cleanHexPrefix(address));
    }

    /**
     * Same rule for any two addresses; empty or null input on either side returns false instead of
     * reaching the comparison.
     */
    public boolean compareAddress(String addressA, String addressB) {
        if (TextUtils.isEmpty(addressA) || TextUtils.isEmpty(addressB))
            return false;
        return Objects.requireNonNull(Hex.cleanHexPrefix(addressA)).equalsIgnoreCase(Hex.cleanHexPrefix(addressB));
    }

    /**
     * 获取 gas 价格
     *
     * @return
     */
    public Observable<String> getGasPrice() {
        // Delegates to EthService with no scheduler added here, so threading is whatever
        // EthService applies.
        return EthService.INSTANCE.getGasPrice();
    }

    /**
     * 获取钱包列表
     */
    @NonNull
    public Observable<List<WalletInfo>> getWalletInfoList() {
        // The DAO read runs on an io thread and a null result becomes an empty list, so
        // subscribers never receive null; the stream emits one list and no onComplete.
        return Observable.create((ObservableOnSubscribe<List<WalletInfo>>) emitter -> {
            List<WalletInfo> walletInfoList = WalletDaoUtil.INSTANCE.getAllWalletInfo();
            if (walletInfoList == null) {
                emitter.onNext(new ArrayList<>());
            } else {
                emitter.onNext(walletInfoList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取钱包列表,不包括多签钱包
     */
    @NonNull
    public Observable<List<WalletInfo>> getWalletInfoListWithOutMultiSign() {
        // Same contract as getWalletInfoList, but the DAO query leaves out multi-signature
        // wallets.
        return Observable.create((ObservableOnSubscribe<List<WalletInfo>>) emitter -> {
            List<WalletInfo> walletInfoList = WalletDaoUtil.INSTANCE.getAllWalletInfoWithOutMultiSign();
            if (walletInfoList == null) {
                emitter.onNext(new ArrayList<>());
            } else {
                emitter.onNext(walletInfoList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 获取多签钱包列表
     */
    @NonNull
    public List<WalletInfo> getMultiWalletInfoList() {
        // Synchronous, unlike the two list methods above, so the DAO read runs on the caller's
        // thread; null becomes an empty list.
        List<WalletInfo> walletInfoList = WalletDaoUtil.INSTANCE.getMultiSignWalletInfo();
        if (walletInfoList == null) {
            return new ArrayList<>();
        }
        return walletInfoList;
    }

    /**
     * 设置当前钱包
     */
    public void setCurWallet(@NonNull WalletInfo walletInfo) {
        // Only replaces the cached wallet: unlike changeWallet it saves no address, posts no event
        // and leaves WalletConnect alone, so the saved address still names the previous wallet.
        curWallet = walletInfo;
        BlockchainType.Tron.INSTANCE.getType();
        walletInfo.getChainType();
    }

    /**
     * 将创建钱包的密码保存在内存中
     *
     * @param password 密码
     */
    public void createWalletPsd(@NonNull String password) {
        currentCreatPsd = password;
    }

    public String getCurrentCreatePsd() {
        return currentCreatPsd;
    }

    /**
     * 切换钱包
     */
    public void changeWallet(@NonNull WalletInfo walletInfo) {
        // Order matters: the cache is set before the login flag, the saved address, the
        // WalletConnect stop request and WalletUpdateEvent(1), so listeners that call getCurWallet
        // already see the new wallet.
        this.curWallet = walletInfo;
        BlockchainType.Tron.INSTANCE.getType();
        this.curWallet.getChainType();
        GlobalConf.INSTANCE.setLogin(true);
        // Saving the address lets getCurWallet reload this same wallet whenever the cache is
        // empty.
        Hawk.put("address", walletInfo.getAddress());
        WalletConnectHelper.getInstance().needStopConnect(true);
        EventBus.getDefault().post(new WalletUpdateEvent(1));

        // Multi-sign wallets carry a network id: netId is parsed as an integer, the first matching
        // network is announced, and nothing is posted when none is found; a non-numeric netId
        // throws NumberFormatException.
        if (walletInfo.isMultiSignWallet()) {
            List<NetTypeBean> netTypeBeans = NetTypeBeanDaoUtil.INSTANCE.getNetTypeBeanByNetId(Integer.parseInt(walletInfo.getNetId()));
            if (netTypeBeans != null && netTypeBeans.size() > 0) {
                EventBus.getDefault().post(new MultiChangeNetEvent(netTypeBeans.get(0)));
            }
        }
    }

    /**
     * 是否可操作钱包
     */
    public boolean canOperateWallet() {
        // Ordinary wallets, and multi-sign wallets with no owner list, return true. Otherwise the
        // lower-cased owner string is searched for the address of any other local non-multi-sign
        // wallet, e.g. owners "0xaa11,0xbb22" and a local wallet "0xBB22" give true; the match is
        // a substring search.
        String allOwners = curWallet.getOwners();
        if (!curWallet.isMultiSignWallet() || TextUtils.isEmpty(allOwners))
            return true;
        allOwners = allOwners.toLowerCase(Locale.ROOT);
        boolean canOperate = false;
        List<WalletInfo> walletInfoList = WalletDaoUtil.INSTANCE.getAllWalletInfo();
        if (walletInfoList != null) {
            for (int i = 0; i < walletInfoList.size(); i++) {
                WalletInfo walletInfo = walletInfoList.get(i);
                // The current wallet itself is skipped, so a multi-sign wallet does not count as
                // its own owner.
                if (!curWallet.getAddress().equalsIgnoreCase(walletInfo.getAddress())) {
                    if (walletInfo.isMultiSignWallet())
                        continue;
                    if (allOwners.contains(walletInfo.getAddress().toLowerCase(Locale.ROOT))) {
                        canOperate = true;
                    }
                }
            }
        }
        return canOperate;
    }

    /**
     * 获取钱包私钥
     *
     * @param password 密码
     * @return 钱包密钥对
     */
    public Observable<ECKeyPair> getWalletECKeyPair(Context context, String password, String oldPsd) {
        // A null key pair ends the stream with the localized password_error message, unless an
        // error reported through the callback, passed on as its own message, already ended it.
        return Observable.create((ObservableOnSubscribe<ECKeyPair>) emitter -> {
            ECKeyPair ecKeyPair = WalletImp.INSTANCE.getWalletECKeyPair(password, context, oldPsd, error -> {
                if (emitter != null) {
                    emitter.onError(new Exception(error));
                }
                return null;
            });
            if (ecKeyPair != null) {
                emitter.onNext(ecKeyPair);
            } else {
                emitter.tryOnError(new Exception(ResUtils.getString(R.string.password_error)));
            }
            // RxJava ignores onComplete after onError, so calling it here after an error has no
            // effect.
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Bitcoin variant: BtcWalletImp also receives the wallet address; the error callback and the
     * null key pair end the stream as in getWalletECKeyPair.
     */
    public Observable<ECKeyPair> getWalletECKeyPairByBtc(Context context, String password, String oldPsd, String address) {
        return Observable.create((ObservableOnSubscribe<ECKeyPair>) emitter -> {
            ECKeyPair ecKeyPair = BtcWalletImp.INSTANCE.getWalletECKeyPair(password, context, oldPsd, address, error -> {
                if (emitter != null) {
                    emitter.onError(new Exception(error));
                }
                return null;
            });
            if (ecKeyPair != null) {
                emitter.onNext(ecKeyPair);
            } else {
                emitter.tryOnError(new Exception(ResUtils.getString(R.string.password_error)));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 修改钱包密码
     *
     * @param context
     * @param address  当前链上地址
     * @param oldPwd   老密码
     * @param newPwd   新密码
     */
    public Observable<Boolean> modifyPassword(Context context, String address, String oldPwd, String newPwd) {
        // The helper returns an error message that is empty on success; success emits true,
        // failure ends the stream with a Throwable carrying that message, and the later onComplete
        // is then ignored.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            String error = WalletImp.INSTANCE.modifyPassword(context, address, oldPwd, newPwd);
            if (TextUtils.isEmpty(error)) {
                emitter.onNext(true);
            } else {
                emitter.onError(new Throwable(error));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 修改钱包密码
     *
     * @param context
     * @param address  当前链上地址
     * @param oldPwd   老密码
     * @param newPwd   新密码
     */
    public Observable<Boolean> modifyTronPassword(Context context, String address, String oldPwd,
                                                  String newPwd) {
        // Same result contract as modifyPassword, with the work done by TronWalletImp.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            String error = TronWalletImp.INSTANCE.modifyPassword(context, address, oldPwd, newPwd);
            if (TextUtils.isEmpty(error)) {
                emitter.onNext(true);
            } else {
                emitter.onError(new Throwable(error));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Bitcoin variant with the same result contract; fileName is passed through to BtcWalletImp.
     */
    public Observable<Boolean> modifyBtcPassword(Context context, String address, String oldPwd,
                                                 String newPwd, String fileName) {
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            String error = BtcWalletImp.INSTANCE.modifyPassword(context, address, oldPwd, newPwd, fileName);
            if (TextUtils.isEmpty(error)) {
                emitter.onNext(true);
            } else {
                emitter.onError(new Throwable(error));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Same result contract; the change goes through BtcWalletImp.modifyPasswordByMnemonic with the
     * same arguments.
     */
    public Observable<Boolean> modifyBtcPasswordByMnemonic(Context context, String address, String oldPwd,
                                                           String newPwd, String fileName) {
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            String error = BtcWalletImp.INSTANCE.modifyPasswordByMnemonic(context, address, oldPwd, newPwd, fileName);
            if (TextUtils.isEmpty(error)) {
                emitter.onNext(true);
            } else {
                emitter.onError(new Throwable(error));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * 验证钱包密码
     *
     * @param password 密码
     * @return
     */
    public Observable<String> verifyPwd(Context context, String address, String password) {
        // Emits a message instead of failing: an empty string means the password matched,
        // otherwise the text says why it did not.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (TextUtils.isEmpty(password)) {
                emitter.onNext(context.getString(R.string.verify_pwd_error_wallet_not_exist));
                emitter.onComplete();
            }
            // A callback error is emitted as the message and completes the stream; values emitted
            // after completion are dropped by RxJava.
            if (WalletImp.INSTANCE.checkWalletPsdIsSuccess(address, context, password, error -> {
                emitter.onNext(error);
                emitter.onComplete();
                return null;
            })) {
                emitter.onNext("");
            } else {
                emitter.onNext(context.getString(R.string.password_error));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Bitcoin variant with the same message contract, passing fileName to BtcWalletImp.
     */
    public Observable<String> verifyPwdByBtc(Context context, String address, String password, String fileName) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            if (TextUtils.isEmpty(password)) {
                emitter.onNext(context.getString(R.string.verify_pwd_error_wallet_not_exist));
                emitter.onComplete();
            }
            if (BtcWalletImp.INSTANCE.checkWalletPsdIsSuccess(address, context, password, fileName, error -> {
                emitter.onNext(error);
                emitter.onComplete();
                return null;
            })) {
                emitter.onNext("");
            } else {
                emitter.onNext(context.getString(R.string.password_error));
            }
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * 删除钱包
     *
     * @param walletInfo 要删除的钱包数据
     */
    public void removeWallet(WalletInfo walletInfo, Context context) {
        // Deletes the stored wallet data for that address through WalletImpUtils on the caller's
        // thread; curWallet is not cleared here.
        WalletImpUtils.INSTANCE.removeWalletData(walletInfo.getAddress(), context);
    }

    /**
     * Bitcoin wallets are deleted through BtcWalletImp instead.
     */
    public void removeWalletByBtc(WalletInfo walletInfo, Context context) {
        BtcWalletImp.INSTANCE.removeWalletData(walletInfo.getAddress(), context);
    }

    /**
     * 删除钱包
     */
    public void removeWallet(String address, Context context) {
        WalletImpUtils.INSTANCE.removeWalletData(address, context);
    }

    public Observable<String> renameWalletName(@NotNull WalletInfo walletInfo) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Saves the whole entity, so the caller sets the new name on walletInfo before
            // subscribing; the saved name is then emitted.
            WalletDaoUtil.INSTANCE.saveWalletInfo(walletInfo);
            emitter.onNext(walletInfo.getWalletName());
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * Signs EIP-712 typed data: StructuredDataEncoder parses the JSON, its encoded structured data
     * is hashed and signed (true asks web3j to hash it), and r, s and v are joined into one 0x hex
     * string.
     */
    public Observable<String> ethSignTypeData(Context context, String password, String data, int chainId, boolean browser) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The key is unlocked for curWallet's address, so the current wallet must already be
            // set.
            ECKeyPair ecKeyPair = WalletImp.INSTANCE.getWalletECKeyPair(password, context, curWallet.getAddress(), error -> {
                //错误信息
                if (emitter != null) {
                    emitter.onError(new Exception(error));
                }
                return null;
            });
            if (ecKeyPair != null) {
                try {
                    StructuredDataEncoder dataEncoder = new StructuredDataEncoder(data);
                    Sign.SignatureData signature = Sign.signMessage(dataEncoder.getStructuredData(), ecKeyPair, true);
                    // e.g. a 32-byte r, a 32-byte s and a 1-byte v give "0x" followed by 130 hex
                    // characters.
                    String returnHex = "0x" + Hex.toHexString(signature.getR()) + Hex.toHexString(signature.getS()) + Hex.toHexString(signature.getV());
                    emitter.onNext(returnHex);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(new Exception(e.getMessage()));
                }

            } else {
                emitter.tryOnError(new Exception("ssss"));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public Observable<Pair> isAddressContract(String contract) {
        return EthService.INSTANCE.isAddressContract(contract);
    }

    /**
     * Signs raw bytes with the current wallet's key. With browser true, web3j adds the Ethereum
     * signed-message prefix before hashing; otherwise the bytes are hashed and signed as given.
     * Both give "0x" + r + s + v.
     */
    public Observable<String> ethSign(Context context, String password, @NotNull byte[] message, int chainId, boolean browser) {
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            ECKeyPair ecKeyPair = WalletImp.INSTANCE.getWalletECKeyPair(password, context, curWallet.getAddress(), error -> {
                //错误信息
                if (emitter != null) {
                    emitter.onError(new Exception(error));
                }
                return null;
            });
            if (ecKeyPair != null) {
                String returnHex;
                Sign.SignatureData signature;
                if (browser) {
                    signature = Sign.signPrefixedMessage(message, ecKeyPair);
                    returnHex = "0x" + Hex.toHexString(signature.getR()) + Hex.toHexString(signature.getS()) + Hex.toHexString(signature.getV());
                } else {
                    signature = Sign.signMessage(message, ecKeyPair);
                    returnHex = "0x" + Hex.toHexString(signature.getR()) + Hex.toHexString(signature.getS()) + Hex.toHexString(signature.getV());
                }
                emitter.onNext(returnHex);
            } else {
                emitter.tryOnError(new Exception("unknown error"));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public Observable<TransferInfo> sendTransaction(Context context, String password,
                                                    Web3Transaction transaction, Long chainId, BigInteger maxFeePerGas,
                                                    BigInteger maxPriorityFeePerGas, GasEstimateBean gasEstimateBean) {
        // The EIP-1559 path is taken only when the estimate is 1559 and carries a fee entity; the
        // gas limit then comes from its default gas string and the max fees from the arguments.
        if (gasEstimateBean.isEip1559() && gasEstimateBean.getFeeEntity() != null) {
            return EthService.INSTANCE.send1559Transaction(context,
                    password,
                    curWallet.getAddress(),
                    transaction.recipient.toString(),
                    transaction.value,
                    (!TextUtils.isEmpty(transaction.payload)) ? Numeric.hexStringToByteArray(transaction.payload) : new byte[0],
                    chainId,
                    maxFeePerGas,
                    maxPriorityFeePerGas,
                    new BigInteger(gasEstimateBean.getFeeEntity().getDefaultGas()),
                    gasEstimateBean.getFeeEntity().isCustom()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        } else {
            // Legacy path: the transaction's own gas price and limit are used unless the estimate
            // is custom.
            BigInteger gasPrice = transaction.gasPrice;
            BigInteger gasLimit = transaction.gasLimit;
            // Custom values replace price and limit together, e.g. a custom 20 gwei and 21000 gas
            // override both transaction values.
            if (gasEstimateBean.isCustom()) {
                gasPrice = gasEstimateBean.getPrice();
                gasLimit = gasEstimateBean.getGas();
            }
            return EthService.INSTANCE.sendTransaction(context,
                    password,
                    curWallet.getAddress(),
                    transaction.recipient.toString(),
                    transaction.value,
                    gasPrice,
                    gasLimit,
                    transaction.nonce,
                    (!TextUtils.isEmpty(transaction.payload)) ? Numeric.hexStringToByteArray(transaction.payload) : new byte[0],
                    chainId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        }

    }

    /**
     * Unlike sendTransaction, a null estimate is accepted and falls back to the legacy path with
     * the transaction's gas values; the 1559 branch hands the whole Web3Transaction to
     * EthService.sendContractTransaction.
     */
    public Observable<TransferInfo> sendContractTransaction(Context context, String password,
                                                            Web3Transaction transaction,
                                                            Long chainId, BigInteger maxFeePerGas,
                                                            BigInteger maxPriorityFeePerGas, GasEstimateBean gasEstimateBean) {

        if (gasEstimateBean == null || !gasEstimateBean.isEip1559() || gasEstimateBean.getFeeEntity() == null) {
            BigInteger gasPrice = transaction.gasPrice;
            BigInteger gasLimit = transaction.gasLimit;
            if (gasEstimateBean != null && gasEstimateBean.isCustom()) {
                gasPrice = gasEstimateBean.getPrice();
                gasLimit = gasEstimateBean.getGas();
            }
            return EthService.INSTANCE.sendTransaction(context,
                    password,
                    curWallet.getAddress(),
                    transaction.recipient.toString(),
                    transaction.value,
                    gasPrice,
                    gasLimit,
                    transaction.nonce,
                    (!TextUtils.isEmpty(transaction.payload)) ? Numeric.hexStringToByteArray(transaction.payload) : new byte[0],
                    chainId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        } else {
            return EthService.INSTANCE.sendContractTransaction(context,
                    password,
                    curWallet.getAddress(),
                    transaction,
                    chainId,
                    maxFeePerGas,
                    maxPriorityFeePerGas,
                    new BigInteger(gasEstimateBean.getFeeEntity().getDefaultGas()))
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        }
    }


    /**
     * 获取交易发送时制作提交区块链的签名
     *
     * @param context    上下文
     * @param password
     * @param transaction
     * @param chainId
     * @return
     */
    public Observable<String> getSignatureForTransaction(Context context, String password,
                                                         Web3Transaction transaction,
                                                         Long chainId) {
        // Builds a legacy-transaction signature from the transaction's own gas price, limit and
        // nonce, with no estimate overrides; an empty payload is signed as empty data, otherwise
        // it is hex-decoded.
        return EthService.INSTANCE.getSignatureForTransaction(context,
                password,
                curWallet.getAddress(),
                transaction.recipient.toString(),
                transaction.value,
                transaction.gasPrice,
                transaction.gasLimit,
                transaction.nonce,
                (!TextUtils.isEmpty(transaction.payload)) ? Numeric.hexStringToByteArray(transaction.payload) : new byte[0],
                chainId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
