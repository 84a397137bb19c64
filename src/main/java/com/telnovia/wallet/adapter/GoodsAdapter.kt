/*
 * Plain RecyclerView adapter that inflates goods_item_one for each GoodsItemOne and writes its pic
 * and description fields into two TextViews.
 */
package com.telnovia.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnovia.wallet.R
import com.telnovia.wallet.model.GoodsItemOne

class GoodsAdapter : RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder>() {

    /**
     * Must be assigned before the RecyclerView first calls getItemCount, since reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var goodsItemOneList: List<GoodsItemOne>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.goods_item_one, parent, false)
        return GoodsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return goodsItemOneList.size
    }

    override fun onBindViewHolder(holder: GoodsAdapter.GoodsViewHolder, position: Int) {
        val goodsItemOne = goodsItemOneList[position]
        // pic is shown as text in a TextView, not loaded as an image.
        holder.pic.text = goodsItemOne.pic
        holder.description.text = goodsItemOne.description
    }

    inner class GoodsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pic: TextView = view.findViewById(R.id.pic)
        val description: TextView = view.findViewById(R.id.description)
    }
}
