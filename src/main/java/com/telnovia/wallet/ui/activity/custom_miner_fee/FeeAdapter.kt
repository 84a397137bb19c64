/*
 * Binds each fee tier to an item_fee row: the max fee in GWEI, the speed label, the expected
 * transfer time and a selected marker. The row's colors follow the selection state, and the fee
 * text fades in whenever the row is bound.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R

class FeeAdapter : BaseQuickAdapter<FeeEntity, BaseViewHolder>(R.layout.item_fee) {

    override fun convert(holder: BaseViewHolder, item: FeeEntity) {
        // The selection flag sets both the icon's selected state and the colors chosen below.
        holder.setText(R.id.tvMaxFee, String.format("MaxFee %s GWEI", item.maxFee))
            .setText(R.id.tvSpeed, item.trandSpeed)
            .setText(R.id.trTransferTime, item.transferTime)
            .getView<ImageView>(R.id.ivSelect).isSelected = item.isSelected
        // Both branches set both colors, because a recycled holder otherwise keeps the colors left
        // by the item it showed before.
        if (item.isSelected) {
            holder.setTextColor(
                R.id.trTransferTime,
                ContextCompat.getColor(context, R.color.color_0166ff)
            )
                .setTextColor(
                    R.id.tvSpeed,
                    ContextCompat.getColor(context, R.color.color_0166ff)
                )
        } else {
            holder.setTextColor(
                R.id.trTransferTime,
                ContextCompat.getColor(context, R.color.c_888888)
            ).setTextColor(
                R.id.tvSpeed,
                ContextCompat.getColor(context, R.color.color_black)
            )
        }
        // This runs on every bind, so each time the list is bound again the fee text fades in
        // again.
        startAnimation(holder.getView(R.id.tvMaxFee))
    }

    fun startAnimation(view: View) {
        // Animates alpha linearly from fully transparent to fully opaque over 1500 ms.
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            duration = 1500
            interpolator = LinearInterpolator()
            start()
        }
    }
}
