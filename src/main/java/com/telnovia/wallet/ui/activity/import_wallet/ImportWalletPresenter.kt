/*
 * Empty presenter adding no behaviour beyond BasePresenter with view type Any.
 */
package com.telnovia.wallet.ui.activity.import_wallet

import com.android.common.base.BasePresenter

class ImportWalletPresenter : BasePresenter<Any>() {
}
