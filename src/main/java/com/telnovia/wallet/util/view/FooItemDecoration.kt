/*
 * Indents address rows and draws a vertical timeline beside each run of consecutive address rows
 * in the adapter's BtcTransferAddress list. getItemOffsets leaves title rows (types 1 and 3) flush
 * and shifts address rows right by 56dp, which leaves room for the line and icons. onDraw compares
 * each visible address row's type with its neighbours to decide whether the row opens a run,
 * closes it, sits inside it, or forms a run of one. It then draws a line segment and icons in a
 * light paint for type 2 rows and in a blue paint for type 4 rows.
 */
package com.telnovia.wallet.util.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.btc.BtcTransferAddress

class FooItemDecoration : RecyclerView.ItemDecoration() {

    val mPaint = Paint()
    val mFourPaint = Paint()
    /**
     * The icon's left x offset is 20dp, and the line runs through the icon's horizontal centre,
     * inside the 56dp indent set in getItemOffsets.
     */
    val mLeft : Float = dp2px(20f).toFloat()

    init {
        mPaint.color = Color.parseColor("#D6E6FF")
        mPaint.strokeWidth = dp2px(2f).toFloat()
        mFourPaint.color = Color.parseColor("#0166FF")
        mFourPaint.strokeWidth = dp2px(2f).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // This unchecked cast requires the RecyclerView's adapter to be a BaseDelegateMultiAdapter
        // whose data list holds BtcTransferAddress items, as DialogTransferAdapter's does.
        val adapter = parent.adapter as BaseDelegateMultiAdapter<BtcTransferAddress,BaseViewHolder>
        val data = adapter.data
        // title rows (1, 3) are not indented
        if(data[position].type == 1 || data[position].type == 3){
            outRect.left = dp2px(0f)
        }else{
            outRect.left = dp2px(56f)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        if (childCount == 0) return
        val adapter = parent.adapter as BaseDelegateMultiAdapter<BtcTransferAddress,BaseViewHolder>
        val data = adapter.data
        val size = data.size
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val position = lp.viewLayoutPosition
            // The neighbouring positions may fall outside the list, so the branches below check
            // top >= 0 and bottom < size before reading data at those positions.
            val top = position - 1
            val bottom = position + 1

            when(data[position].type){
                2,
                4 -> {
                    val current = data[position].type
                    // Segment codes: 1 draws an icon at the top and a line down (the first row of
                    // a run), 2 draws a line down to an icon at the bottom (the last row), 3 draws
                    // icons at both ends (a run of one), and -1 draws a plain line (a middle row).
                    // A run ends when the next row's type is larger, for example a type 3 title
                    // after a type 2 row. With types [1,2,2,2,3,4], position 1 gets 1, position 2
                    // gets -1, position 3 gets 2, and position 5 gets 3.
                    val type = if(size == 1){
                        3
                    }else if(top >= 0 && bottom < size){
                        val topType = data[top].type
                        val bottomType = data[bottom].type
                        if(current - topType >= 1 && bottomType - current >= 1){
                            3
                        }else if(current - topType < 1){//top
                            if(bottomType - current >= 1){
                                2
                            }else {
                                -1
                            }
                        }else{
                            1
                        }
                    }else if(top < 0 && bottom < size){
                        if(data[bottom].type - current >= 1){
                            3
                        }else{
                            1
                        }
                    }else if(bottom <= size && top >= 0){
                        if(current - data[top].type >= 1){
                            3
                        }else{
                            2
                        }
                    }else{
                        -1
                    }
                    // pay addresses (4) use their own icon and paint, receive addresses (2) the light ones
                    val bit = getBitmapFromVectorDrawable(parent.context, if (current == 4) R.drawable.svg_transfer_details_more_01 else R.drawable.svg_transfer_details_more_02)
                    // Type 4 rows use mFourPaint and type 2 rows use mPaint. The same paint draws
                    // both the bitmap and the line.
                    val paint = if (current == 4) mFourPaint else mPaint
                    // The icon sits flush with the child's top or bottom edge. Lines start or stop
                    // one icon height from an edge that carries an icon, so the line never
                    // overlaps it.
                    when(type){
                        1 ->{
                            c.drawBitmap(bit, mLeft, child.top.toFloat(), paint)
                            c.drawLine(mLeft + bit.width / 2f, child.top.toFloat() + bit.height, mLeft + bit.width / 2f, child.bottom.toFloat(), paint)
                        }
                        2 ->{
                            c.drawLine(mLeft + bit.width / 2f, child.top.toFloat(), mLeft + bit.width / 2f, child.bottom.toFloat() - bit.height, paint)
                            c.drawBitmap(bit, mLeft, child.bottom.toFloat() - bit.height, paint)
                        }
                        3 ->{
                            c.drawBitmap(bit, mLeft, child.top.toFloat(), paint)
                            c.drawLine(mLeft + bit.width / 2f, child.top.toFloat() + bit.height, mLeft + bit.width / 2f, child.bottom.toFloat() - bit.height, paint)
                            c.drawBitmap(bit, mLeft, child.bottom.toFloat() - bit.height, paint)
                        }
                        else ->{
                            c.drawLine(mLeft + bit.width / 2f, child.top.toFloat(), mLeft + bit.width / 2f, child.bottom.toFloat(), paint)
                        }
                    }
                }
            }
        }

    }

    /**
     * The drawable is rasterized at its intrinsic size into a new ARGB_8888 bitmap on every call,
     * and onDraw calls this once per visible address row. The !! throws if the resource cannot be
     * resolved, and createBitmap rejects a drawable whose intrinsic width or height is not
     * positive.
     */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }



    /**
     * The system display density is used rather than the context's, and adding 0.5 before
     * truncating rounds to the nearest pixel. For example, 2dp at density 2.75 gives 5.5 + 0.5 =
     * 6px.
     */
    fun dp2px(dpValue: Float) = (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
