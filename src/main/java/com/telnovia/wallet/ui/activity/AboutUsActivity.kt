/*
 * Shows the about screen: an installed-version line, a version row and a product-introduction row.
 * initData first draws the installed version as current. loadDataOnce then posts the platform and
 * installed version code as JSON through the presenter's checkVersion. The reply returns in
 * onGetVersionBean, which compares version codes and redraws through showVersion. A newer result
 * is kept in newVersionBean, and a tap on the version row passes it to UpdateUtil; until such a
 * reply arrives, that tap does nothing.
 */
package com.telnovia.wallet.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.android.common.utils.Utils
import com.android.common.utils.language.MultiLanguages
import com.android.common.view.title.TitleBuilder
import com.android.common.view.web.WebActivity
import com.android.common.view.web.WebViewOption
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.AppVersionBean
import com.telnovia.wallet.databinding.ActivityAboutUsBinding
import com.telnovia.wallet.util.ToolKits
import com.telnovia.wallet.util.UpdateUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Locale

//关于我们
//是否有新版本？
class AboutUsActivity : BaseMVPActivity<IAboutUsContract.View, AboutUsPresenter>(), IAboutUsContract.View {
    override fun getContentView(): Int = R.layout.activity_about_us

    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityAboutUsBinding.bind(findRootView(activity))
    }
    override fun initView() {
        val title = getString(R.string.about_us)
        // The transparent background set in this chain is replaced in the ?.let block by color_f6,
        // which also attaches the same close-on-back handler to the returned bar again.
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(title)
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener {
                // A false result from ViewDoubleClickCheck.onClick drops the tap, so finish is not
                // reached for it.
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnLeftTextClickListener
                }
                finish()
            }?.let {
                it.setTitleSubTextFakeBold(true)
                it.setStatusBackgroundColor(getCompatColor(R.color.color_f6))
                it.setBackgroundColor(getCompatColor(R.color.color_f6))
                it.setOnLeftTextClickListener { v ->
                    if (!ViewDoubleClickCheck.onClick(v)) {
                        return@setOnLeftTextClickListener
                    }
                    finish()
                }
            }
    }

    override fun initData() {
        val version = ToolKits.getAppInfo().versionName
        // With hasNewVersion false the third argument is ignored; the installed version name only
        // feeds the bottom version line here.
        showVersion(false, version, version)
        // Blanks the "latest version" text that showVersion just set, so the row shows no status
        // until onGetVersionBean draws it again.
        mBinding.menuVersion.setActionText("")
        val listen = View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@OnClickListener
            }
            // One listener serves both rows, so the branch is chosen by comparing the clicked view
            // with each bound row.
            when (it) {
                mBinding.menuVersion -> showUpdateDialog()
                mBinding.menuProduct -> showProductActivity()
            }


        }

        listOf(
            mBinding.menuVersion,
            mBinding.menuProduct
        ).forEach { it.setOnClickListener(listen) }
    }

    private fun showProductActivity() {
        // The Chinese-language page is chosen only when the app language matches Locale.CHINA;
        // every other language gets the default page.
        val url = if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.CHINA)) {
            "https://wallet-h5.example/?zh"
        } else {
            "https://wallet-h5.example/"
        }
        val options = WebViewOption(false).apply {
            this.url = url
            title = ResUtils.getString(R.string.product_introduce)
            indeterminate = false
        }

        // The options travel as a Parcelable under the key "extra_options".
        val b = Bundle().apply { putParcelable("extra_options", options) }
        startActivityEx(WebActivity::class.java, b)
    }


    override fun loadDataOnce() {
        super.loadDataOnce()
        // For installed version code 42, the body carries platform "android" and app_version_code
        // 42.
        val map = mutableMapOf<String, Any>(
            "platform" to "android",
            "app_version_code" to AppUtils.getAppVersionCode()
        )
        val objectWriter = JSONObject(map).toString()
        mPresenter.checkVersion(
            objectWriter.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        )
    }

    /**
     * Stays null until the server reports a higher version code, and showUpdateDialog skips the
     * dialog while it is null.
     */
    private var newVersionBean: AppVersionBean? = null
    private fun showUpdateDialog() {
        newVersionBean?.let {
            UpdateUtil.showUpdateDialog(this, it, false)
        }
    }

    /**
     * content always fills the bottom version line, while version appears in the row's action text
     * only when hasNewVersion is true.
     */
    private fun showVersion(hasNewVersion: Boolean, content: String, version: String) {

        if (!hasNewVersion) {
            mBinding.menuVersion.setActionText(getString(R.string.tx_is_last_version))
            mBinding.menuVersion.showTextDrawableRight(null, 0)
            mBinding.menuVersion.showActionArrow(false)
        } else {
            val drawable = getDrawable(R.drawable.shape_dot_red)
            drawable?.run {
                mBinding.menuVersion.showTextDrawableRight(this, SizeUtils.dp2px(5f))
            }
            mBinding.menuVersion.setActionText(getString(R.string.tx_new_version) + version)
            mBinding.menuVersion.showActionArrow(true)
        }

        // Reads the debuggable flag of the running app; on a debuggable build, content "1.2.0" is
        // shown as "test1.2.0".
        val isDebug: Boolean =
            Utils.getContext().applicationInfo != null &&
                    Utils.getContext().applicationInfo.flags and
                    android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
        val v =
            if (ToolKits.getAppInfo() == null) "" else if (isDebug) "test" + content else content
        mBinding.tvVersion.text =
            getString(R.string.tx_current_version) + " " + v
    }

    override fun onGetVersionBean(data: AppVersionBean?) {
        data?.let {
            val nowVersion = ToolKits.getAppInfo().versionName
            val versionCode = ToolKits.getAppInfo().versionCode
            // For example, server code 12 against installed 11 stores the bean and shows the
            // new-version text with the server's version name; equal or lower codes show "latest
            // version", and a null reply changes nothing.
            if (data.app_version_code > versionCode) {
                newVersionBean = data
                showVersion(true, nowVersion, data.app_version_name)
            } else {
                showVersion(false, nowVersion, nowVersion)
            }
        }
    }

    override fun createPresenter(): AboutUsPresenter {
        return AboutUsPresenter()
    }

}
