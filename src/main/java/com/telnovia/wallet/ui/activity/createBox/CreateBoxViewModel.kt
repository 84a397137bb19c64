/*
 * Backs the screens that create or import a multisig wallet on a chosen network. loadNetTypeList
 * fetches the contract configs, caches them and turns them into NetTypeBean rows for configNet.
 * The screen fills owners, minSignNum, feePayAddressData and walletName. Then checkEcKeyPair
 * unlocks the fee payer's key and hands it to createWallet, which sends the creation, saves the
 * WalletInfo and stores it in walletInfoData. checkTransactionStatus and onResultChanged read that
 * wallet's creation hash to turn its tracked status into createStatus. importWallet is a separate
 * path that saves an existing wallet and may switch the home network.
 */
package com.telnovia.wallet.ui.activity.createBox

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.hutool.core.text.CharSequenceUtil

import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.multisig_wallet.ConfigUtils
import com.telnovia.multisig_wallet.MultiSignConfig
import com.telnovia.multisig_wallet.MultiSignWalletService
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.Web3jUtil
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.liveData.BooleanLiveData
import com.telnovia.wallet.mvi.liveData.IntLiveData
import com.telnovia.wallet.mvi.liveData.StringLiveData
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.mvi.requestWeb3Rs
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.service.CreateWalletService
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.service.TransactionStatus
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.add_nft.AddNftEvent
import com.telnovia.wallet.ui.activity.createBox.choseBoxNet.ChoseBoxNetFragment
import com.telnovia.wallet.ui.activity.custom_miner_fee.LegacyCustomData
import com.telnovia.wallet.util.WalletManager
import com.orhanobut.hawk.Hawk

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.jalretro.extensions.toHexStringNoPrefix

open class CreateBoxViewModel(application: Application) : BaseViewModel(application) {

    var type = 1

    val createState = MutableLiveData<Int>() //创建结果

    val netType = MutableLiveData<NetTypeBean>()
    val configNet = MutableLiveData<MutableList<NetTypeBean>>()

    val walletInfoData = MutableLiveData<WalletInfo>()
    /**
     * Address whose key pays the creation fee; createWallet and checkCommitBtnIsEnable both treat
     * an empty value as "not chosen yet", and reset sets it back to empty.
     */
    var feePayAddressData = ""
    val walletName = StringLiveData()
    /**
     * changeMinSignNum keeps minSignNum within 1..ownerNum when the user changes it.
     */
    val ownerNum = IntLiveData()
    val minSignNum = IntLiveData()
    /**
     * Passed as-is to createMultiSignWallet; checkCommitBtnIsEnable needs at least one entry.
     */
    val owners = mutableListOf<String>()
    val comitEenableResult = BooleanLiveData(false)

    val createResult = MutableLiveData<WalletInfo>()

    /**
     * 发送创建交易时的gasFee 格式 ≈0.01 ETH
     */
    val gasFee = MutableLiveData<String>()
    val createStatus = MutableLiveData<TransactionStatus>()

    // 是否导入钱包
    val importResult = MutableLiveData<WalletInfo>()
    val addressData = StringLiveData()

    /**
     * Holds only the most recently launched delayed status check, so onCleared can cancel that
     * one.
     */
    var job: Job? = null

    /**
     * 获取合约配置
     */
    fun loadNetTypeList() {
        val loading = StringUtils.getString(R.string.loading)
        // On success the raw configs are cached in MultiSignWalletService.configs and saved
        // through ConfigUtils before conversion; a null result fails at the not-null assertion.
        requestRs<List<MultiSignConfig>>(
            {
                MultiSignWalletServiceApi.service.getMultiSignConfigV2()
            },
            {
                //缓存
                MultiSignWalletService.configs = it
                ConfigUtils.saveConfig(it!!)
                // 数据转换展示
                val netTypeBeans = it.map { config ->
                    NetTypeBean().apply {
                        net_id = config.net_id.toString()
                        rpc_url = config.rpc_url
                        net_name = config.net_name
                        bg_color = config.bg_color
                        net_type = config.net_type.toInt()
                        token_name = config.token_name
                        token_decimals = config.token_decimals.toString()
                    }
                }.toMutableList()
                // 过滤每种类型首项展示tab icon
                var hasEth = false
                var hasBnb = false
                var hasPolygon = false
                var hasCustom = false
                // Only the first bean of each of the types 1, 2, 3 and Int.MAX_VALUE gets
                // isShowTab = true, so each such type shows one tab icon; beans of any other
                // net_type keep their existing flag. Example: net_types [1, 1, 2] give true,
                // false, true.
                for ((i, netTypeBean) in netTypeBeans.withIndex()) {
                    when(netTypeBean.net_type) {
                        1 -> {
                            if (!hasEth) {
                                netTypeBean.isShowTab = true
                                hasEth = true
                            } else {
                                netTypeBean.isShowTab = false
                            }
                        }
                        2 -> {
                            if (!hasBnb) {
                                netTypeBean.isShowTab = true
                                hasBnb = true
                            } else {
                                netTypeBean.isShowTab = false
                            }
                        }
                        3 -> {
                            if (!hasPolygon) {
                                netTypeBean.isShowTab = true
                                hasPolygon = true
                            } else {
                                netTypeBean.isShowTab = false
                            }
                        }
                        Int.MAX_VALUE -> {
                            if (!hasCustom) {
                                netTypeBean.isShowTab = true
                                hasCustom = true
                            } else {
                                netTypeBean.isShowTab = false
                            }
                        }
                    }
                }
                // Published only after all tab flags are set, so observers see the final list.
                configNet.value = netTypeBeans
            }, error = {
                hideAppLoading.value = true
            }, loadingMessage = loading
        )
    }

