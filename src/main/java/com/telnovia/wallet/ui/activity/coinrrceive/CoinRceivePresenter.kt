/*
 * Declares a presenter, typed with Any, that adds nothing to BasePresenter.
 */
package com.telnovia.wallet.ui.activity.coinrrceive

import com.android.common.base.BasePresenter

class CoinRceivePresenter : BasePresenter<Any>() {

}
