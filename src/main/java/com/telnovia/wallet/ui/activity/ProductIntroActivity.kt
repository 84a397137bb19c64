/*
 * Shows the product introduction layout under a title bar with the product introduction title and
 * a left button that closes the activity.
 */
package com.telnovia.wallet.ui.activity

import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityProductIntroBinding

class ProductIntroActivity : BaseSubjectActivity() {

    private val mBinding by ActivityViewBindingProperty {
        ActivityProductIntroBinding.bind(it.findRootView())
    }

    override fun getContentView(): Int {
        return R.layout.activity_product_intro
    }

    override fun initView() {
        super.initView()
        // The builder chain sets the title and a transparent background colour, and the trailing
        // safe-call block runs only when the chain returns a non-null view, styling that view with
        // the f6 colour.
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.product_introduce))
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener {
                // When ViewDoubleClickCheck.onClick returns false the tap is skipped, so finish
                // runs only for clicks the check lets through.
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }
            ?.apply {
                setTitleSubTextFakeBold(true)
                setStatusBackgroundColor(getCompatColor(R.color.color_f6))
                setBackgroundColor(getCompatColor(R.color.color_f6))
                // The close handler is set again on the returned view, with the same double-click
                // guard.
                setOnLeftTextClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                    finish()
                }
            }
    }
}
