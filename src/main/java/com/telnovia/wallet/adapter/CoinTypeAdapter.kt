/*
 * Shows a list of coin types with an icon, a short name, a full name and a select marker, and
 * moves the selection from one clickable coin to another. Clicks reach the caller through
 * mListener, which each holder reads once when it is created. selectOne changes the selected flags
 * on the CoinType objects themselves. It then calls notifyItemChanged with payload 1, so the
 * payload overload of onBindViewHolder redraws only the marker and does not reload the icon or the
 * text.
 */
package com.telnovia.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.common.ViewDoubleClickCheck
import com.android.common.loader.LoaderFactory
import com.telnovia.wallet.R
import com.telnovia.wallet.model.CoinType

class CoinTypeAdapter(val coins: List<CoinType>) :
    RecyclerView.Adapter<CoinTypeAdapter.CoinTypeViewHolder>() {


    /**
     * Read only in the holder's init block, so it must be assigned before the RecyclerView creates
     * holders. Holders built while it is null never get a click handler, and replacing it later
     * does not reach holders that already exist.
     */
    var mListener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onItemClick(position: Int, bean: CoinType)
    }

    companion object {

    }


    inner class CoinTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ivImage: ImageView = itemView.findViewById(R.id.iv_coin)
        val tvName: TextView = itemView.findViewById(R.id.tv_coin_name)
        val tvFullName: TextView = itemView.findViewById(R.id.tv_coin_name_full)
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)

        init {
            mListener?.let { listener ->
                itemView.setOnClickListener {view: View ->
                    if (!ViewDoubleClickCheck.onClick(view)) {
                        return@setOnClickListener
                    }
                    // The position is read at click time, so it matches the row the holder is
                    // bound to now, not the row it was created for.
                    val position: Int = bindingAdapterPosition
                    listener.onItemClick(position, coins[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinTypeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_coin_type, parent, false)

        return CoinTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return coins.size
    }

    override fun onBindViewHolder(holder: CoinTypeViewHolder, position: Int) {
        val bean = coins[position]
        LoaderFactory.getLoader().loadResource(holder.ivImage, bean.image)
        holder.tvName.text = bean.name
        holder.tvFullName.text = bean.fullName

        // When canClick is false the disabled marker is shown whatever selected says; otherwise
        // selected chooses the chosen marker over the candidate one.
        var selectImage = if (bean.canClick) {
            if (bean.selected) R.drawable.svg_select_chosed else R.drawable.svg_select_candidate
        }else{
            R.drawable.svg_select_cannot
        }
        LoaderFactory.getLoader().loadResource(holder.ivSelect,selectImage)
    }

    override fun onBindViewHolder(
        holder: CoinTypeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {


        // Each payload is cast to Int. Only 1 is acted on, and it redraws the marker by the same
        // rules as the full bind; other numbers change nothing.
        if (payloads.size > 0) {
            for (`object` in payloads) {
                val bean = coins[position]
                val flag = `object` as Int
                if (flag == 1) {
                    var selectImage = R.drawable.svg_select_cannot
                    if (bean.canClick){
                        selectImage = if (bean.selected) R.drawable.svg_select_chosed else R.drawable.svg_select_candidate
                    }
                    LoaderFactory.getLoader().loadResource(holder.ivSelect,selectImage)

                }
            }
        } else {
            // No payloads means a full rebind, which the base class sends to the two-argument
            // onBindViewHolder.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Positions out of range, coins with canClick false and the coin already selected are ignored.
     * Example: with index 2 selected, selectOne(5) clears 2 and notifies it with payload 1, then
     * marks 5 and notifies it, so two rows redraw only their marker.
     */
    fun selectOne(position: Int) {
        if (position < 0 || position >= coins.size) {
            return
        }
        if (!coins[position].canClick) {
            return
        }
        val cutIndex: Int = getCutIndex()
        if (cutIndex == position) {
            return
        }
        if (cutIndex >= 0) {
            coins[cutIndex].selected = false
            notifyItemChanged(cutIndex, 1)
        }

        coins[position].selected = true
        notifyItemChanged(position, 1)
    }

    /**
     * 获得当前选择的item
     */
    fun getCutIndex(): Int {
        // A linear scan that returns the first index whose selected flag is set, or -1 when none
        // is set; selectOne treats -1 as nothing to clear.
        for (i in coins.indices) {
            if (coins[i].selected) {
                return i
            }
        }
        return -1
    }
}
