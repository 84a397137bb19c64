/*
 * Shows a network error dialog as a full-screen activity with a transparent background. The user
 * can leave it only through the confirm button, because back presses are swallowed. The companion
 * keeps a static reference to the live instance so other code can close it with unRegister. That
 * reference is set in initView and cleared in onDestroy only when it still points at the destroyed
 * instance, so a newer instance stays registered.
 */
package com.telnovia.wallet.ui.activity.net_error

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityNetWorkErrorBinding

/*************************
 * @Description: 网络错误弹窗
 *************************/
class NetWorkErrorActivity : BaseSubjectActivity() {
    private val mBinding: ActivityNetWorkErrorBinding by ActivityViewBindingProperty {
        ActivityNetWorkErrorBinding.bind(
            it.findRootView()
        )
    }

    companion object {
        /**
         * Null before any instance reaches initView and after it is destroyed; in those states
         * unRegister does nothing.
         */
        private var subjectActivity: Activity? = null

        fun startNetWorkErrorActivity(context: Context) {
            context.startActivity(Intent(context, NetWorkErrorActivity::class.java))
        }

        /**
         * 注销当前页面
         */
        fun unRegister() {
            subjectActivity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretching the window to match the parent after super.onCreate makes the dialog-style
        // window cover the whole screen.
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.setBackgroundDrawableResource(R.color.transparent)
        window!!.attributes = layoutParams
    }

    override fun finish() {
        super.finish()
        // Calling this right after super.finish applies the dialog exit animation, including when
        // unRegister closes the page.
        overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (subjectActivity === this) {
            subjectActivity = null
        }
    }

    override fun onBackPressed() {
        //不让返回
    }

    override fun getContentView(): Int {
        return R.layout.activity_net_work_error
    }

    override fun initView() {
        mBinding.tvConfirm.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            this@NetWorkErrorActivity.finish()
        }
        subjectActivity = this
    }
}
