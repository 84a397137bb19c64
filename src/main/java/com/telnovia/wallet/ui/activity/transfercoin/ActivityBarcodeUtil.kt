package com.telnovia.wallet.ui.activity.transfercoin

/**
 * Hands what ScanBarCodeActivity decodes to the screens that started it. barCodeType names the
 * purpose of the pending scan, so a listener can ignore scans started for another one.
 */
class ActivityBarcodeUtil private constructor() {

    var barCodeType: Int = 0
    private val callBackListenerList = mutableListOf<ActivityBarcodeQrListener>()

    fun addCallBackListener(type: Int, listener: ActivityBarcodeQrListener) {
        barCodeType = type
        if (!callBackListenerList.contains(listener)) callBackListenerList.add(listener)
    }

    fun clearCallBackListenerList() {
        callBackListenerList.clear()
        barCodeType = 0
    }

    fun onResult(result: Boolean, text: String) {
        callBackListenerList.toList().forEach { it.onResultCallback(result, text) }
    }

    companion object {
        const val TRANSFER = 1
        private val instance = ActivityBarcodeUtil()

        @JvmStatic
        fun getInstance(): ActivityBarcodeUtil = instance
    }
}
