/*
 * Event posted on LiveEventBus when a safe box changes, identified by its address and chain id.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.multiSignatureTransConfirm

import com.jeremyliao.liveeventbus.core.LiveEvent

class SaveBoxChangeEvent(@JvmField val saveBoxAddress: String, @JvmField val chainId: Int) : LiveEvent {
    /**
     * Two events are equal only when both address and chain id match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveBoxChangeEvent) return false

        if (saveBoxAddress != other.saveBoxAddress) return false
        if (chainId != other.chainId) return false

        return true
    }

    /**
     * For example, address hash 10 and chainId 5 give 31 * 10 + 5 = 315.
     */
    override fun hashCode(): Int {
        var result = saveBoxAddress.hashCode()
        result = 31 * result + chainId
        return result
    }

    override fun toString(): String {
        return "SaveBoxChangeEvent(saveBoxAddress=$saveBoxAddress, chainId=$chainId)"
    }
}
