/*
 * Describes one queued multisig transaction as read from JSON, with a Moshi adapter generated for
 * it. Only status is mutable, so a loaded item can be updated in place when an event arrives.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskQueueInfo(
    val chain_id: Int,
    val creat_time: Long,
    val current_sign_count: Int? = 0,
    val data: String,
    val executor: Any?,
    val from: String,
    val hash: String,
    val payment: String?,
    val transaction_id: Long,
    val safe_box_id: Long,
    val sponsor: String,
    var status: Int,
    val threshold: Int,
    val to: String,
    val token_address: String?,
    val token_decimals: Int,
    val token_name: String?,
    val type: Int,
    val update_time: Long,
    val is_replaced_transaction_id: Long?,
    val owners: List<Owner>,
    val signers: List<Signer>
) {
    /**
     * These are named values for the status field.
     */
    companion object {
        const val WAIT_SIGN = 1
        const val WAIT_EXE = 2
        const val EXECUTEED = 3
        const val EXE_ING = 8
    }

}
