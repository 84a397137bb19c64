/*
 * Handles QR scan results on the transfer screen by sorting the scanned text into one of three
 * kinds and routing each to a local callback object. Text starting with "wc" is refused with a
 * content error toast. Task-detail links are parsed into query pairs, switch the home network and
 * open the multi-signature confirm screen. Anything else is read as JSON address data, which fills
 * the address only when its contract matches the current currency. A failed scan shows a separate
 * scan error toast.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.content.Intent
import com.android.common.fillIntentArguments
import com.google.gson.Gson
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.event.MultiChangeNetEvent
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.scan.QRScanUtils
import com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm.MultiSignatureTransConfirmActivity
import com.telnovia.wallet.ui.fragment.wallet.NoCurrencyTransferDialogUtil
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class TransferCoinActivityQrListener(private val activity: TransferCoinActivity) :
    QRScanResultListener {
    override fun onScanSuccess(result: String?) {
        // A null result is ignored, with no toast.
        result?.let {
            val callback = object : QRScanUtils.QrScanCallback {
                override fun onMultiSignTransferCallBack(transferId: String) {
                    val intent = Intent(activity, MultiSignatureTransConfirmActivity::class.java)
                    fillIntentArguments(intent, arrayOf("enterType" to "transaction_id", "transaction_id" to transferId))
                    activity.startActivity(intent)
                }

                override fun onReceiveAddressCallBack(addressInfo: AddressInfo?) {
                    addressInfo?.let {
                        // Contract addresses compare ignoring case, and a missing contractAddress
                        // counts as empty, so it matches only a currency whose contract_address is
                        // empty.
                        if (activity.currencyEntity.contract_address.equals(
                                it.contractAddress ?: "", true
                            )
                        ) {
                            activity.updateAddressIU(it)
                        } else {
                            NoCurrencyTransferDialogUtil.showNoCurrencyTransferDialog(
                                activity,
                                activity.getString(R.string.transfer_currency_not_match)
                            )
                        }
                    }
                }

                override fun onReceiveWalletConnCallBack(url: String) {
                    activity.showToast(activity.getString(R.string.qr_content_error), true)
                }

            }
            when {
                result.startsWith("wc") -> {
                    callback.onReceiveWalletConnCallBack(result)
                }

                result.startsWith("zalrivo://task/detail?") -> {
                    val string = result.replace("zalrivo://task/detail?","")
                    val map=mutableMapOf<String,String>()
                    var oldKey=""
                    // Pairs split on "&" then "=", so "net_id=5&transaction_id=abc" yields
                    // net_id→5 and transaction_id→abc. A piece without "=" adds nothing, and for
                    // "a=b=c" the key a ends up with c, because each later piece overwrites the
                    // same key.
                    string.split("&").forEach { it ->
                        it.split("=").forEachIndexed { index, s ->
                            if(index==0){
                                oldKey=s
                            }else{
                                map.put(oldKey,s)
                            }

                        }
                    }
                    // A missing or non-numeric net_id, or a missing transaction_id, rejects the scan
                    // before any network change.
                    val netId = map["net_id"]?.toIntOrNull()
                    val transactionId = map["transaction_id"]
                    if (netId == null || transactionId == null) {
                        activity.showToast(activity.getString(R.string.qr_content_error), true)
                        // This return leaves onScanSuccess itself, because let is inline.
                        return
                    }
                    val groupNetTypeBean =
                        GlobalSpUtil.getNetTypeBeanByNetId(netId)

                    // When no net type is found for the id, the scan ends silently, with no toast
                    // or navigation.
                    groupNetTypeBean?.let {
                        val typeBean = it[0]//获取多签钱包的网络id
                        // The chain is saved and the change event posted before the confirm screen
                        // opens.
                        GlobalSpUtil.saveHomeNetChain(typeBean)
                        EventBus.getDefault().post(MultiChangeNetEvent(typeBean))//切换网络
                        // The transaction_id was checked above, so it is always present here.
                        callback.onMultiSignTransferCallBack(transactionId)
                    }
                }

                else -> {
                    try {
                        val jsonObject = JSONObject(result.toString())
                        if (jsonObject.has(BaseScanInfo.key)) {
                            // A JSON object holding BaseScanInfo.key must also hold a "data"
                            // object; without it getJSONObject throws, and the catch below shows
                            // the content error toast.
                            callback.onReceiveAddressCallBack(
                                Gson().fromJson(
                                    jsonObject.getJSONObject("data").toString(), AddressInfo::class.java
                                )
                            )
                        } else {
                            activity.showToast(activity.getString(R.string.qr_content_error), true)
                        }
                    } catch (e: Exception) {
                        // Any parse or mapping failure, including text that is not JSON, ends in
                        // the same content error toast.
                        e.printStackTrace()
                        activity.showToast(activity.getString(R.string.qr_content_error), true)
                    }

                }
            }


        }
    }

    override fun onScanFail() {
        // qr_error is for a failed scan, kept apart from qr_content_error, which is for content
        // that was read but can't be used.
        activity.showToast(activity.getString(R.string.qr_error), true)
    }
}
