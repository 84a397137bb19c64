/*
 * Connects the wallet to dapps through two protocol clients and routes each call by curVersion.
 * Version 1 goes through WalletConnectManager, which calls back into this singleton through the
 * callback and storage interfaces it implements. Version 2 goes through WalletConnectV2Client and
 * WalletConnectInteract. Incoming status, session, transaction, sign and custom events are fanned
 * out to every registered listener on the Android main thread. Reconnection shares the
 * needReconnect flag and the tryTimes counter: a ping or pong timeout, or a lost network, sets the
 * flag, and reconnect(Context) then replays the last stored connection URL. Peer metadata and that
 * URL persist in Hawk, and init stores the context that the Disconnected handling reads.
 */
package com.telnovia.wallet.connect;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.common.utils.ActivityStack;
import com.android.common.utils.JsonUtil;
import com.android.common.utils.LogUtils;
import com.android.common.utils.ResUtils;
import com.zalrivo.wcv2.WalletConnectInteract;
import com.zalrivo.wcv2.WalletConnectV2Client;
import com.zalrivo.wcv2.base.BaseRequest;
import com.zalrivo.wcv2.model.SignatureFromKey;
import com.zalrivo.wcv2.model.SignatureReturnType;
import com.telnovia.dao.entity.NetTypeBean;
import com.telnovia.dao.entity.WalletInfo;
import com.telnovia.wallet.GlobalConf;
import com.telnovia.wallet.GlobalSpUtil;
import com.telnovia.wallet.R;
import com.telnovia.wallet.connect.model.CustomBean;
import com.telnovia.wallet.connect.model.SignBean;
import com.telnovia.wallet.connect.model.WcV2CacheReq;
import com.telnovia.wallet.main.MainWalletHomeActivity;
import com.telnovia.wallet.ui.fragment.wallet.NetTypeUtils;
import com.telnovia.wallet.util.NetUtils;
import com.telnovia.wallet.util.WalletManager;
import com.telnovia.walletconnect.core.Session;
import com.telnovia.walletconnect.core.WallConnectInfoConfig;
import com.telnovia.walletconnect.core.WalletConnectManager;
import com.telnovia.walletconnect.core.callback.IWalletSPHelper;
import com.telnovia.walletconnect.core.callback.WalletConnectCallBack;
import com.telnovia.walletconnect.core.utils.WCLogUtil;
import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletConnectHelper implements WalletConnectCallBack, IWalletSPHelper {
    public static String TAG = "walletConn";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile WalletConnectHelper walletConnectHelper;
    /**
     * Peer metadata from the latest session request, or restored by getPeerMeta; approveSession
     * passes it on, and reconnect(Context) refuses to run while it is null.
     */
    public Session.PeerMeta curMeta;
    /**
     * Set when a ping or pong timeout or a network loss happens while the global connect status is
     * true. Cleared on Approved, after a successful reconnect, on teardown, or when tryTimes runs
     * out.
     */
    public boolean needReconnect = false;
    /**
     * Reconnect attempts left; reset to 3 on Connected and when the attempts are used up.
     */
    public int tryTimes = 3;
    /**
     * Held weakly so the helper does not keep the context alive; it is null until init runs.
     */
    public WeakReference<Context> mContext;
    /**
     * Keyed by name, so registering a second listener under the same name replaces the first.
     */
    public Map<String, WalletConnectListener> mListeners = new HashMap<>();
    /**
     * 版本号，1: 即原来wc的代码，2: v2版本
     */
    public int curVersion = 1;

    /**
     * Holds at most one pending URL under the key "url", which getV2CacheRequest consumes.
     */
    public HashMap<String, String> v2Cache = new HashMap<>();


    public Pair<Long, BaseRequest> curSignableRequest;

    public Pair<Long, BaseRequest> getCurSignableRequest() {
        return curSignableRequest;
    }

    public void setCurSignableRequest(Pair<Long, BaseRequest> curSignableRequest) {
        this.curSignableRequest = curSignableRequest;
    }

    /**
     * Reconnects only if a last URL is stored, curMeta is known and needReconnect is set, and
     * returns that URL, or "" when nothing is started. Example with tryTimes at 3: three calls
     * start reconnects (3→2→1→0); the fourth clears needReconnect, restores tryTimes to 3 and
     * starts nothing.
     */
    public String reconnect(Context context) {
        String lastWC = getLatestWCProtocol();
        if (lastWC != null && !lastWC.isEmpty() && curMeta != null && isNeedReconnect()) {
            if (tryTimes > 0) {
                tryTimes--;
                reconnect(context, lastWC);
                return lastWC;
            } else {
                needReconnect = false;
                tryTimes = 3;
            }
        }
        return "";
    }


    public static WalletConnectHelper getInstance() {
        if (walletConnectHelper == null) {
            synchronized (WalletConnectHelper.class) {
                if (walletConnectHelper == null) {
                    walletConnectHelper = new WalletConnectHelper();
                }
            }
        }
        return walletConnectHelper;
    }


    /**
     * Generates a fresh random UUID on each call, so init, startConnect and reconnect each send a
     * different client id.
     */
    public static String getClientId() {
        String pkg = UUID.randomUUID().toString();
        LogUtils.d("walletConn", "getClientId : " + pkg);
        return pkg;
    }

    public void register(String name, WalletConnectListener listener) {
        mListeners.put(name, listener);
    }

    public void unregister(String name) {
        mListeners.remove(name);
    }

    /**
     * Registers this object with the manager both as the event callback and as the storage helper,
     * which is how savePeerMeta and getLatestWCProtocol get called.
     */
    public void init(Context context) {
        mContext = new WeakReference<>(context);
        WalletConnectManager.getInstance().init(new WallConnectInfoConfig()
                .setClientId(getClientId())
                .setName("DemoWallet")
                .setUrl("https://wallet.example/")
                .setIcon("https://assets.example/1024.png")
                .setDescription("this is DemoWallet`s description")
                .setLogCallBack(new WalletLog())
                .setWalletConnectCallBack(this), this);
    }

    public void startConnect(Context context, String address) {
        WalletConnectManager.getInstance().startConnect(context, address, getClientId());
        // The main chain id is set after the connect request, taken from the default network id.
        WalletConnectManager.getInstance().setMainChainId(GlobalSpUtil.INSTANCE.getDefaultNetID());
    }

    public void reconnect(Context context, String address) {
        WalletConnectManager.getInstance().reconnect(context, address, getClientId());
        WalletConnectManager.getInstance().setMainChainId(GlobalSpUtil.INSTANCE.getDefaultNetID());
    }

    public void stopConnect() {
        // Local state is cleared only when the manager's stopConnect returns false; on true this
        // method leaves needReconnect, the cache and the status flag untouched.
        boolean disconnect = WalletConnectManager.getInstance().stopConnect(true);
        if (!disconnect) {
            needReconnect = false;
            WalletConnectManager.getInstance().clearCache();
            GlobalConf.INSTANCE.setWALLET_CONNECT_STATUS(false);
            Activity activity = ActivityStack.findActivity(MainWalletHomeActivity.class);
            if (activity != null) {
                MainWalletHomeActivity mainActivity = (MainWalletHomeActivity) activity;
                mainActivity.onDisconnected();
            }
        }
    }

    /**
     * Runs the same teardown as stopConnect but ignores the manager's result, so local state is
     * always reset and the home activity, if it is on the stack, is told of the disconnect.
     */
    public void stopConnectIgnoreError() {
        WalletConnectManager.getInstance().stopConnect(true);
        needReconnect = false;
        WalletConnectManager.getInstance().clearCache();
        GlobalConf.INSTANCE.setWALLET_CONNECT_STATUS(false);
        Activity activity = ActivityStack.findActivity(MainWalletHomeActivity.class);
        if (activity != null) {
            MainWalletHomeActivity mainActivity = (MainWalletHomeActivity) activity;
            mainActivity.onDisconnected();
        }
    }


    public void approveRequest(long id, Object rsp) {
        WalletConnectManager.getInstance().approveRequest(id, rsp);
    }

    public void rejectRequest(long id, long errorCode, String errorMsg) {
        WalletConnectManager.getInstance().rejectRequest(id, errorCode, errorMsg);
    }

    public void approveSession(String walletAddress) {
        // Relies on curMeta having been set by onSessionRequest or getPeerMeta.
        WalletConnectManager.getInstance().approveSession(walletAddress, curMeta);
    }

    public void updateSession(String walletAddress) {
        WalletConnectManager.getInstance().updateSession(walletAddress);
    }

    public void updateSessionChainId(String walletAddress, int chainId) {
        // Version 1 updates the chain on the live session; any other version only notifies the
        // version 2 client of the network change.
        if (curVersion == 1) {
            WalletConnectManager.getInstance().updateSessionChainId(walletAddress, chainId);
        } else {
            WalletConnectV2Client.getInstance().onNetTypeChanged(chainId);
        }
    }

    /**
     * Maps each status to a code for listeners: Connected 1, Disconnected 2, Approved 3, Closed 4.
     * Code 0 means any other status, which only the error branch handles.
     */
    @Override
    public void onConnectStatus(Session.Status status) {
        int what = 0;
        if (status == Session.Status.Connected.INSTANCE) {
            what = 1;
            tryTimes = 3;
            // A Connected event that follows a reconnect pushes the current wallet address to the
            // session and marks the status as connected again.
            if (needReconnect) {
                updateSession(WalletManager.getInstance().getCurWalletAddress());
                needReconnect = false;
                GlobalConf.INSTANCE.setWALLET_CONNECT_STATUS(true);
            }
        } else if (status == Session.Status.Closed.INSTANCE) {
            what = 4;
            GlobalConf.INSTANCE.setWALLET_CONNECT_STATUS(false);
        } else if (status == Session.Status.Approved.INSTANCE) {
            what = 3;
            needReconnect = false;
            GlobalConf.INSTANCE.setWALLET_CONNECT_STATUS(true);
        } else if (status == Session.Status.Disconnected.INSTANCE) {
            what = 2;
            // Reconnects automatically only while the global status still says connected, a
            // reconnect is pending, the context is alive and the network is up.
            if (GlobalConf.INSTANCE.getWALLET_CONNECT_STATUS() && needReconnect && mContext.get() != null &&
                    NetUtils.INSTANCE.isNetworkConnected(mContext.get())) {
                reconnect(mContext.get());
            }
        }
        if (what != 0) {
            for (Map.Entry<String, WalletConnectListener> entry : mListeners.entrySet()) {
                // Each listener gets its own Observable. Work starts on the io scheduler and the
                // consumer runs on the main thread, with onError catching consumer failures.
                Observable.just(what)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(entry.getValue().onSessionStatusChanged(), entry.getValue().onError());
            }
        } else {
            // Statuses that are neither mapped nor Error are dropped silently.
            if (status instanceof Session.Status.Error) {
                Session.Status.Error error = (Session.Status.Error) status;
                if (error.getThrowable() instanceof Session.TransportError) {
                    Session.TransportError transportError = (Session.TransportError) error.getThrowable();
                    Throwable cause = transportError.getCause();
                    String msg = cause.getMessage();
                    if (cause instanceof SocketTimeoutException) {
                        // A socket timeout whose message mentions ping or pong is treated as a
                        // dropped link. If the status flag is set it only marks a reconnect, and
                        // in either case it returns without telling listeners. Every other
                        // transport error is logged and then broadcast.
                        if (msg != null && (msg.contains("ping") || msg.contains("pong"))) {
                            if (GlobalConf.INSTANCE.getWALLET_CONNECT_STATUS()) {
                                needReconnect = true;
                            }
                            return;
                        }
                    }
                    WCLogUtil.d(TAG, msg);
                }
                for (Map.Entry<String, WalletConnectListener> entry : mListeners.entrySet()) {
                    // Non-transport errors skip the logging and go straight to each listener's
                    // onStateError, subscribed without a separate error consumer.
                    Observable.just(error.getThrowable())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(entry.getValue().onStateError());
                }
            }
        }
    }

    @Override
    public void onSessionRequest(Session.MethodCall.SessionRequest request) {
        // Stored before notifying listeners so that a later approveSession can send this peer's
        // metadata.
        curMeta = request.getPeer().getMeta();
        for (Map.Entry<String, WalletConnectListener> entry : mListeners.entrySet()) {
            Observable.just(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(entry.getValue().onSessionRequest(), entry.getValue().onError());
        }
    }

    public boolean isNeedReconnect() {
        return needReconnect;
    }

    @Override
    public void onSessionUpdate(Session.MethodCall.SessionUpdate request) {
        LogUtils.d(TAG, "in onSessionUpdate");
    }

    @Override
    public void onSendTransaction(Session.MethodCall.SendTransaction tr) {
        for (Map.Entry<String, WalletConnectListener> entry : mListeners.entrySet()) {
            Observable.just(tr)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(entry.getValue().onSendTransaction(), entry.getValue().onError());
        }
    }

    @Override
    public void onSignMessage(Session.MethodCall.SignMessage message) {
        for (Map.Entry<String, WalletConnectListener> entry : mListeners.entrySet()) {
            // SignBean.parse runs once per listener, so each listener receives its own parsed
            // object.
            Observable.just(SignBean.parse(message))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(entry.getValue().onSignMessage(), entry.getValue().onError());
        }
    }

    @Override
    public void onCustom(Session.MethodCall.Custom custom) {
        LogUtils.d(TAG, "custom:" + custom.toString());
        for (Map.Entry<String, WalletConnectListener> entry : mListeners.entrySet()) {
            Observable.just(CustomBean.parse(custom))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(entry.getValue().onCustom(), entry.getValue().onError());
        }
    }

    @Override
    public void onResponse(Session.MethodCall.Response response) {
        // Responses are only logged and nothing is forwarded to listeners.
        if (response.getResult() != null) {
            WCLogUtil.d("walletConn", response.getResult().toString());
        }
        if (response.getError() != null) {
            WCLogUtil.d("walletConn", response.getError().toString());
        }
    }

    public void tryConnectLast(Context context) {
        // A stored version 1 connection takes priority; only without one does this switch to
        // version 2 and ask for the last settled session.
        if (WalletConnectManager.getInstance().tryGetStoreConnect()) {
            // v1
            curVersion = 1;
            WalletConnectManager.getInstance().tryConnectLast(context);
        } else {
            // v2
            curVersion = 2;
            WalletConnectInteract.INSTANCE.tryGetLastSettledSession();
        }
    }

    @Nullable
    public Session.PeerMeta getCurMeta() {
        return this.curMeta;
    }

    @Override
    public void savePeerMeta(Session.PeerMeta peerMeta) {
        // A null argument keeps any previously stored metadata instead of erasing it.
        if (peerMeta == null) {
            return;
        }
        Hawk.put("config_sp", JsonUtil.objectToString(peerMeta));
    }

    @Override
    public Session.PeerMeta getPeerMeta() {
        // Rebuilds the metadata from its stored JSON key by key. Unknown keys are ignored, missing
        // keys leave null fields or an empty icon list, and any JSONException yields null. On
        // success the result also becomes curMeta.
        String peerMetaStr = Hawk.get("config_sp");
        if (peerMetaStr == null || peerMetaStr.isEmpty()) {
            return null;
        }
        String desc = null;
        List<String> iconlist = new ArrayList<>();
        String url = null;
        String name = null;
        try {
            JSONObject jo = new JSONObject(peerMetaStr);
            Iterator<String> iterator = jo.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jo.getString(key);
                switch (key) {
                    case "url":
                        url = value;
                        break;
                    case "name":
                        name = value;
                        break;
                    case "description":
                        desc = value;
                        break;
                    case "icons":
                        JSONArray jsonArray = jo.getJSONArray(key);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            iconlist.add(jsonArray.getString(i));
                        }
                        // The string form of the icons array is used only in this log line; the
                        // list itself is read element by element above.
                        LogUtils.d(TAG, "icons value: " + value);
                        break;
                }
            }
            Session.PeerMeta peerMeta = new Session.PeerMeta(url, name, desc, iconlist);
            curMeta = peerMeta;
            return peerMeta;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Losing the network while connected only marks a reconnect. Regaining it calls
     * reconnect(Context), which uses up one of the tryTimes attempts.
     */
    public void onNetStateChange(boolean isConnect, Context context) {
        if (!isConnect) {
            if (GlobalConf.INSTANCE.getWALLET_CONNECT_STATUS()) {
                needReconnect = true;
            }
        } else {
            if (needReconnect) {
                reconnect(context);
            }
        }
    }


    @Override
    public void removePeerMeta() {
        Hawk.delete("config_sp");
    }

    @Override
    public String getLatestWCProtocol() {
        return Hawk.get("latestWCProtocol");
    }

    @Override
    public void saveLatestWCProtocol(String url) {
        Hawk.put("latestWCProtocol", url);
    }

    public void storeV2Url(String url) {
        v2Cache.put("url", url);
    }

    /**
     * Reads and removes the cached URL, so the first call returns it and later calls get a request
     * with a null URL until storeV2Url runs again.
     */
    public WcV2CacheReq getV2CacheRequest() {
        String url = null;
        if (v2Cache.get("url") != null) {
            url = v2Cache.get("url");
            v2Cache.remove("url");
        }
        return new WcV2CacheReq(url);
    }



    public int getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(int curVersion) {
        this.curVersion = curVersion;
    }

    /**
     * Matches the requested chain ids against the known network list by numeric value, and a null
     * list counts as empty. Results follow the order of the requested ids and repeat on
     * duplicates. Example: ids [1, 56] against networks 56 and 1 return the network with id 1
     * first, then the one with id 56.
     */
    public List<NetTypeBean> validChains(List<Long> chains) {
        List<NetTypeBean> bechainBs = new ArrayList<>();
        List<NetTypeBean> data = NetTypeUtils.INSTANCE.getNetTypeData();
        if (data == null) {
            data = new ArrayList<>();
        }
        for (Long chain : chains) {
            BigDecimal chainBD = new BigDecimal(chain);
            for (NetTypeBean d : data) {
                if (chainBD.compareTo(new BigDecimal(d.getNet_id())) == 0) {
                    bechainBs.add(d);
                }
            }
        }
        return bechainBs;
    }


    public boolean verifyRequestParam(String chain, String address) {
        // Both the chain and the address must match the active default network and the current
        // wallet.
        return validChains(chain) && WalletManager.getInstance().compareAddress(address);
    }

    /**
     * Expects "namespace:id" and compares only the second segment with the default net id by
     * numeric value. "eip155:56" matches a default id of 56, "eip155" alone returns false, "a:1:2"
     * compares 1, and a non-numeric id fails to parse and returns false.
     */
    public boolean validChains(String chain) {
        if (TextUtils.isEmpty(chain)) {
            return false;
        }
        String[] split = chain.split(":");
        if (split.length < 2) {
            return false;
        }
        String cId = split[1];
        try {
            BigDecimal curId = new BigDecimal(GlobalSpUtil.INSTANCE.getDefaultNetID());
            return curId.compareTo(new BigDecimal(cId)) == 0;
        } catch (Exception e) {
            return false;
        }
    }

    public void needStopConnect(boolean clearNetId) {
        // Version 2 without clearNetId only disconnects the current version 2 session. Otherwise,
        // including version 2 with clearNetId, the version 1 teardown runs, but only while the
        // status flag is set.
        if (curVersion == 2 && !clearNetId) {
            WalletConnectInteract.INSTANCE.disconnectCurrent();
        } else if (GlobalConf.INSTANCE.getWALLET_CONNECT_STATUS()) {
            stopConnectIgnoreError();
        }
    }

    public boolean isConnected() {
        return isConnected(true);
    }

    /**
     * Version 1 reads the global status flag. Version 2 needs a wallet on the client and an active
     * connection, and by default also requires that wallet's address to match the current wallet.
     */
    public boolean isConnected(boolean verifyAddress) {
        if (this.curVersion == 1) {
            return GlobalConf.INSTANCE.getWALLET_CONNECT_STATUS();
        }
        WalletConnectInteract instance = WalletConnectInteract.INSTANCE;
        WalletInfo wallet = instance.getWallet();
        if (wallet == null) {
            return false;
        }
        if (verifyAddress) {
            return instance.isConnected() && WalletManager.getInstance().compareAddress(wallet.getAddress());
        }
        return instance.isConnected();
    }

    public void rejectSignTxt(long requestId, @Nullable  String failMessage, int rejectCode) {
        // Version 1 sends a rejection with the given code and message. Any other version completes
        // the signature flow with a USER_REJECT result carrying the fail message.
        if (curVersion == 1) {
            rejectRequest(requestId, rejectCode, failMessage);
        } else {
            SignatureFromKey sig = new SignatureFromKey();
            sig.signature = "00000000000000000000000000000000000000000000000000000000000000000";
            sig.sigType = SignatureReturnType.USER_REJECT;
            sig.failMessage = failMessage;
            WalletConnectV2Client.getInstance().signComplete(sig, requestId);
        }
    }

    public void approveSignTxt(long requestId, String result) {
        // Version 1 approves the request with the result. Any other version completes the
        // signature flow with the result as a generated signature.
        if (curVersion == 1) {
            approveRequest(requestId, result);
        } else {
            SignatureFromKey sig = new SignatureFromKey();
            sig.signature = result;
            sig.sigType = SignatureReturnType.SIGNATURE_GENERATED;
            WalletConnectV2Client.getInstance().signComplete(sig, requestId);
        }
    }

    public void rejectTransaction(long id, @Nullable String msg, int rejectCode) {
        String failMessage = msg;
        // A null or empty message is replaced by the localized reject text. Versions other than 1
        // and 2 do nothing.
        if (TextUtils.isEmpty(msg)) {
            failMessage = ResUtils.getString(R.string.reject_sign_transaction);
        }
        if (curVersion == 1) {
            rejectRequest(id, rejectCode, failMessage);
        } else if (curVersion == 2) {
            WalletConnectV2Client.getInstance().rejectTransaction(id, failMessage);
        }
    }

    public void approveTransaction(long id, String result) {
        // Versions other than 1 and 2 do nothing.
        if (curVersion == 1) {
            approveRequest(id, result);
        } else if (curVersion == 2){
            WalletConnectV2Client.getInstance().approveTransaction(id, result);
        }
    }
}