    /**
     * Clears the owner and fee-payer state only; walletName and netType keep their values.
     */
    fun reset() {
        ownerNum.value = 0
        minSignNum.value = 0
        owners.clear()
        feePayAddressData = ""
        addressData.value = ""
    }

    /** 更改最小签名数
     * @param add true 数值上增 false 数值下减
     */
    fun changeMinSignNum(add: Boolean) {
        // Worked cases: 3 owners and minSignNum 2, add, gives 3; adding again fails 3 <= 2 and
        // shows max_owners_tips. With 0 owners and 0 signers, 0 <= -1 fails and ownerNum == 0
        // shows pls_add_owner_first. Decreasing stops at 1 and shows at_least_one_signer.
        val ownerNum = this.ownerNum.value ?: 0
        val minSignNum = this.minSignNum.value ?: 0
        if (add) {
            if (minSignNum <= (ownerNum - 1)) {
                this.minSignNum.value = minSignNum + 1
            } else if (ownerNum == 0) {
                hintMsg.value = ResUtils.getString(R.string.pls_add_owner_first)
            } else {
                hintMsg.value = ResUtils.getString(R.string.max_owners_tips)
            }
        } else {
            if (minSignNum > 1) {
                this.minSignNum.value = minSignNum - 1
            } else {
                hintMsg.value = ResUtils.getString(R.string.at_least_one_signer)
            }
        }
    }

    /**
     * 检测提交按钮是否可以点击
     */
    fun checkCommitBtnIsEnable() {
        // Set to false first so every early return below leaves the button disabled.
        comitEenableResult.value = false
        if (owners.size <= 0) return
        if (TextUtils.isEmpty(feePayAddressData)) return
        comitEenableResult.value = true
    }

    /**
     * 检测密钥对
     */
    fun checkEcKeyPair(context: Context, psd: String) {
        // Unlocks the key pair of feePayAddressData with the password. On success the private key,
        // as hex without prefix, goes to createWallet. On failure the loading is hidden, and the
        // error message is shown if it has one.
        WalletManager.getInstance().getWalletECKeyPair(context, psd, feePayAddressData)
            .subscribe( { rs ->
                val privateKey = rs.privateKey
                val prvKeyHex = privateKey.toHexStringNoPrefix()
                createWallet(prvKeyHex)
            }, { t ->
                hideAppLoading.value = true
                t.message?.let {
                    hintMsg.value = it
                }
            })
    }

