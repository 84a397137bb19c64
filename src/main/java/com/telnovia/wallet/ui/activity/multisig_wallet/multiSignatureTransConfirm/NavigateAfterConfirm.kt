/*
 * Callback that closes the confirmation activity, first opening the wallet home screen unless the
 * activity was entered from the queue.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import android.content.Intent

import com.telnovia.wallet.main.MainWalletHomeActivity

internal class NavigateAfterConfirm(val activity: MultiSignatureTransConfirmActivity) :
    () -> Unit {
    override fun invoke() {
        if (!activity.isEnterFromQueue) {
            activity.startActivity(
                Intent(
                    activity,
                    MainWalletHomeActivity::class.java
                )
            )
        }
        // Finishing happens in both cases.
        activity.finish()
    }
}
