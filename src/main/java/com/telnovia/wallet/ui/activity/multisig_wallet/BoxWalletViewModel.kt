/*
 * Holds the editable state behind a multisig box's owner and threshold screens and turns each
 * change into a signed proposal posted to the server. The signer count stays between one and
 * totalCount, and isChange tracks whether it differs from the loaded threshold. A flow first
 * checks a wallet password to put a Signer in signerData and fetches the box nonce into
 * onLineNonce. Then changeThreshold, addOwnerWithThreshold or removeOwner builds a SignInputData
 * priced with the box network's token, signs it through MultiSignWalletService and passes the JSON
 * to commitSign, whose reply lands in commitResultData. waleltInfo, and owners for add or remove,
 * must be assigned before these calls.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.dao.util.formatEip55Address
import com.telnovia.multisig_wallet.MultiSignWalletService
import com.telnovia.multisig_wallet.entity.SignInputData
import com.telnovia.multisig_wallet.entity.Signer
import com.telnovia.multisig_wallet.entity.TokenInfo
import com.telnovia.wallet.R
import com.telnovia.wallet.api.MultiSignWalletServiceApi
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.mvi.RequestState
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.liveData.BooleanLiveData
import com.telnovia.wallet.mvi.liveData.IntLiveData
import com.telnovia.wallet.mvi.requestLocalWithShareFlow
import com.telnovia.wallet.mvi.requestRs
import com.telnovia.wallet.mvi.requestWeb3Rs
import com.telnovia.wallet.ui.activity.createBox.BoxOwnerItem
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.ChangeSignPersonsActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.activity.transfercoin.MutiTransferInfo
import com.telnovia.wallet.util.WalletManager
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.web3j.utils.Numeric
import java.math.BigInteger

open class BoxWalletViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Source of the box address, netId, netUrl and owner list for every request below; reading it
     * before assignment throws.
     */
    lateinit var waleltInfo: WalletInfo
    /**
     * Loaded threshold that checkBtnEnable compares signerCount against; it stays 0 until a caller
     * sets it.
     */
    var threshold = 0
    /**
     * Passed as given into the add-owner and remove-owner inputs.
     */
    lateinit var owners: String
    /**
     * Read with !! by the count and change methods, so it must hold a value before they run.
     */
    val signerCount = IntLiveData()
    var totalCount = IntLiveData()
    val isChange = BooleanLiveData()


    /**
     * With totalCount 3, adding at 3 shows the max hint and keeps 3; removing at 1 gives 1 - 1 =
     * 0, which is not above zero, so the count stays 1 and a hint shows.
     */
    fun changeSigneCount(isAdd: Boolean) {
        if (isAdd) {
            if (signerCount.value!! < totalCount.value!!)
                signerCount.value = signerCount.value!! + 1
            else
                hintMsg.value = StringUtils.getString(R.string.max_owners_tips)
        } else {
            if (signerCount.value!! - 1 > 0)
                signerCount.value = signerCount.value!! - 1
            else
                hintMsg.value = StringUtils.getString(R.string.at_least_one_signer)
        }
        // Runs after either branch, even when the count did not move.
        checkBtnEnable()
    }

    /**
     * 签名者变更时调整签名数
     */
    fun changeSigneCountWithOwnerChange(isAdd: Boolean) {
        if (isAdd) {
            if (signerCount.value!! < totalCount.value!!)
                signerCount.value = signerCount.value!! + 1
            else
                hintMsg.value = StringUtils.getString(R.string.max_owners_tips)
        } else {
            if (signerCount.value!! - 1 > 0)
                signerCount.value = signerCount.value!! - 1
            else
                hintMsg.value = StringUtils.getString(R.string.at_least_one_signer)
        }
        checkBtnEnable()
    }

    fun checkBtnEnable() {
        // A null count counts as a change; with threshold 2, a count of 2 gives false and a count
        // of 3 gives true.
        this.isChange.value = signerCount.value == null || signerCount.value!! != threshold
    }

    /**
     * Receives the request states emitted for getWalletListData.
     */
    val shardData = MutableSharedFlow<RequestState<List<WalletListItemBean>>>()

    fun getWalletListData(): Unit {
        requestLocalWithShareFlow({ getWalletList() }, sharedFlow = shardData)
    }

    private suspend fun getWalletList(): List<WalletListItemBean> {
        // A null result from the DAO gives an empty list, and every item is tagged with the
        // Ethereum type.
        return WalletDaoUtil.getAllWalletInfoWithOutMultiSign()?.filter()?.map {
            WalletListItemBean(key = BlockchainType.Ethereum.type,
                name = it.walletName,
                address = it.address)
        } ?: emptyList()
    }


    /**
     * The call inside takes a lambda, so it resolves to the standard-library filter rather than to
     * this extension. Owners are split on commas and matched case-insensitively, so "0xAb" in the
     * owner string matches a wallet stored as "0xab".
     */
    private fun List<WalletInfo>.filter(): List<WalletInfo> {
        val ownerList = waleltInfo.getOwners().split(",").map { it.lowercase() }
        return this.filter { wallet ->
            ownerList.contains(wallet.address.lowercase())
        }
    }

    /**
     * 校验钱包密码
     */
    fun checkPsdPsd(
        context: Context,
        psd: String,
        walletInfo: SignWalletInfo,
        onError: (() -> Unit)? = null,
        onSuccess: (signer: Signer) -> Unit) {
        showAppLoading.value = StringUtils.getString(R.string.verification_sign)
        // On success the key becomes hex without the 0x prefix and the address is EIP-55
        // checksummed. The loading indicator stays up so the flow passed to onSuccess can go on.
        WalletManager.getInstance().getWalletECKeyPair(context, psd, walletInfo.address)
            .subscribe({
                val privateKey = Numeric.toHexStringNoPrefix(it.privateKey)
                val signer =
                    Signer(privateKey, formatEip55Address(walletInfo.address), walletInfo.info)
                signerData.value = signer
                onSuccess(signer)
            }, {
                // A hint is shown only when the error carries a message; onError runs in every
                // case.
                hideAppLoading.value = true
                it.message?.let { m ->
                    hintMsg.value = m
                }
                onError?.invoke()
            })
    }

    /**
     * Last verified signer, attached to each signed input if present.
     */
    val signerData = MutableLiveData<Signer>()

    /**
     * Stays null until getNonce gets a safe_tx, and the change methods then send a null nonce.
     */
    var onLineNonce: Int? = null

    fun getNonce(nonceCallback: (nonce: Int?) -> Unit) {
        // The box address is sent checksummed and netId as an Int.
        val paramMap = mutableMapOf<String, Any>(
            "safe_box_address" to formatEip55Address(waleltInfo.address),
            "net_id" to waleltInfo.netId.toInt())
        val jsonStr = GsonUtils.toJson(paramMap).toString()
        Log.i("TAG", "jsonStr--->" + jsonStr)

        val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())

        // On error the callback is not invoked and onLineNonce keeps its old value.
        requestRs({
            MultiSignWalletServiceApi.getService().getMultiTransDetail(body)
        }, success = {
            // keep the previous nonce when the response carries no safe_tx
            it?.safe_tx?.let { safeTx ->
                onLineNonce = safeTx.nonce!!.toInt()
                nonceCallback(onLineNonce)
            } ?: nonceCallback(onLineNonce)
        }, error = {
            hintMsg.value = it.message
            hideAppLoading.value = true
        })
    }

    /**********修改多签门限**********/
    fun changeThreshold() {
        // Without a network token entry for the box's netId, nothing is signed or sent.
        getTokenInfo()?.also {
            val threshold = SignInputData.ChangeThreshold(signerCount.value!!, true)
            threshold.netUrl = waleltInfo.netUrl
            threshold.nonce = onLineNonce?.toBigInteger()
            // Type 6 marks a threshold change; the add and remove paths use 4 and 5.
            threshold.type = 6
            threshold.tokenInfo = it
            threshold.fromAddress = formatEip55Address(waleltInfo.address)
            // Sender and target are both the box itself.
            threshold.toAddress = formatEip55Address(waleltInfo.address)
            signerData.value?.also {
                threshold.signer = it
            }

            requestWeb3Rs(
                { MultiSignWalletService.changeThreshold(threshold) },
                {
                    // The signed JSON goes to the server unchanged.
                    commitSign(it!!)
                },
                error = {
                    hideAppLoading.value = true
                },
                loadingMessage = StringUtils.getString(R.string.do_signing));
        }
    }

    /**
     * 提交签名到服务端
     */
    fun commitSign(signPostData: String) {
        // Both outcomes hide the loading indicator; only success publishes to commitResultData.
        requestRs({
            val jsonStr = signPostData
            Log.i("TAG", "jsonStr--->" + jsonStr)
            val body = jsonStr.toRequestBody("application/json".toMediaTypeOrNull())
            MultiSignWalletServiceApi.getService().commitSign(body)
        }, success = {
            hideAppLoading.value = true
            commitResultData.value = it
        }, error = {
            hideAppLoading.value = true
        })
    }

    private fun getTokenInfo(): TokenInfo? {
        // Takes the first net type stored for the box's netId and builds token info with a zero
        // amount.
        return NetTypeBeanDaoUtil.getNetTypeBeanByNetId(waleltInfo.netId.toInt())
            ?.takeIf { it.isNotEmpty() }?.get(0)
            ?.let {
                TokenInfo(it.getToken_name(),
                    it.getToken_decimals().toInt(),
                    BigInteger.ZERO)
            }
    }

    val commitResultData = MutableLiveData<MutiTransferInfo>()

    /**********添加签名者并设置多签门限**********/
    fun addOwnerWithThreshold() {
        getTokenInfo()?.also {
            // Carries the owners string and the chosen signer count as the new threshold.
            val threshold = SignInputData.AddOwnerWithThreshold(owners, signerCount.value!!, true)
            threshold.netUrl = waleltInfo.netUrl
            threshold.nonce = onLineNonce?.toBigInteger()
            threshold.tokenInfo = it
            threshold.type = 4
            threshold.fromAddress = formatEip55Address(waleltInfo.address)
            threshold.toAddress = formatEip55Address(waleltInfo.address)
            signerData.value?.also {
                threshold.signer = it
            }

            requestWeb3Rs(
                { MultiSignWalletService.addOwnerWithThreshold(threshold) },
                {
                    commitSign(it!!)
                },
                error = {
                    hideAppLoading.value = true
                },
                loadingMessage = StringUtils.getString(R.string.do_signing));
        }
    }

    /**
     * Owner picked for removal; removeOwner dereferences it with !!.
     */
    val boxItem = MutableLiveData<BoxOwnerItem>()

    /**********移除签名者并设置多签门限**********/
    fun removeOwner() {
        getTokenInfo()?.also {
            // Both sides are checksummed so the lookup ignores letter case. With owners [A, B, C]
            // and B selected, the index is 1 and A is sent as the predecessor.
            val items = waleltInfo.getOwnersList()
            val addresses = items.map { formatEip55Address(it) }
            var index = addresses.indexOf(formatEip55Address(boxItem.value!!.address))
            // the first owner is preceded by the sentinel address in the owner list
            val address =
                if (index == 0) "0x0000000000000000000000000000000000000001" else addresses[index - 1]
            // Carries the predecessor, the owners string and the new threshold.
            val threshold = SignInputData.RemoveOwner(address, owners, signerCount.value!!, true)
            threshold.netUrl = waleltInfo.netUrl
            threshold.nonce = onLineNonce?.toBigInteger()
            threshold.tokenInfo = it
            threshold.type = 5
            threshold.fromAddress = formatEip55Address(waleltInfo.address)
            threshold.toAddress = formatEip55Address(waleltInfo.address)
            signerData.value?.also {
                threshold.signer = it
            }

            requestWeb3Rs(
                { MultiSignWalletService.removeOwner(threshold) },
                {
                    // As in the other change paths, the signed JSON is posted through commitSign.
                    commitSign(it!!)
                },
                error = {
                    hideAppLoading.value = true
                },
                loadingMessage = StringUtils.getString(R.string.do_signing));
        }
    }

    public fun dispatchAction(action: ChangeSignPersonsActivity.ChangeSignPersonsAction) {

    }
}
