/*
 * A screen that inflates activity_exchange and pairs with an ExchangePresenter built in
 * createPresenter. Its view type is Any, so the two sides share no contract methods.
 */
package com.telnovia.wallet.ui.activity.exchange

import android.os.Bundle
import androidx.core.app.ComponentActivity
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityExchangeBinding

class ExchangeActivity : BaseMVPActivity<Any, ExchangePresenter>() {
    /**
     * Binds to the root view the activity already has instead of inflating a new one, so the
     * binding should only be read after the content view is set.
     */
    val mBinding by ActivityViewBindingProperty { activity: ComponentActivity -> ActivityExchangeBinding.bind(activity.findRootView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getContentView(): Int {
        return R.layout.activity_exchange
    }

    override fun createPresenter(): ExchangePresenter {
        return ExchangePresenter()
    }
}
