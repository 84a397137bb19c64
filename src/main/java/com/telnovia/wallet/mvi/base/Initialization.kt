/*
 * Setup hooks that both base pages call, initWidget before loadData.
 */
package com.telnovia.wallet.mvi.base

import android.os.Bundle

interface Initialization {

    fun initWidget(savedInstanceState: Bundle?)

    fun loadData()
}
