/*
 * Stand-in for tron-kit's fee entries (the fork no registry serves): each part of what a
 * transaction burns, in sun (1 TRX = 1,000,000 sun).
 */
package io.horizontalsystems.tronkit.transaction

sealed class Fee {
    abstract val feeInSuns: Long

    /** points of bandwidth the account's free and staked bandwidth don't cover, at price sun each. */
    class Bandwidth(val points: Long, val price: Long) : Fee() {
        override val feeInSuns get() = points * price
    }

    /** energy the account's staked energy doesn't cover, at price sun each. */
    class Energy(val required: Long, val price: Long) : Fee() {
        override val feeInSuns get() = required * price
    }

    /** Creating the recipient's account, which replaces the bandwidth fee of that transfer. */
    class AccountActivation(override val feeInSuns: Long) : Fee()
}
