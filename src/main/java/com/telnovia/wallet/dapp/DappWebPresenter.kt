/*
 * Declares a presenter that adds no members to BasePresenter, typed with Any.
 */
package com.telnovia.wallet.dapp

import com.android.common.base.BasePresenter

class DappWebPresenter : BasePresenter<Any>()
