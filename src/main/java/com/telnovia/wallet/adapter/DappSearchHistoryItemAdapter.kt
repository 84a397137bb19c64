/*
 * Builds a search-history list that mixes three row kinds, chosen by each item's specialType. Type
 * 5 is a header with a clear button, type 4 is a flexbox of history tag chips, and every other
 * type is a normal dapp row bound like the dapp list. The chips come from tagData, not from the
 * adapter's data. updateTags replaces tagData, but the chips are rebuilt only when a type-4 row is
 * bound or receives payload 2. Taps on the chips and on the clear icon pass ViewDoubleClickCheck
 * before reaching the optional callback.
 */
package com.telnovia.wallet.adapter

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.android.common.ViewDoubleClickCheck
import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.android.common.utils.ResUtils
import com.android.common.utils.SizeUtils
import com.android.common.utils.language.MultiLanguages
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.DappItem
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File
import java.util.Locale

/**
 * @description dapp 搜索历史列表适配器
 */
class DappSearchHistoryItemAdapter : BaseQuickAdapter<DappItem, BaseViewHolder>(
    R.layout.item_dapp_list
), LoadMoreModule {
    /**
     * Owns its own list of chip items, kept apart from the row data. updateTags copies into it, so
     * later changes to the caller's list do not affect it.
     */
    private val tagData: MutableList<DappItem> = ArrayList()
    /**
     * When null, taps on the chips and the clear icon are silently dropped.
     */
    var callback: OnChildItemClickCallback? = null

    companion object {}

    override fun convert(holder: BaseViewHolder, item: DappItem) {
        // Dispatches on the holder class that onCreateDefViewHolder chose from the view type. The
        // header row binds nothing here because its click listener was attached once, in its init
        // block.
        if (holder is SearchTopView) {
            createTags(holder)
        } else if (holder is SearchLabelView) {
            Log.d("myth", "create label")
        } else {
            setItemData(holder, item)
        }
    }

    /**
     * The view type comes straight from the item. Any specialType other than 4 or 5 falls through
     * to the default item_dapp_list row.
     */
    override fun getDefItemViewType(position: Int): Int {
        return (data[position] as DappItem).specialType
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the view and apply the
     * parent's layout params itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // 5：历史标题栏（含清除按钮）
            5 -> SearchLabelView(
                LayoutInflater.from(context).inflate(
                    R.layout.item_dapp_seach_history_label,
                    parent,
                    false
                )
            )
            // 4：历史标签区
            4 -> SearchTopView(
                LayoutInflater.from(context).inflate(
                    R.layout.item_dapp_seach_history_top,
                    parent,
                    false
                )
            )
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Carries no members; it exists so convert and the payload path can tell the tag row apart
     * with an is-check.
     */
    inner class SearchTopView(v: View) : BaseViewHolder(v)

    /**
     * The clear listener is set once per holder in init, so rebinding a recycled header never
     * stacks more listeners.
     */
    inner class SearchLabelView(v: View) : BaseViewHolder(v) {
        init {
            v.findViewById<ImageView>(R.id.iv_clear_history).setOnClickListener {
                if (ViewDoubleClickCheck.onClick(it)) {
                    callback?.onClear(it)
                }
            }
        }
    }

    interface OnChildItemClickCallback {
        fun onTagClick(tag: DappItem)
        fun onClear(view: View)
    }

    /**
     * Removes all existing chips before adding new ones, so repeated binds never duplicate them.
     * An empty tagData leaves the flexbox empty.
     */
    fun createTags(holder: SearchTopView) {
        val mFlexboxLayout = holder.getView<FlexboxLayout>(R.id.flex_layout)
        mFlexboxLayout.removeAllViews()
        for (s in tagData) {
            addTag(s, mFlexboxLayout)
        }
    }

    /**
     * Builds one chip: a single line at 14sp, capped at 95dp wide with an end ellipsis, 30dp tall,
     * with 10dp top and end margins and 12dp by 5dp padding.
     */
    fun addTag(dappItem: DappItem, parent: ViewGroup) {
        val tv = TextView(context)
        tv.setBackgroundResource(R.drawable.shape_white_15cir_e0)
        tv.text = dappItem.title
        tv.setTextColor(ResUtils.getColor(R.color.black))
        tv.gravity = Gravity.CENTER
        tv.setPadding(
            SizeUtils.dp2px(12f),
            SizeUtils.dp2px(5f),
            SizeUtils.dp2px(12f),
            SizeUtils.dp2px(5f)
        )
        tv.maxWidth = SizeUtils.dp2px(95f)
        tv.textSize = 14f
        tv.setLines(1)
        tv.ellipsize = TextUtils.TruncateAt.END
        val marginParam =
            FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(30f))
        marginParam.setMargins(0, SizeUtils.dp2px(10f), SizeUtils.dp2px(10f), 0)
        tv.layoutParams = marginParam
        // The item rides in the view's tag, and the click listener reads it back from there rather
        // than capturing dappItem.
        tv.tag = dappItem
        parent.addView(tv)
        tv.setOnClickListener { v ->
            if (ViewDoubleClickCheck.onClick(v)) {
                callback?.onTagClick(v.tag as DappItem)
            }
        }
    }

    /**
     * 设置数据
     * @param holder
     * @param item
     */
    fun setItemData(holder: BaseViewHolder, item: DappItem) {
        // Binds a normal row the same way the dapp list does. The difference is that the divider
        // always uses color_e0 and is always visible, including on the last row.
        val imageView = holder.getView<ImageView>(R.id.item_dapp_list_iv)
        val arrowView = holder.getView<ImageView>(R.id.item_dapp_list_arrow)
        val desView = holder.getView<TextView>(R.id.item_dapp_list_des)
        holder.getView<View>(R.id.item_dapp_list_line)
            .setBackgroundColor(ResUtils.getColor(R.color.color_e0))
        arrowView.visibility =  View.GONE
        if (!TextUtils.isEmpty(item.getTitle())) holder.setText(
            R.id.item_dapp_list_title,
            item.getTitle()
        ) else holder.setText(R.id.item_dapp_list_title, ResUtils.getString(R.string.unknown_app))
        val des =
            if (MultiLanguages.equalsLanguage(
                    MultiLanguages.getAppLanguage(),
                    Locale.ENGLISH
                )
            ) {
                item.des
            } else {
                item.desCn
            }
        // The English description is used when the app language is English, otherwise desCn. The
        // url replaces it when that text is empty.
        if (!TextUtils.isEmpty(des)) desView.text = (des ?: "").replace("\\\\n", "")
        else desView.text = item.url
        //设置dapp图标
        setIcon(item, imageView)
        holder.setVisible(R.id.item_dapp_list_line, true)
    }

    /**
     * Only swaps the backing list and does not notify. Callers must refresh the tag row, for
     * example with payload 2, before the new chips appear.
     */
    fun updateTags(tags: List<DappItem>) {
        tagData.clear()
        tagData.addAll(tags)
    }

    /**
     * 设置图标
     */
    fun setIcon(item: DappItem, view: ImageView) {
        // Same source order as the dapp list: empty gives the placeholder resource, an "http"
        // prefix gives a network load, and anything else is a file path. Both loads use 8dp
        // rounded corners, skip the memory cache and show the placeholder on error.
        if (TextUtils.isEmpty(item.icon)) LoaderFactory.getLoader()
            .loadResource(view, R.drawable.svg_unknown_dapp)
        else {
            val string = item.icon
            if (string.startsWith("http")) {
                LoaderFactory.getLoader()
                    .loadNet(
                        view, string,
                        Options.Builder().setRequestOptions(
                            RequestOptions().transform(
                                RoundedCornersTransformation(
                                    SizeUtils.dp2px(8f),
                                    0
                                )
                            ).skipMemoryCache(true)
                        )
                            .build().apply { setLoadErrorResId(R.drawable.svg_unknown_dapp) }
                    )
            } else {
                LoaderFactory.getLoader()
                    .loadFile(
                        view, File(item.icon),
                        Options.Builder()
                            .setRequestOptions(
                                RequestOptions().transform(
                                    RoundedCornersTransformation(
                                        SizeUtils.dp2px(8f),
                                        0
                                    )
                                ).skipMemoryCache(true)
                            )
                            .build().apply { setLoadErrorResId(R.drawable.svg_unknown_dapp) }
                    )
            }
        }
    }

    /**
     * 局部刷新：payload 为 1 时更新标题和图标，为 2 时重建历史标签
     */
    override fun convert(holder: BaseViewHolder, item: DappItem, payloads: List<Any>) {
        // Applies each payload in order. An empty list goes to the base implementation instead.
        if (payloads.isNotEmpty()) {
            for (`object` in payloads) {
                // Any payload that is not an Int throws ClassCastException here. Int values other
                // than 1 or 2 are ignored.
                val integer = `object` as Int
                when (`object`) {
                    1 -> {
                        val imageView = holder.getView<ImageView>(R.id.item_dapp_list_iv)
                        if (!TextUtils.isEmpty(item.getTitle())) holder.setText(
                            R.id.item_dapp_list_title,
                            item.getTitle()
                        )
                        //更新dapp标题
                        if (!TextUtils.isEmpty(item.getTitle())) holder.setText(
                            R.id.item_dapp_list_title,
                            item.getTitle()
                        ) else holder.setText(
                            R.id.item_dapp_list_title,
                            ResUtils.getString(R.string.unknown_app)
                        )
                        //更新图标
                        setIcon(item, imageView)
                    }
                    // Payload 2 rebuilds chips only on the tag row and does nothing on other
                    // holders.
                    2 -> if (holder is SearchTopView) {
                        createTags(holder)
                    }
                }
            }
        } else {
            super.convert(holder, item, payloads)
        }
    }

}
