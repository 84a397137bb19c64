/*
 * Process-wide singleton that runs one wallet-side connection Session at a time and relays its
 * events to the host app. init stores the host configuration and builds the peer metadata.
 * initConnectUtil lazily prepares the Moshi instance and the file-backed session store in the
 * cache directory, and builds an OkHttp client. startConnect replaces any running session with a
 * new WCSession for a parsed protocol URL and records that URL through IWalletSPHelper so
 * tryConnectLast can resume it. The shared sessionCallBack forwards every status change and method
 * call to the configured WalletConnectCallBack, so init must run before any connection reports
 * events.
 */
package com.telnovia.walletconnect.core;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.telnovia.walletconnect.core.callback.IWalletSPHelper;
import com.telnovia.walletconnect.core.impls.FileWCSessionStore;
import com.telnovia.walletconnect.core.impls.MoshiPayloadAdapter;
import com.telnovia.walletconnect.core.impls.OkHttpTransport;
import com.telnovia.walletconnect.core.impls.WCSession;
import com.telnovia.walletconnect.core.impls.WCSessionStore;
import com.telnovia.walletconnect.core.utils.WCFileUtil;
import com.telnovia.walletconnect.core.utils.WCLogUtil;
import com.telnovia.walletconnect.core.utils.WalletConnectUtil;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public class WalletConnectManager {
    /**
     * Ping interval in seconds for the OkHttp client built in initConnectUtil.
     */
    private static final Long HEART_BEAT_RATE = 30L;
    /**
     * Eagerly created single instance; every caller shares the same session, store and
     * configuration.
     */
    private static final WalletConnectManager walletConnectManager = new WalletConnectManager();

    private static final String TAG = "walletConn";
    //-----------------------------------------------------------------

    private Session session;

    /**
     * One callback object is reused for every session startConnect creates; statuses are matched
     * by identity against the Status singleton INSTANCE objects.
     */
    private final Session.Callback sessionCallBack = new Session.Callback() {
        @Override
        public void onStatus(@NotNull Session.Status status) {
            if (status == Session.Status.Approved.INSTANCE) {
                WCLogUtil.d(TAG, "Session.Status.Approved.INSTANCE");
                sessionApproved();
            } else if (status == Session.Status.Closed.INSTANCE) {
                WCLogUtil.d(TAG, "Session.Status.Closed.INSTANCE");
                sessionClosed();
                // Cleared only after sessionClosed has run, because sessionClosed still uses
                // session to drop its callbacks; once null, approve/reject/update calls become
                // no-ops and stopConnect returns false.
                session = null;
            } else if (status == Session.Status.Disconnected.INSTANCE) {
                WCLogUtil.d(TAG, "Session.Status.Disconnected.INSTANCE");
                sessionDisconnected();
                // Dropped here, so a later startConnect or reconnect must build a new session.
                session = null;
            } else if (status == Session.Status.Connected.INSTANCE) {
                WCLogUtil.d(TAG, "Session.Status.Connected.INSTANCE");
                sessionConnected();
            } else {
                // Any status other than the four above is passed on to the host unchanged.
                WCLogUtil.d(TAG, "Session.Status.Error==>" + status);
                wallConnectInfoConfig.getWalletConnectCallBack().onConnectStatus(status);
            }
        }

        @Override
        public void onMethodCall(@NotNull Session.MethodCall call) {
            WCLogUtil.d(TAG, "SessionCallBack onMethodCall:" + call);

            // Exceptions thrown by the host's handlers are caught and printed, so they do not
            // propagate back into the session that delivered the call.
            try {
                if (call instanceof Session.MethodCall.SessionRequest) {
                    wallConnectInfoConfig.getWalletConnectCallBack().onSessionRequest((Session.MethodCall.SessionRequest) call);
                } else if (call instanceof Session.MethodCall.SessionUpdate) {
                    wallConnectInfoConfig.getWalletConnectCallBack().onSessionUpdate((Session.MethodCall.SessionUpdate) call);
                } else if (call instanceof Session.MethodCall.SendTransaction) {
                    wallConnectInfoConfig.getWalletConnectCallBack().onSendTransaction((Session.MethodCall.SendTransaction) call);
                } else if (call instanceof Session.MethodCall.SignMessage) {
                    wallConnectInfoConfig.getWalletConnectCallBack().onSignMessage((Session.MethodCall.SignMessage) call);
                } else if (call instanceof Session.MethodCall.Custom) {
                    wallConnectInfoConfig.getWalletConnectCallBack().onCustom((Session.MethodCall.Custom) call);
                } else if (call instanceof Session.MethodCall.Response) {
                    wallConnectInfoConfig.getWalletConnectCallBack().onResponse((Session.MethodCall.Response) call);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Chain id sent with approveSession and updateSession; it stays 4 until setMainChainId or
     * updateSessionChainId changes it.
     */
    private int mainChainId = 4;//默认为4

    /**
     * Optional persistence helper; every use checks it for null, so without it nothing is saved or
     * restored.
     */
    private IWalletSPHelper walletSPHelper;
    /**
     * Created once and reused across sessions; it keys stored session state by handshake topic.
     */
    private FileWCSessionStore storage;
    private Moshi moshi;
    /**
     * Rebuilt on every initConnectUtil call, so each startConnect gets a fresh client.
     */
    private OkHttpClient client;
    private WallConnectInfoConfig wallConnectInfoConfig;
    /**
     * Metadata sent to the peer, built in init from the host configuration.
     */
    private Session.PeerMeta peerMeta;
    private Session.PeerData peerData;


    private WalletConnectManager() {
    }

    public static WalletConnectManager getInstance() {

        return walletConnectManager;
    }

    public void setMainChainId(int mainChainId) {
        this.mainChainId = mainChainId;
    }

    /**
     * A null context returns without touching any field; moshi and storage are only created when
     * still null.
     */
    public void initConnectUtil(Context context) {
        if (context == null) {
            return;
        }

        if (moshi == null) {
            moshi = new Moshi.Builder()
                    .addLast(new KotlinJsonAdapterFactory())
                    .build();
        }

        // Ensures the backing file exists before FileWCSessionStore is pointed at it.
        if (!WCFileUtil.isExist(context.getCacheDir().getAbsolutePath() + "/session_store.json")) {
            WCFileUtil.createNewFile(context.getCacheDir().getAbsolutePath(), "session_store.json");
        }

        if (storage == null) {
            storage = new FileWCSessionStore(new File(context.getCacheDir(), "session_store.json"), moshi);
        }

        client = new OkHttpClient.Builder().pingInterval(HEART_BEAT_RATE, TimeUnit.SECONDS).build();
    }

    /**
     * A null config returns early and keeps whatever state an earlier init left; the helper is
     * stored even when null.
     */
    public void init(WallConnectInfoConfig wallConnectInfoConfig, IWalletSPHelper walletSPHelper) {
        if (wallConnectInfoConfig == null) {
            WCLogUtil.e(TAG, "in init wallConnectInfoConfig is empty.");
            return;
        }

        this.walletSPHelper = walletSPHelper;

        this.wallConnectInfoConfig = wallConnectInfoConfig;

        // The icon list always holds exactly one entry, the configured icon.
        peerMeta = new Session.PeerMeta(
                wallConnectInfoConfig.getUrl(),
                wallConnectInfoConfig.getName(),
                wallConnectInfoConfig.getDescription(),
                new ArrayList<String>() {
                    {
                        add(wallConnectInfoConfig.getIcon());
                    }
                });

        // Starts with the configured default client id; startConnect replaces it with the id
        // actually used.
        peerData = new Session.PeerData(wallConnectInfoConfig.getClientId()
                , peerMeta);

        WCLogUtil.init(wallConnectInfoConfig.getLogCallBack());
    }


    /**
     * Reports whether a resumable connection was stored: true only when a helper exists, it
     * returns a non-empty protocol and a non-null peer meta. It does not connect.
     */
    public boolean tryGetStoreConnect() {
        String protocol = "";
        Session.PeerMeta meta = null;
        if (walletSPHelper != null) {
            protocol = walletSPHelper.getLatestWCProtocol();
            meta = walletSPHelper.getPeerMeta();
        }

        return !TextUtils.isEmpty(protocol) && (null != meta);
    }

    /**
     * 尝试使用上一次的protocol连接
     *
     * @param context
     */
    public void tryConnectLast(Context context) {
        String protocol = "";
        Session.PeerMeta meta = null;
        if (walletSPHelper != null) {
            protocol = walletSPHelper.getLatestWCProtocol();
            meta = walletSPHelper.getPeerMeta();
        }
        // Same test as tryGetStoreConnect; if it fails, nothing happens and no status is reported.
        if (!TextUtils.isEmpty(protocol) && (null != meta)) {
            // A non-empty result means the store still holds state for this protocol's handshake
            // topic, so the previous client id is reused.
            String clientId = getLastClientId(context, protocol);
            //如果clientId缓存有值，则使用缓存，否则使用默认的
            startConnect(context, protocol, TextUtils.isEmpty(clientId) ? wallConnectInfoConfig.getClientId() : clientId);
        }
    }

    //给定protocolUrl，查找缓存中对应的clientId，找不到返回""

    private String getLastClientId(Context context, final String protocolUrl) {
        // Repeats initConnectUtil's lazy setup (without the HTTP client) so this lookup also works
        // before any connection has been started.
        if (moshi == null) {
            moshi = new Moshi.Builder()
                    .addLast(new KotlinJsonAdapterFactory())
                    .build();
        }

        if (!WCFileUtil.isExist(context.getCacheDir().getAbsolutePath() + "/session_store.json")) {
            WCFileUtil.createNewFile(context.getCacheDir().getAbsolutePath(), "session_store.json");
        }

        if (storage == null) {
            storage = new FileWCSessionStore(new File(context.getCacheDir(), "session_store.json"), moshi);
        }

        // The handshake topic parsed from the URL is the key under which the store saved the
        // earlier session.
        Session.Config sessionConfig = WalletConnectUtil.parseWalletConnectProtocol(protocolUrl);

        // null when nothing was stored for that topic, which leads to the empty-string result.
        WCSessionStore.State preSessionState = storage.load(sessionConfig.getHandshakeTopic());
        if (preSessionState != null) {
            String peerId = sessionConfig.getHandshakeTopic();
            // Returning the stored client id lets the peer recognise the reconnecting wallet as
            // the same client.
            String clientId = preSessionState.getClientData().getId();
            LogUtils.d(TAG, "peerId :" + peerId + ",clientId :" + clientId);
            return clientId;
        }

        return "";
    }

    /**
     * 清除缓存的PeerMeta
     */
    public void clearCache() {
        if (walletSPHelper != null) {
            walletSPHelper.removePeerMeta();
        }
    }

    /**
     * Returns false when no session is running; needDestroyCache is passed straight to kill. The
     * field is not cleared here; the Closed or Disconnected callback does that.
     */
    public boolean stopConnect(boolean needDestroyCache) {
        if (session == null) {
            WCLogUtil.d(TAG, "stop session null");
            return false;
        }

        session.kill(needDestroyCache);

        return true;
    }


    /**
     * app授权Dapp（Dapp请求链接钱包）
     *
     * @param meta 发起请求的meta
     */
    public void approveSession(final String walletAddress, Session.PeerMeta meta) {
        // Ignored silently when no session is active, as are the other request methods below.
        if (session == null) {
            return;
        }
        // Approves with a single account and the current mainChainId, then stores the peer meta,
        // which tryGetStoreConnect and tryConnectLast later require.
        session.approve(new ArrayList<String>() {
            {
                add(walletAddress);
            }
        }, mainChainId);
        //同时存储到缓存
        if (walletSPHelper != null) {
            walletSPHelper.savePeerMeta(meta);
        }
    }

    /**
     * app更新Dapp
     *
     * @param walletAddress
     */
    public void updateSession(final String walletAddress) {
        if (session == null) {
            return;
        }
        session.update(new ArrayList<String>() {
            {
                add(walletAddress);
            }
        }, mainChainId);
    }

    /**
     * app切换Dapp的网络
     */

    public void updateSessionChainId(final String walletAddress, int mainChainId) {
        if (session == null) {
            return;
        }

        // Stored before the update, so later approveSession and updateSession calls also use the
        // new chain.
        this.mainChainId = mainChainId;

        session.update(new ArrayList<String>() {
            {
                add(walletAddress);
            }
        }, this.mainChainId);

    }

    /**
     * app拒绝Dapp连接请求
     */

    public void rejectSession() {
        if (session == null) {
            return;
        }
        session.reject();
    }

    /**
     * 允许Dapp请求，可能包含签名消息、转账、切换网络等
     *
     * @param id
     * @param response 返回一些情况下需要的参数 如签名返回一串加密过的消息
     */

    public void approveRequest(long id, Object response) {
        if (session == null) {
            return;
        }

        // id must be the id of a request the host received through the method-call callback.
        session.approveRequest(id, response);
    }

    /**
     * 拒绝Dapp请求，
     *
     * @param id
     * @param errorCode
     * @param errorMsg
     */
    public void rejectRequest(long id, long errorCode, String errorMsg) {
        if (session == null) {
            return;
        }

        // errorCode and errorMsg are passed unchanged to the session's error reply for request id.
        session.rejectRequest(id, errorCode, errorMsg);
    }

    /**
     * Like tryConnectLast but with an explicit URL: the client id stored for this URL's topic
     * wins, otherwise defaultClientId is used.
     */
    public void reconnect(Context context,
                          String protocolUrl,
                          String defaultClientId) {
        String lastClientId = getLastClientId(context, protocolUrl);
        if (!TextUtils.isEmpty(lastClientId)) {
            startConnect(context, protocolUrl, lastClientId);
        } else {
            startConnect(context, protocolUrl, defaultClientId);

        }
    }

    /**
     * 启动walletConn连接
     *
     * @param context
     * @param protocolUrl
     * @param clientId
     */
    public void startConnect(Context context,
                             String protocolUrl,
                             String clientId) {
        // protocolUrl 含有会话密钥，不写入日志
        WCLogUtil.d(TAG, "in startConnect");
        // Any failure while parsing, building or initialising the session is handled in the catch
        // block below.
        try {
            //kill 之前的session
            stopConnect(false);

            // Ensures moshi, storage and a new client exist before they are handed to WCSession.
            initConnectUtil(context);
            //对protocolUrl解析
            Session.Config config = WalletConnectUtil.parseWalletConnectProtocol(protocolUrl);
            //更新peerData的内容
            peerData = new Session.PeerData(clientId,
                    peerMeta);

            //创建WCsession
            session = new WCSession(
                    config,
                    new MoshiPayloadAdapter(moshi),
                    storage,
                    new OkHttpTransport.Builder(client, moshi),
                    peerMeta,
                    clientId);

            // Registered before init so status changes raised during init already reach the host.
            session.addCallback(sessionCallBack);


            WCLogUtil.d(TAG, "init");
            session.init();

            //save latest protocolUrl for auto-connecting
            if (walletSPHelper != null) {
                WCLogUtil.d(TAG, "save ProtocolUrl");
                // Saved only after init returned without throwing, so tryConnectLast only resumes
                // URLs that got this far.
                walletSPHelper.saveLatestWCProtocol(protocolUrl);
            }
        } catch (Exception e) {
            WCLogUtil.d(TAG, "Exception" + e.getMessage());
            e.printStackTrace();
            // Detaches the shared callback from the failed session so it cannot report events
            // later.
            if (session != null) {
                session.clearCallbacks();
                session = null;
            }
            // Guard needed because sessionDisconnected dereferences wallConnectInfoConfig without
            // checking.
            if (wallConnectInfoConfig != null) {
                sessionDisconnected();
            }
            // Runs the same store-file creation call used in initConnectUtil after a failed
            // attempt.
            WCFileUtil.createNewFile(context.getCacheDir().getAbsolutePath(), "session_store.json");

        }
    }

    private void sessionApproved() {
        // Approved only forwards the status; the peer meta is saved in approveSession instead.
        wallConnectInfoConfig.getWalletConnectCallBack().onConnectStatus(Session.Status.Approved.INSTANCE);
    }

    /**
     * Removes the stored peer meta so tryGetStoreConnect reports false, and detaches callbacks
     * before notifying the host.
     */
    private void sessionClosed() {
        //clear cache
        if (walletSPHelper != null) {
            walletSPHelper.removePeerMeta();
        }

        if (session != null) {
            session.clearCallbacks();
        }
        wallConnectInfoConfig.getWalletConnectCallBack().onConnectStatus(Session.Status.Closed.INSTANCE);
    }

    private void sessionDisconnected() {
        // Reused by the startConnect failure path, so the host sees Disconnected both for a
        // dropped link and for a failed connect.
        wallConnectInfoConfig.getWalletConnectCallBack().onConnectStatus(Session.Status.Disconnected.INSTANCE);
    }

    private void sessionConnected() {
        wallConnectInfoConfig.getWalletConnectCallBack().onConnectStatus(Session.Status.Connected.INSTANCE);
    }

}
