/*
 * Declares the callbacks that the wallet home presenter uses to hand version check and internal
 * test invitation results to its screen.
 */
package com.telnovia.wallet.main

import com.android.common.base.BaseView
import com.telnovia.wallet.bean.AppVersionBean
import com.telnovia.wallet.bean.TestNetBean

interface IMainWalletHomeContract {
    interface View : BaseView {
        // 获取版本校验
        fun onGetVersionBean(data: AppVersionBean?)

        // 获取 是否有邀请内测的消息
        fun onGetInviteTest(data: TestNetBean)
    }
}
