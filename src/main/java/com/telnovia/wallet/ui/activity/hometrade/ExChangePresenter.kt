/*
 * Empty presenter adding no behaviour beyond BasePresenter with view type Any.
 */
package com.telnovia.wallet.ui.activity.hometrade

import com.android.common.base.BasePresenter

class ExChangePresenter : BasePresenter<Any>() {
}
