/*
 * Callback pair where one method receives a result string and the other signals failure without
 * any detail.
 */
package com.telnovia.wallet.scan;

public  interface  QRScanResultListener {
    void onScanSuccess(String resultStr);
    void onScanFail();
}
