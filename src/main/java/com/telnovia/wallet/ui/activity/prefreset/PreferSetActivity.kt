/*
 * A preferences screen that toggles hidden balances and DApp privacy mode, opens pickers for app
 * language and coin unit, and clears DApp authorisations and web and image caches. initView
 * registers with EventBus and builds the title bar, then initListener binds switches to Hawk keys
 * and routes row clicks to the actions. The language and coin pickers open SelectItemActivity with
 * request codes 1 and 2. The two @Subscribe handlers refresh the row labels when
 * ChangeLanguageUnitEvent or ChangeCoinUnitEvent is posted. Registration and the coroutine scope
 * are both released in onDestroy.
 */
package com.telnovia.wallet.ui.activity.prefreset

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.android.common.utils.language.MultiLanguages
import com.android.common.view.title.TitleBuilder
import com.bumptech.glide.Glide
import com.telnovia.dao.util.DappDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.SelectBean
import com.telnovia.wallet.dapp.DappUtil
import com.telnovia.wallet.databinding.ActivityPreferSetBinding
import com.telnovia.wallet.event.ChangeCoinUnitEvent
import com.telnovia.wallet.event.ChangeLanguageUnitEvent
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.SelectItemActivity
import com.telnovia.wallet.ui.fragment.coin_list.event.AssetVisibleEvent
import com.telnovia.wallet.util.MONEY_TYPE
import com.orhanobut.hawk.Hawk

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 更多设置
 */
class PreferSetActivity : BaseSubjectActivity() {

