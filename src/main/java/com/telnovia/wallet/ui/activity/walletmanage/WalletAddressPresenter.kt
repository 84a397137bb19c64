/*
 * Presenter with no members; all behaviour comes from BasePresenter.
 */
package com.telnovia.wallet.ui.activity.walletmanage

import com.android.common.base.BasePresenter

class WalletAddressPresenter : BasePresenter<Any>() {
}
