/*
 * Drives one WalletConnect v2 pairing on a single screen through three states: 0 waits for a
 * proposal after pairing a URI, 1 shows the proposal for approval, and 2 shows the connected
 * session's details. The companion starters pick the first state through intent extras. Later
 * moves come from receiveSession and the EventBus handlers, which swap the fragment in fl_content.
 * A 60-second countdown closes the screen while it waits, and it is cancelled once a proposal or
 * settlement arrives. connectLock marks that a proposal is on screen, so canShowNewProposal
 * refuses others until settlement, rejection or timeout releases it.
 */
package com.telnovia.wallet.wc2

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ComponentActivity
import com.android.common.base.BaseActivity
import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.CountDownTimerImp
import com.android.common.utils.ResUtils
import com.zalrivo.wcv2.WalletConnectInteract
import com.zalrivo.wcv2.WalletConnectV2Client
import com.zalrivo.wcv2.event.SessionSettleEvent
import com.zalrivo.wcv2.model.WalletConnectV2SessionItem
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.databinding.ActivityWalletConnectV2Binding
import com.telnovia.wallet.ui.activity.wcauth.WcConnFragment
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.wc2.temp.ConnectStateEvent
import com.telnovia.wallet.wc2.temp.WcAuth2Fragment
import com.telnovia.wallet.wc2.temp.WcConnDetail2Fragment
import java.util.concurrent.locks.ReentrantLock
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletConnectV2Activity : BaseMVPActivity<Any, Wc2ListPresenter?>(),
    CountDownTimerImp.OnCountDownListener {
    private val mBinding: ActivityWalletConnectV2Binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityWalletConnectV2Binding.bind(
            findRootView(
                activity
            )
        )
    }
    /**
     * Screen phase: 0 waits for a proposal, 1 shows a proposal and 2 shows a settled session;
     * isWaitForProposal, onBackPressed and onNewReqNeedFinish branch on it.
     */
    private var state = 0
    private lateinit var url: String
    private var countDownTimerImp: CountDownTimerImp? = null
    /**
     * Holds the pending proposal first, then the settled session from onSessionSettled;
     * receiveSession accepts a proposal only while this is null.
     */
    private var sessionItem: WalletConnectV2SessionItem? = null
    /**
     * Held while a proposal awaits the user; canShowNewProposal reads only whether it is locked,
     * not which thread holds it.
     */
    private val connectLock: ReentrantLock = ReentrantLock()
    override fun createPresenter(): Wc2ListPresenter {
        return Wc2ListPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_wallet_connect_v2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // A missing intent or extra falls back to 0, the waiting-for-proposal phase.
        state = intent?.getIntExtra("state", 0) ?: 0
        initStateUi()
    }

    fun initStateUi() {
        when (state) {
            0 -> {
                showFragment(R.id.fl_content, WcConnFragment())
                // An absent extra becomes an empty string, which skips pairing but still starts
                // the timeout.
                url = intent.getStringExtra("url") ?: ""
                if (!TextUtils.isEmpty(url)) {
                    // The callback's message is shown only when it is non-empty.
                    WalletConnectV2Client.instance.pair(url) { msg ->
                        if (!TextUtils.isEmpty(msg)) {
                            showToast(msg, true)
                        }
                    }
                }
                // The pairing gets 60 seconds for a proposal to arrive before onFinish closes the
                // screen.
                tickFinish()
            }
            1 -> {
                val item =
                    intent.getParcelableExtra<WalletConnectV2SessionItem>("session")
                if (item != null) {
                    sessionItem = item
                }
                sessionItem?.let {
                    // The fragment swap waits 500 ms, but the lock is taken at once, so
                    // canShowNewProposal already returns false.
                    postDelayed({

                        replaceFragment(
                            R.id.fl_content,
                            WcAuth2Fragment(sessionItem!!)
                        )
                    }, 500)
                    connectLock.lock()
                }
            }
            2 -> {
                // Reads the session that onSessionSettled stored in WalletConnectInteract.
                val curSessionItem = WalletConnectInteract.getCurSessionItem()
                if (curSessionItem != null) {
                    sessionItem = curSessionItem
                    showFragment(R.id.fl_content, WcConnDetail2Fragment(curSessionItem))
                } else {
                    showToast("unknown error", true)
                    finish()
                }
            }
        }
    }

    fun tickFinish() {
        // Cancelling first keeps a single countdown running, so each call restarts the full 60000
        // ms, ticking every 1000 ms.
        countDownTimerImp?.cancel()
        countDownTimerImp = CountDownTimerImp(60000L, 1000L).apply {
            setOnCountDownListener(this@WalletConnectV2Activity)
        }
        countDownTimerImp!!.start()
    }

    override fun onFinish() {
        // Timeout path: releases a proposal hold so later proposals aren't blocked, then closes.
        if (connectLock.isLocked()) {
            connectLock.unlock()
        }
        finish()
    }


    override fun onTick(time: Long) {
    }

    override fun onBackPressed() {
        // While a proposal is shown, back rejects it through WcAuth2Fragment instead of closing;
        // the fragment is looked up with its simple class name as the tag.
        if (state == 1) {
            val fragment = supportFragmentManager.findFragmentByTag(
                WcAuth2Fragment::class.java.simpleName
            )
            if (fragment != null) {
                (fragment as WcAuth2Fragment).reject()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    fun receiveSession(item: WalletConnectV2SessionItem) {
        Log.d("wcv2", "receiveSession =>new session$item")
        // A proposal stops the waiting timeout; only the first proposal is taken, and later ones
        // are ignored while sessionItem is set.
        countDownTimerImp?.cancel()
        if (sessionItem == null) {
            connectLock.lock()
            sessionItem = item
            state = 1
            postDelayed({
                replaceFragment(
                    R.id.fl_content,
                    WcAuth2Fragment(sessionItem!!)
                )
            }, 500)
        }
    }

    fun canShowNewProposal(): Boolean {
        return !connectLock.isLocked
    }

    /**
     * With no thread mode this runs on the posting thread: -2 disconnects the current session and
     * closes, -1 releases the proposal hold and closes, and 1 restarts the 60 s countdown; other
     * values do nothing.
     */
    @Subscribe
    fun onConnectStateChange(event: ConnectStateEvent) {
        when (event.state) {
            -2 -> {
                //取消链接
                disconnect()
                finish()
            }
            -1 -> {
                connectLock.unlock()
                finish()
            }
            1 -> {
                tickFinish() //重置倒计时
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionSettled(event: SessionSettleEvent) {
        // Settlements that arrive before any proposal are ignored.
        val proposal = sessionItem ?: return
        countDownTimerImp?.cancel()
        hideLoading()
        // Finds the settled session by the proposal's URL; when found, it becomes
        // WalletConnectInteract's current session, together with the default network ID and the
        // current wallet.
        val itemByUrl =
            WalletConnectV2Client.instance.getSessionItemByUrl(
                proposal.url
            )
        if (itemByUrl != null) {
            WalletConnectInteract.sessionId = itemByUrl.sessionId
            WalletConnectInteract.chainId = GlobalSpUtil.getDefaultNetID()
            WalletConnectInteract.wallet = WalletManager.getInstance().curWallet
            showToast(getString(R.string.auth_login_success), false)
            sessionItem = itemByUrl
            state = 2
            replaceFragment(R.id.fl_content, WcConnDetail2Fragment(itemByUrl))
        } else {
            WalletConnectInteract.sessionId = ""
            showToast("unknown error", true)
        }
        // Only the locking thread may release a ReentrantLock, since unlocking from another thread
        // throws IllegalMonitorStateException.
        if (connectLock.isHeldByCurrentThread) {
            connectLock.unlock()
        }
    }

    fun disconnect() {
        // Requires sessionItem to be set, since the non-null assertion throws NullPointerException
        // otherwise.
        WalletConnectV2Client.instance.disconnect(sessionItem!!.sessionId)
    }

    override fun onDestroy() {
        countDownTimerImp?.cancel()

        super.onDestroy()
    }

    fun onNewReqNeedFinish() {
        // A new request closes this screen unless a connected session is already shown.
        if (state != 2) {
            finish()
        }
    }

    fun isWaitForProposal(): Boolean {
        return state == 0
    }

    companion object {
        @JvmStatic
        fun startWcV2Connect(state: Int, url: String, activity: BaseActivity) {
            // When the client isn't available, the URL goes to WalletConnectHelper and no screen
            // opens.
            if (WalletConnectV2Client.instance.isAvailable) {
                val intent = Intent(activity, WalletConnectV2Activity::class.java)
                fillIntentArguments(
                    intent,
                    arrayOf<Pair<String, Any?>>(
                        "url" to url,
                        "state" to state
                    )
                )
                activity.startActivity(intent)
            } else {
                WalletConnectHelper.getInstance().storeV2Url(url)
            }
        }

        @JvmStatic
        fun startWcV2Connect(session: WalletConnectV2SessionItem, activity: BaseActivity) {
            // Opens straight into state 1 with the given proposal; without the client, only a
            // network-error toast is shown.
            if (WalletConnectV2Client.instance.isAvailable) {
                val intent = Intent(activity, WalletConnectV2Activity::class.java)
                fillIntentArguments(
                    intent,
                    arrayOf<Pair<String, Any?>>(
                        "session" to session,
                        "state" to 1
                    )
                )
                activity.startActivity(intent)
            } else {
                activity.showToast(ResUtils.getString(R.string.net_error), true)
            }
        }

        @JvmStatic
        fun showConnectDetail(activity: BaseActivity) {
            // Has no availability check; state 2 reads the current session itself and closes when
            // there is none.
            val intent = Intent(activity, WalletConnectV2Activity::class.java)
            fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("state" to 2))
            activity.startActivity(intent)
        }
    }
}
