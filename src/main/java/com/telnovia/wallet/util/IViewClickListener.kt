/*
 * Callback contract with separate cancel and done actions, carrying no data.
 */
package com.telnovia.wallet.util

interface IViewClickListener {
    fun onCancel()
    fun onDone()
}
