/*
 * Shows one multisig box, read from the "walletInfo" intent extra, and handles its actions. One
 * button opens the transaction queue for the box's proxy address and chain. The shortened address
 * copies the full address when tapped. The operate button shows a removal dialog for imported
 * boxes, or goes to box creation for the others. When removal is confirmed, OnClickRemove deletes
 * the stored wallet. If that wallet was the current one, it switches to another wallet or logs
 * out.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.boxDetail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.fillIntentArguments
import com.android.common.showNoticeToast
import com.blankj.utilcode.util.ActivityUtils
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.multisig_wallet.ConfigUtils
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.create.CreateOrImportActivity
import com.telnovia.wallet.databinding.ActivityBoxDetailBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.activity.createBox.CreateBoxActivity
import com.telnovia.wallet.ui.activity.createBox.ImportFrom
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo
import com.telnovia.wallet.ui.dialog.RemoveWalletDialog
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.WalletManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.hawk.Hawk
import org.greenrobot.eventbus.EventBus

class BoxDetailActivity :
    BaseVmActivity<BoxDetailViewModel, ActivityBoxDetailBinding>(R.layout.activity_box_detail),
    RemoveWalletDialog.OnDoneSelectListener {

    companion object {}
    /**
     * Read lazily on first use. The !! throws if the activity was started without a BoxInfo under
     * "walletInfo".
     */
    val walletInfo: BoxInfo by lazy { intent.getParcelableExtra<BoxInfo>("walletInfo")!! }

    override fun initWidget(savedInstanceState: Bundle?) {
        val titleStr = getString(R.string.box_detail)
        setTitleText(titleStr)?.setBgColor(ContextCompat.getColor(this, R.color.white))
        mDataBinding.apply {
            vm = mViewModel
            // This is set after vm is assigned, so the data-bound layout reads this box through
            // the view model.
            mViewModel.boxInfoData.value = walletInfo
            tvQueue.setOnClickListener {
                // Taps that ViewDoubleClickCheck.onClick rejects are ignored. Every click handler
                // here uses the same guard.
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                val intent = Intent(this@BoxDetailActivity, QueueActivity::class.java)
                fillIntentArguments(
                    intent,
                    arrayOf<Pair<String, Any?>>(
                        QueueActivity.BOX_INFO to SafeBoxInfo(walletInfo.proxy_address, walletInfo.chain_id)
                    )
                )
                startActivity(intent)
            }
            // Shortened address: first five and last five characters
            tvAddress.text = formatEip55Address(walletInfo.proxy_address)
                .let {
                    if(it.isEmpty()){
                        ""
                    }else {
                        val length = it.length
                        // A 42-character address keeps its first five characters ("0x" plus three)
                        // and its last five, with "..." between them, for 13 characters in all. An
                        // address shorter than 6 characters is shown whole.
                        if (length >= 6){
                            it.substring(0,5) + "..." + it.substring(length-5,length)
                        }else{
                            it
                        }
                    }
                }
            tvAddress.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                // The full checksummed address is copied, not the shortened text. The toast
                // appears only when CopyUtils.copy reports success.
                if (CopyUtils.copy(this@BoxDetailActivity, formatEip55Address(walletInfo.proxy_address))) {
                    val copySucc = getString(R.string.copy_success)
                    this@BoxDetailActivity.showNoticeToast(copySucc)
                }
            }
            tvOpBox.setOnClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
                // Imported boxes get the removal dialog with isSave true. Other boxes need at
                // least one network entry for their chain_id. If the lookup returns null or an
                // empty list, the tap does nothing.
                if (walletInfo.isImport) {
                    showRemoveDialog(true)
                } else {
                    GlobalSpUtil.getNetTypeBeanByNetId(walletInfo.chain_id)
                        ?.let {
                            if (it.isNotEmpty()) {
                                // The ImportFrom event for the first network entry is posted and
                                // the chain config is stored before CreateBoxActivity is started
                                // with 2 and the checksummed address.
                                LiveEventBus.get(ImportFrom::class.java).post(ImportFrom(it[0]))
                                ConfigUtils.updateOrReplaceConfig(walletInfo.ChainConfig)
                                CreateBoxActivity.showCreateBoxActivity(
                                    this@BoxDetailActivity,
                                    2,
                                    formatEip55Address(walletInfo.proxy_address)
                                )
                            }
                        }
                }
            }
        }

    }

    fun showRemoveDialog(isSave: Boolean) {
        RemoveWalletDialog(this, isSave, this).show()
    }

    /**
     * Called by RemoveWalletDialog when removal is confirmed. deleteDao is the stored record that
     * matches the proxy address, and every branch passes it to removeWallet.
     */
    override fun OnClickRemove() {
        val deleteDao = walletInfo.let {
            WalletDaoUtil.getWalletInfoByAddress(it.proxy_address)
        }
        if (WalletManager.getInstance().compareAddress(walletInfo.proxy_address)) {
            //如果删除的是当前钱包
            WalletManager.getInstance().walletInfoList.subscribe {
                if (it.size > 1) {
                    // The replacement is the first wallet whose address differs, ignoring letter
                    // case, from the removed one. It falls back to index 0.
                    var defaultWallet = 0
                    for ((index, wallet) in it.withIndex()) {
                        if (!wallet.address.equals(walletInfo.proxy_address, ignoreCase = true)) {
                            defaultWallet = index
                            break
                        }
                    }
                    // 重置默认钱包
                    WalletManager.getInstance().removeWallet(deleteDao, this)
                    WalletManager.getInstance().changeWallet(it[defaultWallet])
                    finish()
                } else {
                    // 本地全部删除
                    Hawk.delete("address")
                    GlobalConf.isLogin = false
                    WalletManager.getInstance().removeWallet(deleteDao, this)
                    val intent = Intent(this, CreateOrImportActivity::class.java)
                    startActivity(intent)
                    // 发送Event退出钱包页面。
                    EventBus.getDefault().post(WalletUpdateEvent(2))
                    ActivityUtils.finishAllActivities(true)
                }
                // This runs after both the replacement branch and the log-out branch.
                WalletConnectHelper.getInstance().needStopConnect(true)
            }
        } else {
            // Removing a wallet that is not the current one changes nothing else. It posts event 1
            // and closes this screen.
            WalletManager.getInstance().removeWallet(deleteDao, this)
            //刷新列表
            EventBus.getDefault().post(WalletUpdateEvent(1))

            finish()
        }
    }

    sealed class BoxDetailAction{}

    override fun createObserver() {
    }

    override fun loadData() {
    }
}
