/*
 * Compares two DappItem lists for RecyclerView's DiffUtil. A row keeps its identity when url and
 * dataType both match, and it is redrawn only when url, icon, title or specialType differ.
 */
package com.telnovia.wallet.ui.activity.broswer

import androidx.recyclerview.widget.DiffUtil
import com.telnovia.wallet.bean.DappItem

class MyDiffCallback(
    private val oldItems: List<DappItem>,
    private val newItems: List<DappItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    /**
     * Same url but a different dataType, such as 1 and 0, counts as one removal plus one
     * insertion, not a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].url == newItems[newItemPosition].url &&
                oldItems[oldItemPosition].dataType == newItems[newItemPosition].dataType
    }

    /**
     * dataType is not rechecked because DiffUtil calls this only for pairs that areItemsTheSame
     * accepted.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].url == newItems[newItemPosition].url &&
                oldItems[oldItemPosition].icon == newItems[newItemPosition].icon &&
                oldItems[oldItemPosition].title == newItems[newItemPosition].title &&
                oldItems[oldItemPosition].specialType == newItems[newItemPosition].specialType
    }
}
