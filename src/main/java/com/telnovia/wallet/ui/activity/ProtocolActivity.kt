/*
 * Shows a fixed agreement screen. The binding is built from the root view of the layout that
 * getContentView names. initView styles the title bar so the back control finishes the activity.
 * initData fills the title from a format resource, and fills the time and body from fixed literals
 * rather than string resources.
 */
package com.telnovia.wallet.ui.activity

import androidx.core.content.ContextCompat
import com.android.common.R as CommonR
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityProtocolBinding

class ProtocolActivity : BaseSubjectActivity() {
    /**
     * Binds the root view found by findRootView, so it only works once the layout from
     * getContentView is in place.
     */
    val mBinding: ActivityProtocolBinding by ActivityViewBindingProperty { ActivityProtocolBinding.bind(findRootView(it)) }

    override fun initView() {
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.user_agreement))
            .setBgColor(
                ContextCompat.getColor(
                    this,
                    CommonR.color.color_transparent
                )
            )
            .setOnLeftTextClickListener {
                // finish runs only when ViewDoubleClickCheck.onClick returns true for the clicked
                // view.
                if (ViewDoubleClickCheck.onClick(it)) finish()
            }?.apply {
                // This block runs only if the builder chain returns a non-null bar. It paints both
                // the status area and the bar with color_f6 after the transparent background set
                // above, and sets the same back handler again.
                setTitleSubTextFakeBold(true)
                setStatusBackgroundColor(getCompatColor(R.color.color_f6))
                setBackgroundColor(getCompatColor(R.color.color_f6))
                setOnLeftTextClickListener {
                    if (ViewDoubleClickCheck.onClick(it)) finish()
                }
            }
    }

    override fun getContentView(): Int = R.layout.activity_protocol

    override fun initData() {
        // serve_protocol_title is a format string, and its one argument is the app name.
        mBinding.tvTitle.text = getString(R.string.serve_protocol_title, getString(R.string.app_name))
        mBinding.tvTime.text = "测试时间:2021-1-1"
        mBinding.tvContent.text = "\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5"
    }
}
