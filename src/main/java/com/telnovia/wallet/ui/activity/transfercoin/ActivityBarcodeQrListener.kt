package com.telnovia.wallet.ui.activity.transfercoin

/** Receives the text that ScanBarCodeActivity decoded (result false: nothing was found). */
interface ActivityBarcodeQrListener {
    fun onResultCallback(result: Boolean, qrAddressInfo: String)
}