    /**
     * The binding is created from the activity's root view, which is built from the layout
     * returned by getContentView.
     */
    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityPreferSetBinding.bind(findRootView(activity))
    }

    /**
     * Runs on the main thread and is cancelled in onDestroy, so the delayed work in clearWebCache
     * stops when the screen is destroyed.
     */
    private val uiScope = MainScope()

    override fun getContentView(): Int {
        return R.layout.activity_prefer_set
    }

    override fun initView() {
        // Registration is needed for onCoinTypeChanged and onLanguageChanged to receive events; it
        // is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)

        val str = getString(R.string.preferences)
        val view = TitleBuilder.getTitleBarView(this).setTitleMainText(str)
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // ViewDoubleClickCheck.onClick returns false for a repeated tap, so the screen
                    // finishes only once.
                    if (!ViewDoubleClickCheck.onClick(p0)) return
                    this@PreferSetActivity.finish()
                }
            })

        if (view != null) {
            view.setTitleSubTextFakeBold(true)
            view.setStatusBackgroundColor(getCompatColor(R.color.color_f6))
            view.setBackgroundColor(getCompatColor(R.color.color_f6))
            view.setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }
        }

        // The stored key means "shown" and defaults to true, so the "hidden" switch is its inverse
        // and starts unchecked when nothing is stored.
        mBinding.menuHiddenBalance.switchChecked = !Hawk.get("show_assets", true)
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.menuHiddenBalance.setSwitchListener {
            // The switch state is inverted when stored and posted: checking "hide" writes
            // show_assets=false and posts AssetVisibleEvent(false).
            Hawk.put("show_assets", !it)
            EventBus.getDefault().post(AssetVisibleEvent(!it))
        }
        // Only a locale that matches Locale.CHINA shows the Chinese label; every other locale
        // shows English.
        mBinding.menuLanguage.actionText =
            if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.CHINA)) getString(
                R.string.language_simple_chinese
            ) else getString(R.string.language_english)
        mBinding.menuCoinUnit.actionText = GlobalConf.CURRENT_COIN_TYPE.name
        mBinding.menuDappPrivacy.switchChecked = GlobalSpUtil.isOpenDappPrivacyMode()
        mBinding.menuDappPrivacy.setSwitchListener {
            // Writes the new switch state to the "dapp_privacy" key.
            Hawk.put("dapp_privacy", it)
        }
        // One listener serves all four rows and picks the action by comparing the clicked view
        // with each binding row.
        val click = View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@OnClickListener
            if (it == mBinding.menuLanguage) {
                showSelectedLanguage()
            } else if (it == mBinding.menuCoinUnit) {
                showSelectedCoin()
            } else if (it == mBinding.menuClearDappApprove) {
                showClearAuthDialog()
            } else if (it == mBinding.menuClearDappCache) {
                clearWebCache()
            }
        }
        listOf(
            mBinding.menuLanguage,
            mBinding.menuCoinUnit,
            mBinding.menuClearDappApprove,
            mBinding.menuClearDappCache
        ).forEach {
            it.setOnClickListener(click)
        }
    }

    fun showClearAuthDialog() {
        UiFunction.showConfirmDialog(
            context,
            ResUtils.getString(R.string.clear_dapp_approve_menu),
            ResUtils.getString(R.string.clear_dapp_approve_menu_tips_2),
            {
                // This runs as the dialog's confirm action, and the toast follows the clear.
                DappDaoUtil.clearAllAuth()
                showToast(ResUtils.getString(R.string.auth_clear_finish))
            }
        )
    }


    fun clearWebCache() {
        DappUtil.clearCache(this)
        // Glide's disk cache must be cleared off the main thread. This scope is not tied to the
        // activity, so the clear continues after the screen closes.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            Glide.get(context).clearDiskCache()
        }
        uiScope.launch {
            // The spinner is shown for a fixed 1000 ms. It does not wait for the IO job above.
            showLoading(getString(R.string.clearing))
            delay(1000)
            hideLoading()
            showToast(ResUtils.getString(R.string.auth_clear_finish))

        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        uiScope.cancel()
        super.onDestroy()
    }

    /**
     * Each option is marked selected when it matches the current locale. A locale that matches
     * neither leaves both unselected.
     */
    fun showSelectedLanguage() {
        val locale = MultiLanguages.getAppLanguage()
        val list = ArrayList<SelectBean>()
        list.add(
            SelectBean(
                getString(R.string.language_simple_chinese),
                MultiLanguages.equalsLanguage(locale, Locale.CHINA)
            )
        )
        list.add(
            SelectBean(
                getString(R.string.language_english),
                MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)
            )
        )
        val title = getString(R.string.select_language)
        // Request code 1 identifies the language picker.
        SelectItemActivity.startActivity(this, title, list, 1)

    }

    @Subscribe
    fun onCoinTypeChanged(event: ChangeCoinUnitEvent) {
        // The label is re-read from GlobalConf, so it shows whatever unit was set before the event
        // was posted.
        mBinding.menuCoinUnit.actionText = GlobalConf.CURRENT_COIN_TYPE.name
    }

    @Subscribe
    fun onLanguageChanged(event: ChangeLanguageUnitEvent) {
        mBinding.menuLanguage.actionText =
            if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.CHINA)) getString(
                R.string.language_simple_chinese
            ) else getString(R.string.language_english)
        // The activity is restarted so that its strings are loaded again in the new language.
        reload(this)

    }


    /**
     * The activity is finished and restarted with its own intent. Animations are suppressed on
     * both finish and start, so the restart shows no transition.
     */
    fun reload(act: Activity) {
        val intent = act.intent
        act.overridePendingTransition(0, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        act.finish()
        act.overridePendingTransition(0, 0)
        act.startActivity(intent)
    }

    fun showSelectedCoin() {
        val list = ArrayList<SelectBean>()
        // Each entry is marked selected when it equals the current unit. Request code 2 identifies
        // the coin picker.
        list.add(SelectBean("USD", GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.DOLLAR))
        list.add(SelectBean("CNY", GlobalConf.CURRENT_COIN_TYPE == MONEY_TYPE.RMB))
        val title = getString(R.string.coin_unit)
        SelectItemActivity.startActivity(this, title, list, 2)
    }
}
