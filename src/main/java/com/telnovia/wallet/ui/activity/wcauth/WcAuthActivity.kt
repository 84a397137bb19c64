/*
 * Runs a WalletConnect pairing screen opened with a "url" and a "state" extra. In state 0 it shows
 * WcConnFragment, starts connecting to the url in loadDataOnce and runs a 60-second countdown. A
 * session request cancels the countdown and shows WcAuthFragment with that request's id. A status
 * of 3 moves the screen to state 1 and shows WcConnDetailFragment. The helper listener is
 * registered under the key "WcAuthActivity" in initData and removed under the same key in
 * onDestroy. initData and loadDataOnce both branch on the state read in initView.
 */
package com.telnovia.wallet.ui.activity.wcauth

import android.text.TextUtils
import android.util.Log
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.viewBinding
import com.android.common.utils.CountDownTimerImp
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.connect.WalletConnectListener
import com.telnovia.wallet.connect.model.CustomBean
import com.telnovia.wallet.connect.model.SignBean
import com.telnovia.wallet.databinding.ActivityWcConnectBinding
import com.telnovia.wallet.util.WalletManager
import com.telnovia.walletconnect.core.Session
import com.telnovia.walletconnect.core.utils.WalletConnectUtil
import io.reactivex.rxjava3.functions.Consumer

class WcAuthActivity : BaseMVPActivity<Any?, WcAuthPresenter>(), CountDownTimerImp.OnCountDownListener {
    private val mBinding by viewBinding(ActivityWcConnectBinding::bind)

    /**
     * Read once on first access; a missing intent or extra falls back to an empty string.
     */
    private val url: String by lazy {
        intent?.getStringExtra("url") ?: ""
    }

    //0 loading  1 connect success
    private var state = 0
    override fun getContentView(): Int {
        return R.layout.activity_wc_connect
    }

    override fun createPresenter(): WcAuthPresenter {
        return WcAuthPresenter()
    }

    override fun initView() {
        // A missing intent or extra gives 0, the loading path.
        state = intent?.getIntExtra("state", 0) ?: 0
    }

    override fun initData() {
        // The key must match the one passed to unregister in onDestroy, or the listener stays
        // registered after the screen is gone.
        WalletConnectHelper.getInstance().register("WcAuthActivity", object : WalletConnectListener {
            override fun onSessionRequest() = Consumer<Session.MethodCall.SessionRequest> {
                // Setting the flag and cancelling the timer keep onFinish from stopping or closing
                // a connection that did answer in time.
                haveReceiveApprove = true
                countDownTimerImp.cancel()
                // The request id goes to the fragment so its reject buttons can answer this exact
                // request.
                replaceFragment(R.id.fl_content, WcAuthFragment(it.id))
            }

            override fun onSessionStatusChanged(): Consumer<Int> {
                return Consumer<Int> {
                    // Only status 3 is handled. Moving to state 1 means a back press no longer
                    // stops the connection.
                    if (it != null && it == 3) {
                        showToast(getString(R.string.auth_login_success))
                        state = 1
                        replaceFragment(R.id.fl_content, WcConnDetailFragment())
                    }
                }
            }

            override fun onCustom() = Consumer<CustomBean> {

            }

            override fun onSendTransaction() = Consumer<Session.MethodCall.SendTransaction> {

            }

            override fun onError(): Consumer<in Throwable> {
                return Consumer<Throwable> {

                }
            }

            override fun onStateError(): Consumer<in Throwable> {
                return Consumer<Throwable> {

                }
            }

            override fun onSignMessage() = Consumer<SignBean> {

            }

        })

        // Any value other than 0 or 1 shows no fragment and starts no timer.
        when (state) {
            0 -> {
                haveReceiveApprove = false
                showFragment(R.id.fl_content, WcConnFragment())
                countDownTimerImp.setOnCountDownListener(this)
                countDownTimerImp.start()
            }
            1 -> {
                showFragment(R.id.fl_content, WcConnDetailFragment())
            }
        }
    }

    override fun loadDataOnce() {
        // A screen opened in state 1 shows an existing connection, so it does not connect again.
        if (state == 0) {
            checkWalletConnect(url)
        }
    }



    //是否在规定的时间内收到请求
    var haveReceiveApprove = false
    /**
     * Counts 60000 ms in 1000 ms ticks. onTick does nothing, so only onFinish has an effect.
     */
    var countDownTimerImp = CountDownTimerImp(60000, 1000)
    override fun onTick(millisUntilFinished: Long) {
    }


    override fun onDestroy() {
        // Cancelling first keeps the countdown from calling onFinish on a destroyed screen.
        countDownTimerImp.cancel()
        WalletConnectHelper.getInstance().unregister("WcAuthActivity")
        super.onDestroy()
    }

    /**
     * Returns true only if the current wallet address is non-empty and the url passes the
     * WalletConnect protocol check. Otherwise nothing is started, and the countdown decides what
     * happens.
     */
    private fun checkWalletConnect(url: String):Boolean {
        val currentAddress = WalletManager.getInstance().curWalletAddress
        Log.d("walletConn", "start connect =>$currentAddress")
        if (!TextUtils.isEmpty(currentAddress) && WalletConnectUtil.isWalletConnectProtocol(url)) {
            WalletConnectHelper.getInstance().startConnect(this,url)
            return true
        }
        return false
    }

    override fun onBackPressed() {
        // The default back handling runs first, then any pending connection is stopped.
        super.onBackPressed()
        checkConnectState()
    }

    // no session request arrived before the countdown ended
    override fun onFinish() {
        // If the flag is set, the connection is stopped. Otherwise the screen simply closes.
        if (!haveReceiveApprove) {
            if (GlobalConf.WALLET_CONNECT_STATUS) {
                WalletConnectHelper.getInstance().stopConnect()
            } else {
                finish()
            }
        }
    }

    // stop a connection that is still pending when the screen is left
    fun checkConnectState() {
        if (GlobalConf.WALLET_CONNECT_STATUS) {
            // Only a connection still loading is stopped. An approved one, in state 1, stays open.
            if (state == 0) {
                WalletConnectHelper.getInstance().stopConnect()
            }
        }
    }

    companion object {


    }
}