    /**
     * Does nothing when no network is selected; a failed gas price request is ignored and gasFee
     * keeps its last value.
     */
    fun getGas() {
        val netTypeBean = netType.value
        if (netTypeBean != null) {
            val web3j = Web3jUtil.newWeb3jInstance(netTypeBean.rpc_url)
            EthService.ethTransferGasPrice(web3j)
                .subscribe({
                    val v =
                        LegacyCustomData(true, it.gasLimit, it.gasPrice)
                    // Rounds down to 6 decimals and drops trailing zeros. Example: a fee of
                    // 0.0012349 with token_name ETH gives "≈0.001234 ETH"; an empty or
                    // non-positive fee gives "≈0 ETH".
                    gasFee.value = "≈" + StringBuilder()
                        .append(
                            if (v.gasFee.isNotEmpty() && v.gasFee.toBigDecimal() > BigDecimal.ZERO)
                                v.gasFee.toBigDecimal().setScale(6, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
                            else "0"
                        )
                        .append(' ')
                        .append(netTypeBean.token_name)
                        .toString()
                }, { })
        }
    }

    /**
     * 创建多签钱包
     */
    private fun createWallet(privateKey: String) {
        // A blank or whitespace-only name is replaced by UiFunction.getDefaultWalletName(); an
        // empty fee payer address hides the loading and stops before any request.
        val trimToEmpty = CharSequenceUtil.trimToEmpty(walletName.value)
        var walletName = ""
        if (TextUtils.isEmpty(feePayAddressData)) {
            hideAppLoading.value = true
            return
        } else if (TextUtils.isEmpty(trimToEmpty)) walletName = UiFunction.getDefaultWalletName() else walletName = trimToEmpty

        // Nothing is sent when no network is selected.
        netType.value?.let { netType ->
            val loading = StringUtils.getString(R.string.loading)
            requestWeb3Rs(block = {
                MultiSignWalletService.createMultiSignWallet(
                    netType.rpc_url,
                    walletName,
                    minSignNum.value.toString(),
                    privateKey,
                    owners
                )
            }, success = { data ->
                CreateWalletService.INSTANCE.addBoxCreate(data!!.createMultiSignWalletHex, data.getNetId().toInt())
                WalletDaoUtil.saveWalletInfo(data)
                walletInfoData.value = data
                hideAppLoading.value = true
                createResult.value = data
            }, error = {
                hintMsg.value = it.errorMsg
                hideAppLoading.value = true
            }, loadingMessage = loading)
        }

    }

    /**
     * 检测交易状态的定时任务
     */
    fun checkTransactionStatus() {
        // Runs a single check 5 seconds after the call and does not repeat. Callers must call
        // again to keep polling. Only the latest job is kept for cancelling in onCleared. A hash
        // already cleared means CreateWalletService has settled the creation and told the screen.
        job = viewModelScope.launch {
            delay(5000)
            // Skips the check when no wallet has been created yet or its creation hash is empty.
            walletInfoData.value?.takeIf { !TextUtils.isEmpty(it.createMultiSignWalletHex) }?.let { walletInfoData ->
                val status = CreateWalletService.INSTANCE.checkStatus(walletInfoData.createMultiSignWalletHex)
                onResultChanged(status)
            }
        }
    }

    /**
     * 监听交易状态改变
     */
    fun onResultChanged(status: TransactionStatus) {
        // Success and Fail are passed through; any other status is reported as Pending.
        when (status) {
            TransactionStatus.Success, TransactionStatus.Fail -> {
                createStatus.value = status
            }
            else -> {
                createStatus.value = TransactionStatus.Pending
            }
        }
    }

    /**
     * Saves the created wallet again, makes it the current wallet and emits it on createResult;
     * does nothing before a wallet exists.
     */
    fun change2CreatedBox() {
        walletInfoData.value?.let {
            WalletDaoUtil.saveWalletInfo(it)
            WalletManager.getInstance().changeWallet(it)
            createResult.value = it
        }
    }

    fun dispatchAction(action: ChoseBoxNetFragment.ChoseBoxNetAction) {

    }

    /**
     * Cancels a pending delayed check so it does not run after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * @param nameData 钱包名称
     * @param address 钱包地址
     */
    fun importWallet(address: String, nameData: String) {
        // Addresses are compared ignoring case, so "0xAB…" and "0xab…" count as the same stored
        // multisig wallet; a match shows multisig_wallet_exists and stops before any request.
        if ((WalletDaoUtil.getMultiSignWalletInfo() ?: emptyList()).filter {
                it.address.equals(address, true)
        }.isNotEmpty()) {
            hintMsg.value = StringUtils.getString(R.string.multisig_wallet_exists)
            hideAppLoading.value = true
            return
        }
        this.netType.value?.let { netType ->
            requestWeb3Rs({
                MultiSignWalletService.importMultiSignWallet(
                    netType.rpc_url, nameData, address, netType.net_id.toInt()
                )
            }, success = { wallet ->
                hideAppLoading.value = true
                wallet?.let { wallet ->
                    Hawk.put("address", wallet.address)
                    WalletDaoUtil.saveWalletInfo(wallet)
                    GlobalConf.isLogin = true
                    WalletManager.getInstance().setCurWallet(wallet)
                    // 若果当前切换的nettype 并且可以获取到 则切换
                    if (GlobalSpUtil.getDefaultNetID() != wallet.netId.toInt()) {
                        val beans = GlobalSpUtil.getNetTypeBeanByNetId(wallet.netId.toInt())
                        if (beans?.isNotEmpty() == true) {
                            val netTypeBean = beans[0]
                            GlobalSpUtil.saveHomeNetChain(netTypeBean)
                            EventBus.getDefault().post(AddNftEvent(netTypeBean, true))
                        } else {
                            this.netType.value?.let { bean ->
                                NetTypeBeanDaoUtil.saveNetTypeBean(bean)
                                GlobalSpUtil.saveHomeNetChain(bean)
                                EventBus.getDefault().post(AddNftEvent(bean, true))
                            }
                        }

                    }
                    // Emitted only for a non-null wallet; the error path emits null instead, with
                    // import_fail shown and no error toast.
                    importResult.value = wallet
                }
            }, error = {
                importResult.value = null
                hintMsg.value = ResUtils.getString(R.string.import_fail)
                hideAppLoading.value = true
            }, showErrorToast = false)

        }
    }
}
