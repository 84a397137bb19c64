/*
 * The presenter adds no behaviour beyond BasePresenter.
 */
package com.telnovia.wallet.scan

import com.android.common.base.BasePresenter

class CustomCapturePresenter :BasePresenter<Any>() {
}
