/*
 * Empty presenter for the password screen, adding nothing to BasePresenter.
 */
package com.telnovia.wallet.ui.activity

import com.android.common.base.BasePresenter

class ModifyPsdPresenter : BasePresenter<Any>() {
}
