/*
 * Presenter typed on Any with no members of its own, created by NetManageActivity.
 */
package com.telnovia.wallet.ui.activity.net_manage

import com.android.common.base.BasePresenter

class NetManagePresenter : BasePresenter<Any>()
