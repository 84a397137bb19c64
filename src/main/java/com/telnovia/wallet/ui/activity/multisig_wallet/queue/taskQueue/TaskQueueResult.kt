/*
 * Holds one page of task-queue results, with tasks grouped as nested lists and an optional total.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue.taskQueue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaskQueueResult(
    val inner_data: List<List<TaskQueueInfo>>?,
    val page: Int,
    val size: Int,
    val total: Int?
)
