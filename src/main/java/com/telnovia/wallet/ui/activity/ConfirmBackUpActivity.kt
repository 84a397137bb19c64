/*
 * Hosts the step that checks whether the user has backed up a private key or a mnemonic.
 * startActivity packs type, actionFrom and arg into the intent. initView reads them back to place
 * either ConfirmPrivateKeyFragment or ConfirmMnemonicFragment into fl_content, then sets the back
 * button and registers with the default EventBus. A CreateWalletSuccessEvent or a
 * ClipPrivateKeyEvent finishes the page, and onDestroy first detaches a view kept in the content
 * root's tag.
 */
package com.telnovia.wallet.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.ActivityConfirmBackupBinding
import com.telnovia.wallet.ui.fragment.ClipPrivateKeyEvent
import com.telnovia.wallet.ui.fragment.ConfirmMnemonicFragment
import com.telnovia.wallet.ui.fragment.ConfirmPrivateKeyFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：确认备份页面，验证用户是否备份好了助记词或私钥
 */
class ConfirmBackUpActivity : BaseSubjectActivity() {

    companion object {
        fun startActivity(context: Context, type: Int, actionFrom: Int, arg: String) {
            Intent(context, ConfirmBackUpActivity::class.java).apply {
                this.putExtra("type", type)
                this.putExtra("actionFrom", actionFrom)
                this.putExtra("arg", arg)
            }.let { context.startActivity(it) }
        }
    }

    override fun getContentView(): Int = R.layout.activity_confirm_backup
    /**
     * A missing extra reads as 0 and picks the private-key fragment; any other value, not only 1,
     * picks the mnemonic fragment.
     */
    private val type by lazy { intent?.getIntExtra("type", 0) ?: 0 }//0:private,1:mnemonic
    /**
     * Defaults to 0 when absent and is passed only to the mnemonic fragment.
     */
    private val actionFrom by lazy { intent?.getIntExtra("actionFrom", 0) ?: 0 }
    private val mBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityConfirmBackupBinding.bind(findRootView(activity))
    }
    override fun initView() {
        if (type == 0) {
            showFragment(
                R.id.fl_content,
                ConfirmPrivateKeyFragment.newInstance(intent?.getStringExtra("arg") ?: "")
            )
        } else {
            showFragment(
                R.id.fl_content,
                ConfirmMnemonicFragment.newInstance(
                    actionFrom,
                    intent?.getStringExtra("arg") ?: ""
                )
            )
        }



        TitleBuilder.getTitleBarView(this)
            .setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnLeftTextClickListener
                }
                finish()
            }
            .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))
        // Registration lets the two @Subscribe methods below receive events, which are delivered
        // on the main thread.
        EventBus.getDefault().register(this)
    }



    /**创建完成销毁页面**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateWalletEventReceive(createEvent: CreateWalletSuccessEvent) {
        finish()
    }

    /**导出完销毁页面**/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateKeyClipEventReceive(clipPrivateKeyEvent: ClipPrivateKeyEvent) {
        finish()
    }

    override fun onDestroy() {
        val parentView = findViewById<ViewGroup>(android.R.id.content)
        // The tag must hold a View, which is removed only while it still has a parent; the tag is
        // then cleared so the root no longer references it when super.onDestroy runs.
        if (parentView.tag != null) {
            (parentView.tag as View)?.apply {
                if ((this as View).parent != null) {
                    parentView.removeView(this)
                }
            }
            parentView.tag = null
        }

        super.onDestroy()
    }

}
