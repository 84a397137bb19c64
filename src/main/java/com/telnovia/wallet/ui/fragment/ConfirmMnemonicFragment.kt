/*
 * Shows the wallet's mnemonic words in a three-column grid and, on confirm, either opens the
 * verification screen or closes the backup flow. newInstance puts a launch mode and an optional
 * mnemonic into the arguments. initView uses the mode to pick the mnemonic source, splits it into
 * item beans for the adapter, and wires the confirm button. When the chosen mnemonic is null or
 * empty the grid stays unset, but the button still acts on the mode.
 */
package com.telnovia.wallet.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.viewBindingFragment
import com.android.common.utils.LogUtils
import com.blankj.utilcode.util.ActivityUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.RecyclerMnemonicAdapter
import com.telnovia.wallet.bean.WalletMnemonicBean
import com.telnovia.wallet.create.BackUpActivity
import com.telnovia.wallet.create.VerifyMnemonicActivity
import com.telnovia.wallet.databinding.FragmentConfirmMnemonicBinding
import com.telnovia.wallet.util.WalletManager

class ConfirmMnemonicFragment : BaseSubjectFragment() {

    override fun getContentView(): Int =
        R.layout.fragment_confirm_mnemonic

    private val binding by viewBindingFragment(FragmentConfirmMnemonicBinding::bind)
    /**
     * Item beans backing the adapter; each word is added with true as its second field.
     */
    private val list = mutableListOf<WalletMnemonicBean>()
    private var backupMnemonic: String? = null

    private val chatRecyclerMnemonicAdapter by lazy { RecyclerMnemonicAdapter() }
    /**
     * Launch mode from the arguments, defaulting to 0 when absent; only 0 and 1 lead to an action
     * on confirm.
     */
    private val actionFrom by lazy {
        requireArguments().getInt(
            "actionFrom", 0
        )
    }
    /**
     * Mnemonic supplied by the caller; read only when actionFrom is 1.
     */
    private val oldMemory by lazy {
        requireArguments().getString(
            "memoryCode", ""
        )
    }

    companion object {
        fun newInstance(
            actionFrom: Int,
            memory: String
        ) =
            ConfirmMnemonicFragment().apply {
                arguments = Bundle().apply {
                    putInt("actionFrom", actionFrom)
                    putString("memoryCode", memory)
                }
            }
    }

    private val mnemonicStrList = mutableListOf<String>()
    /**
     * Resolved lazily from the current wallet, so it is first read only when confirm is tapped in
     * mode 0.
     */
    private val address by lazy {
        WalletManager.getInstance().getCurWallet().address
    }

    override fun initView() {
        // 1: mnemonic passed in by the caller, otherwise taken from the current wallet
        backupMnemonic = if (actionFrom == 1) {
            oldMemory
        } else {
            WalletManager.getInstance().getCurWallet().memoryCode
        }
        if (!backupMnemonic.isNullOrEmpty()) {
            mnemonicStrList.clear()
            // Splitting on a single space turns "a b c" into three words, while a double space
            // would add an empty entry to the grid.
            mnemonicStrList.addAll(backupMnemonic!!.split(" ").toMutableList())
            mnemonicStrList.forEach {
                list.add(WalletMnemonicBean(it, true))
            }

            chatRecyclerMnemonicAdapter.setNewInstance(list)
            binding.chatRecyclerMnemonic.setHasFixedSize(true)
            binding.chatRecyclerMnemonic.layoutManager = GridLayoutManager(context, 3)

            binding.chatRecyclerMnemonic.adapter = chatRecyclerMnemonicAdapter
            chatRecyclerMnemonicAdapter.addChildClickViewIds(R.id.chat_item_time)
        }

        binding.btnConfirm.setOnClickListener {
            // Repeated taps filtered by ViewDoubleClickCheck return before the mode dispatch.
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // Any mode other than 0 or 1 makes the tap do nothing.
            when (actionFrom) {
                0 -> {
                    startActivity(
                        Intent(
                            context,
                            VerifyMnemonicActivity::class.java
                        ).apply {
                            // The verification screen receives the same string that was split for
                            // display, plus the current wallet address.
                            putExtra("mnemonic", backupMnemonic)
                            putExtra("address", address)
                        })
                }
                1 -> {
                    // Mode 1 finishes the host activity first and then any open BackUpActivity.
                    requireActivity().finish()
                    ActivityUtils.finishActivity(BackUpActivity::class.java)
                }
            }
        }
    }
}
