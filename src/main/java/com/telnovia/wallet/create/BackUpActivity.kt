/*
 * Shows backup safety tips before a private-key or mnemonic backup. The intent's type extra picks
 * the heading and the two rule lines: 0 means private key, and any other value means mnemonic.
 * Confirm opens a NotShotDialog with this activity as its listener, and its done callback forwards
 * type, actionFrom and arg unchanged to ConfirmBackUpActivity. The activity registers on the
 * default EventBus in initView and finishes when a wallet-created or private-key-clipped event
 * arrives.
 */
package com.telnovia.wallet.create

import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.ResUtils
import com.android.common.utils.SizeUtils
import com.android.common.view.SimpleItemDecoration
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.SimpleRuleAdapter
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.ActivityBackupTipsBinding
import com.telnovia.wallet.ui.activity.ConfirmBackUpActivity
import com.telnovia.wallet.ui.fragment.ClipPrivateKeyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BackUpActivity : BaseSubjectActivity(), NotShotDialog.OnDoneSelectListener {
    private val binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityBackupTipsBinding.bind(findRootView(activity))
    }
    /**
     * A missing extra yields 0, so the screen falls back to the private-key tips.
     */
    private val type by lazy {
        intent?.getIntExtra("type", 0) ?: 0
    }
    private val actionFrom by lazy {
        intent?.getIntExtra("actionFrom", 0) ?: 0
    }
    private val arg by lazy {
        intent?.getStringExtra("arg")?:""
    }

    companion object {
        /**
         * arg defaults to an empty string, so the extra is always present for the confirm screen.
         */
        fun startActivity(context: Context, type: Int,actionFrom:Int,arg:String = "") {
            val intent = Intent(context, BackUpActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("actionFrom", actionFrom)
            intent.putExtra("arg", arg,)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        TitleBuilder.setTitleBarView(findViewById(R.id.trans_title_bar))
            .setLeftVisible(false)
            .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))
        binding.btnConfirm.setOnClickListener {
            // Ignore the tap when ViewDoubleClickCheck rejects it, so rapid taps cannot open
            // several dialogs.
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            val noShotDialog = NotShotDialog(context, this)
            noShotDialog.show()
        }
        val list: MutableList<String> = ArrayList()
        // For example, type 1 skips this branch and fills the list with the two mnemonic rules.
        if (type == 0) {
            binding.tipsSub.text = getString(R.string.get_private_key_equal_have_auth_of_wallet)
            var tip = getString(R.string.back_up_private_key_tips_rule_1)
            list.add(tip)
            tip = getString(R.string.back_up_private_key_tips_rule_2)
            list.add(tip)
        } else {
            binding.tipsSub.text = getString(R.string.get_wordlist_equal_have_auth_of_wallet)
            var tip = getString(R.string.back_up_mnemonic_tips_rule_1)
            list.add(tip)
            tip = getString(R.string.back_up_mnemonic_tips_rule_2)
            list.add(tip)
        }
        binding.rvRule.layoutManager = LinearLayoutManager(context)
        binding.rvRule.addItemDecoration(
            SimpleItemDecoration.newInstance(
                0, 0,
                0, SizeUtils.dp2px(10f)
            )
        )
        binding.rvRule.adapter = SimpleRuleAdapter(list)
        // Registration is needed for the two main-thread @Subscribe handlers below to receive
        // events.
        EventBus.getDefault().register(this)
    }

    /**
     * Leaves the stack once wallet creation completes further along the flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateWalletEventReceive(createEvent: CreateWalletSuccessEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateKeyClipEventReceive(clipPrivateKeyEvent: ClipPrivateKeyEvent) {
        finish()
    }

    /**
     * Called by NotShotDialog; the dialog is dismissed before the confirm screen starts.
     */
    override fun OnClickDone(dialog: Dialog) {
        dialog.dismiss()
        ConfirmBackUpActivity.startActivity(this,type,actionFrom,arg)
    }

    override fun getContentView(): Int {
        return R.layout.activity_backup_tips
    }
}
