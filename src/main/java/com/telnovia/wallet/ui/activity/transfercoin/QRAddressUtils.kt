package com.telnovia.wallet.ui.activity.transfercoin

import com.google.gson.Gson
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import org.json.JSONObject

object QRAddressUtils {

    /** The AddressInfo of a receive QR (BaseScanInfo JSON of qrType receiveCoin), else null. */
    fun decodeQRInfo(qrInfo: String): AddressInfo? = try {
        val json = JSONObject(qrInfo)
        if (json.optString(BaseScanInfo.key) != BaseScanInfo.receiveCoin) null
        else Gson().fromJson(json.getJSONObject(BaseScanInfo.dataKey).toString(), AddressInfo::class.java)
    } catch (e: Exception) {
        null
    }
}
