/*
 * Shows a loading image with an optional caption beneath it. At construction it reads styled
 * attributes for the caption text, the caption size and the image size, then inflates the layout
 * into this LinearLayout. It then shows or hides the caption, resizes the image and loads an
 * animated drawable into it through Glide. The public fields are read only when inflaterLayout
 * runs, and each call inflates another copy of the layout.
 */
package com.android.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.android.common.R
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import kotlin.jvm.JvmOverloads

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {


    private var mContext = context

    /**
     * Both are assigned in inflaterLayout, and reading them before init finishes throws.
     */
    lateinit var loaddingImage: ImageView
    lateinit var loadingText: TextView

    //默认大小
    private val defaultImageSize = SizeUtils.dp2px(16f)

    /**
     * These hold the attribute values, which only inflaterLayout reads.
     */
    var loaddingText: String? = null
    var loaddingTextSize = 0
    var loaddingImageSize = 0


    init {
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.LoadingView)

        // This is null when the attribute is unset, which leaves the caption hidden.
        loaddingText = array.getString(R.styleable.LoadingView_loadingText)
        // Read as a plain int, not a dimension; 0 when unset, which keeps the layout's size.
        loaddingTextSize = array.getInt(R.styleable.LoadingView_loadingTextSize, 0)
        // The size is in pixels and falls back to 16dp, for example 48 px at 3x density.
        loaddingImageSize = array.getDimensionPixelOffset(R.styleable.LoadingView_loadingImageSize, defaultImageSize)

        // Recycle only after every value has been read, because the TypedArray must not be used
        // afterwards.
        array.recycle()

        // This must come after the attributes are read, because inflaterLayout uses them.
        inflaterLayout()
    }


    /**
     * 加载布局
     */
    fun inflaterLayout() {
        // Because attachToRoot is true, the returned view is this LinearLayout, so findViewById
        // searches the newly added children.
        val mLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_process_loading_view, this, true)
        loaddingImage = mLayout.findViewById(R.id.ivLoading)
        loadingText = mLayout.findViewById(R.id.tvLoadingText)

        //文本设置
        val hasText = (null != loaddingText && !loaddingText!!.isEmpty())
        // An empty string counts as no text, so the caption becomes GONE and takes no space.
        if (hasText) {
            if (loadingText?.visibility != View.VISIBLE) loadingText?.visibility = View.VISIBLE
            loadingText?.text = loaddingText
            // The setter treats the number as sp.
            if (loaddingTextSize > 0) loadingText?.textSize = loaddingTextSize.toFloat()
        } else {
            if (loadingText?.visibility != View.GONE) loadingText?.visibility = View.GONE
        }

        //图片大小设置
        val imageSize = loaddingImageSize
        // This reuses the params from the XML, and assigning them back triggers a relayout with
        // the square size.
        val params: ViewGroup.LayoutParams = loaddingImage.layoutParams
        params.width = imageSize
        params.height = imageSize
        loaddingImage.layoutParams = params
        loadGif(loaddingImage)
    }

    /**
     * 加在gif图片
     */
    fun loadGif(gifView: ImageView) {
        //Glide加载gif图片
        val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        // The layout editor preview skips Glide, so the image shows only what the XML sets.
        // RESOURCE disk caching stores the decoded result.
        if (!isInEditMode){
            Glide.with(mContext).load(R.drawable.loading).apply(options).into(gifView)
        }

    }




}
