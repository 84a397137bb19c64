/*
 * Defines the view callback that receives a version-check result, possibly null.
 */
package com.telnovia.wallet.ui.activity

import com.android.common.base.BaseView
import com.telnovia.wallet.bean.AppVersionBean

interface IAboutUsContract {
    interface View : BaseView {
        fun onGetVersionBean(data: AppVersionBean?)
    }
}
