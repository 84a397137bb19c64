/*
 * Maps an integer task-type code to its display label, mostly read from string resources through
 * StringUtils.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet.queue

import com.blankj.utilcode.util.StringUtils
import com.telnovia.wallet.R

/**
 * 获取任务类型的显示名称
 */
fun Int.getTaskType(): String =
    when (this) {
        // Codes 0 and 1 share the transfer label, and codes 10 to 13 share the income label.
        0 ->  StringUtils.getString(R.string.transfer)
        1 -> StringUtils.getString(R.string.transfer)
        2 -> "erc721"
        3 -> "erc1155"
        4 -> StringUtils.getString(R.string.add_owner_wallet)
        5 -> StringUtils.getString(R.string.remove_owner_wallet)
        6 -> StringUtils.getString(R.string.change_confirm_count)
        7 -> StringUtils.getString(R.string.create_safe_box)
        9 -> StringUtils.getString(R.string.reject_the_task)
        10, 11, 12, 13 -> StringUtils.getString(R.string.income)
        // This label is a fixed string, not a resource. Code 8, codes 14 to 19 and any other
        // unlisted value give an empty string.
        20 ->"其他合约调用"
        else -> ""
    }
