/*
 * Runs a mnemonic check in which the user rebuilds a backed-up phrase by tapping its words in
 * order. The words come from the "mnemonic" extra and are shown alphabetically in a candidate
 * grid. Tapping a candidate disables it and appends a copy to the confirm grid. Removing a
 * confirmed word re-enables a matching candidate. After every change the confirm button is enabled
 * only while checkListInput reports a match. Confirming re-encodes and saves the current wallet,
 * marks the session as logged in, and opens the home screen after a toast.
 */
package com.telnovia.wallet.create

import android.content.Intent
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.android.common.showNoticeToast
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.RecyclerMnemonicAdapter
import com.telnovia.wallet.bean.WalletMnemonicBean
import com.telnovia.wallet.create.event.CreateWalletSuccessEvent
import com.telnovia.wallet.databinding.ActivityVerifyMnemonicBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.main.MainWalletHomeActivity
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.WorldListEntryUtil
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

class VerifyMnemonicActivity : BaseSubjectActivity() {

    val binding: ActivityVerifyMnemonicBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityVerifyMnemonicBinding.bind(findRootView(activity))
    }

    /**
     * Backing list for candidateAdapter, filled once in initData; the mnemonicClick flag is true
     * while a word is still free to pick.
     */
    private val list = mutableListOf<WalletMnemonicBean>()

    val backupMnemonic by lazy {
        intent?.getStringExtra("mnemonic") ?: ""
    }

    val address by lazy {
        intent?.getStringExtra("address") ?: ""
    }

    val mnemonicStrList: List<String> by lazy {
        // Splits on single spaces. This order is the one the user must reproduce, since
        // checkListInput compares against backupMnemonic itself.
        backupMnemonic.split(" ").toMutableList()
    }

    val candidateAdapter by lazy {
        RecyclerMnemonicAdapter(false)
    }

    val confirmAdapter by lazy {
        RecyclerMnemonicAdapter(false)
    }

    override fun getContentView(): Int = R.layout.activity_verify_mnemonic

    override fun initListener() {
        TitleBuilder.getTitleBarView(this)
            .setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }.setBackgroundColor(ResUtils.getColor(R.color.color_transparent))

        candidateAdapter.addChildClickViewIds(R.id.adapter_mnemonic_item_close)
        candidateAdapter.setOnItemClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
            val mnemonicBean = candidateAdapter.data[position]
            // A candidate that is already used ignores further taps, so each candidate can appear
            // in the confirm grid at most once.
            if (!mnemonicBean.mnemonicClick) return@setOnItemClickListener
            candidateAdapter.data[position].mnemonicClick = false
            candidateAdapter.notifyItemChanged(position, 1)
            confirmAdapter.addData(
                WalletMnemonicBean(
                    candidateAdapter.data[position].mnemonicName, true, true
                )
            )
            // Re-evaluated after every addition, so the button turns on only when the full
            // sequence matches, not just the set of words.
            binding.verifyBtnConfirm.isEnabled = checkListInput()
        }
        confirmAdapter.addChildClickViewIds(R.id.adapter_mnemonic_item_close)
        confirmAdapter.setOnItemChildClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemChildClickListener
            if (view.id == R.id.adapter_mnemonic_item_close) {
                val tagBean = confirmAdapter.data[position]
                // the chosen word goes back to the first selected candidate with the same name
                val allListIndex = candidateAdapter.data.indexOfFirst {
                    // With repeated words, any used candidate of the same name can be re-enabled,
                    // because the copies are interchangeable.
                    it.mnemonicName == tagBean.mnemonicName && !it.mnemonicClick
                }
                candidateAdapter.data[allListIndex].mnemonicClick = true
                // Re-enabling the candidate before removing the confirmed item keeps the two grids
                // consistent in the count of each word.
                candidateAdapter.notifyItemChanged(allListIndex)
                confirmAdapter.removeAt(position)
                binding.verifyBtnConfirm.isEnabled = checkListInput()
            }
        }
        binding.verifyBtnConfirm.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // Stores the address under the "address" key before the wallet is touched, whether or
            // not a current wallet exists.
            Hawk.put("address", address)

            val wallet = WalletManager.getInstance().getCurWallet()
            if (wallet != null) {
                val memCode: String = wallet.getMemoryCode()
                // Replaces the stored memory code with the output of entryWoldListToHex, which is
                // given the password from the create flow, and then persists it.
                wallet.setMemoryCode(
                    WorldListEntryUtil.entryWoldListToHex(
                        memCode,
                        WalletManager.getInstance().getCurrentCreatePsd()
                    )
                )
                WalletDaoUtil.saveWalletInfo(wallet)
            }
            GlobalConf.isLogin = true
            LogUtils.d("wallet", "address: $address")
            var message: String = getString(R.string.create_success)
            // Events and navigation run inside the toast callback, so listeners and the home
            // screen are reached only after the notice.
            showNoticeToast(message) {
                EventBus.getDefault().post(CreateWalletSuccessEvent())
                EventBus.getDefault().post(WalletUpdateEvent(1))
                startActivity(Intent(this, MainWalletHomeActivity::class.java))
                finish()
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Sorting means the grid shows the words alphabetically rather than in backup order; for
        // example, "b a c" is shown as a, b, c.
        mnemonicStrList.sortedBy { it }.forEach {
            list.add(WalletMnemonicBean(it, true))
        }
        candidateAdapter.setNewInstance(list)

        binding.verifyRecyclerHinMnemonic.setHasFixedSize(true)
        // Both grids use three columns.
        binding.verifyRecyclerHinMnemonic.layoutManager = GridLayoutManager(this, 3)
        binding.verifyRecyclerHinMnemonic.adapter = candidateAdapter

        binding.verifyRecyclerMnemonic.setHasFixedSize(true)
        binding.verifyRecyclerMnemonic.layoutManager = GridLayoutManager(this, 3)
        binding.verifyRecyclerMnemonic.adapter = confirmAdapter
    }

    /**
     * 检查已选助记词是否与备份的助记词一致
     */
    fun checkListInput(): Boolean = confirmAdapter.getDataString() == backupMnemonic


}
