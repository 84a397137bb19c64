/*
 * Horizontal scroll container that paints a short coloured underline beneath one of three equal
 * tabs spanning the screen width. scroll moves the underline to the chosen tab, scrolls the view
 * by the same amount and requests a redraw. dispatchDraw paints the line after the children, so it
 * sits on top of them.
 */
package com.telnovia.wallet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.HorizontalScrollView

import androidx.core.content.ContextCompat

import com.android.common.utils.ScreenUtils
import com.android.common.utils.SizeUtils

class TopIndicator(context: Context,attributeSet: AttributeSet) : HorizontalScrollView(context, attributeSet, 0) {

    lateinit var mPaint: Paint
    var mTranslationX = 0f
    /**
     * In edit mode, meaning the layout preview, the width comes from the overload that takes a
     * context.
     */
    private val mWidth: Int = if (isInEditMode) {
        ScreenUtils.getScreenWidth(context)
    } else {
        ScreenUtils.getScreenWidth()
    }

    //Tab width
    private val mTabWidth = mWidth.toFloat() / 3f

    //Indicator width relative to the tab width
    private val mIndicatorWidth = mTabWidth * 0.66f
    private val mLineHeight = SizeUtils.dp2px(4f).toFloat()

    init {
        // Property initialisers run first in declaration order, so mLineHeight is already set when
        // initView reads it for the stroke width.
        initView()
    }

    fun initView() {
        mPaint = Paint()
        mPaint.color = ContextCompat.getColor(context, R.color.color_0166FF)
        mPaint.strokeWidth = mLineHeight
        isHorizontalScrollBarEnabled = false
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.save()
        // The stroke is centred on the line, so the bar spans from 1.5 to 0.5 line heights above
        // the bottom edge.
        canvas.translate(mTranslationX, height - mLineHeight)
        canvas.drawLine(0f, 0f, mIndicatorWidth, 0f, mPaint)
        canvas.restore()
    }

    fun scroll(position: Int) {
        // Example: on a 1080 px screen, tabs are 360 wide and the indicator is 237.6, so the
        // offset is 61.2 and position 1 gives mTranslationX 421.2.
        val offset = (mTabWidth - mIndicatorWidth) / 2
        // Any other position keeps the previous offset but still scrolls and redraws.
        when (position) {
            0 -> {
                mTranslationX = 0f + offset
            }
            1 -> {
                mTranslationX = mTabWidth + offset
            }
            2 -> {
                mTranslationX = mTabWidth * 2 + offset
            }
        }
        smoothScrollTo(mTranslationX.toInt(), 0)
        invalidate()
    }
}
