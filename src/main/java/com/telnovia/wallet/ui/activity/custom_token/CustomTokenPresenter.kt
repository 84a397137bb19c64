/*
 * An empty presenter that supplies the presenter type CustomTokenActivity requires.
 */
package com.telnovia.wallet.ui.activity.custom_token

import com.android.common.base.BasePresenter

class CustomTokenPresenter : BasePresenter<Any>()
