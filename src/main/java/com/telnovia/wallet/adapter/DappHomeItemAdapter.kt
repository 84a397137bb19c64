/*
 * Binds DappItem rows for a home list built on BaseQuickAdapter with load-more support. A full
 * bind sets the divider colour, the title or an unknown-app fallback, a description chosen by app
 * language or else the url, and the icon. It then uses the row's position and specialType to show
 * a section label, a show-all link and extra space under the last row, and uses bgMode to pick the
 * rounded white background. Payload 1 repeats only the title and icon steps. Taps on show-all and
 * on the row background are reported through the base adapter's child click mechanism.
 */
package com.telnovia.wallet.adapter

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes

import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.android.common.utils.ResUtils
import com.android.common.utils.SizeUtils
import com.android.common.utils.language.MultiLanguages
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.DappItem

import java.io.File
import java.util.Locale

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * lineColorRes colours the divider of every row. isLastItemShow true keeps the divider on the last
 * row as well, and false hides it there.
 */
class DappHomeItemAdapter(
    @ColorRes
    var lineColorRes: Int = R.color.color_DB,
    var isLastItemShow: Boolean = false
) : BaseQuickAdapter<DappItem, BaseViewHolder>(R.layout.item_dapp_home_list), LoadMoreModule {
    /**
     * Values of DappItem.specialType. 0 marks an ordinary row that has neither a label nor a
     * show-all link.
     */
    companion object {
        private const val SPECIAL_TYPE_DEFAULT = 0
        private const val SPECIAL_TYPE_HOT_DAPP = 1
        private const val SPECIAL_TYPE_FAVORITE_DAPP = 2
        private const val SPECIAL_TYPE_SEARCH_HISTORY_DAPP = 3
    }

    init {
        // Registers these two children so that taps on them go to the adapter's child click
        // listener and are not handled here.
        addChildClickViewIds(R.id.item_dapp_home_list_show_all, R.id.item_dapp_home_list_bg)
    }

    override fun convert(holder: BaseViewHolder, item: DappItem) {
        val iv = holder.getView<ImageView>(R.id.item_dapp_home_list_iv)
        val des = holder.getView<TextView>(R.id.item_dapp_home_list_des)
        val line = holder.getView<View>(R.id.item_dapp_home_list_line)
        val lastSpace = holder.getView<View>(R.id.last_space)

        line.run {
            // Applied on every bind because lineColorRes is a var, and recycled rows must pick up
            // its current value.
            val color = ResUtils.getColor(lineColorRes)
            setBackgroundColor(color)
        }

        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.item_dapp_home_list_title, item.title)
        } else {
            holder.setText(R.id.item_dapp_home_list_title, ResUtils.getString(R.string.unknown_app))
        }

        // An English app language picks des; every other language picks desCn.
        val desText = if (MultiLanguages.equalsLanguage(
                MultiLanguages.getAppLanguage(),
                Locale.ENGLISH
            )
        ) {
            item.des
        } else {
            item.desCn
        }
        // The check is on the text chosen for the current language. When it is empty the url
        // appears instead.
        if (!TextUtils.isEmpty(desText)) {
            // Removes each literal sequence of backslash, backslash, n from the text. The null
            // fallback only satisfies the type, since the emptiness check has already passed.
            des.text = (desText ?: "").replace("\\\\n", "")
        } else {
            des.text = item.url
        }
        setIcon(item, iv)


        // adapterPosition is compared with data.size - 1, so only the final row loses its divider
        // when isLastItemShow is false.
        if (!isLastItemShow) {
            //判断是不是最后一个
            holder.setGone(R.id.item_dapp_home_list_line, holder.adapterPosition == data.size - 1)
        } else {
            holder.setVisible(R.id.item_dapp_home_list_line, true)
        }


        val tvLabel = holder.getView<TextView>(R.id.item_dapp_home_list_label)
        val tvAll = holder.getView<TextView>(R.id.item_dapp_home_list_show_all)
        // Hot rows get a label and no show-all link; favorite and search-history rows get both. A
        // nonzero value outside 1 to 3 shows the label but leaves its text and the show-all
        // visibility as the recycled view had them.
        if (item.specialType != SPECIAL_TYPE_DEFAULT) {
            tvLabel.visibility = VISIBLE
            when (item.specialType) {
                SPECIAL_TYPE_HOT_DAPP -> {
                    tvLabel.text = ResUtils.getString(R.string.hot_dapp)
                    tvAll.visibility = GONE
                }
                SPECIAL_TYPE_FAVORITE_DAPP -> {
                    tvLabel.text = ResUtils.getString(R.string.favorite)
                    tvAll.visibility = VISIBLE
                }
                SPECIAL_TYPE_SEARCH_HISTORY_DAPP -> {
                    tvLabel.text = ResUtils.getString(R.string.search_history)
                    tvAll.visibility = VISIBLE
                }
            }
        } else {
            tvLabel.visibility = GONE
            tvAll.visibility = GONE
        }

        // The extra bottom space is shown on the last row and hidden on all others, which matters
        // because views are recycled.
        if (holder.adapterPosition == data.size - 1) {
            lastSpace.visibility = VISIBLE
        } else {
            lastSpace.visibility = GONE
        }

        holder.getView<View>(R.id.item_dapp_home_list_bg)
            .run {
                // 1: 上圆角, 2: 下圆角, 3: 全圆角
                background = when (item.bgMode) {
                    // Any bgMode other than 1, 2 or 3, such as 0, falls back to the
                    // square-cornered white shape.
                    1 -> ResUtils.getDrawable(R.drawable.shape_white_8cir_top)
                    2 -> ResUtils.getDrawable(R.drawable.shape_white_8cir_bottom)
                    3 -> ResUtils.getDrawable(R.drawable.shape_white_8cir)
                    else -> ResUtils.getDrawable(R.drawable.shape_white)
                }
            }

    }

    /**
     * An empty icon gives the local unknown-app drawable. A value starting with http, which also
     * covers https, loads from the network, and anything else is read as a file path. Network and
     * file loads both use 8dp rounded corners, skip memory and disk caching, don't animate, and
     * fall back to the unknown-app drawable on error.
     */
    fun setIcon(item: DappItem, iv: ImageView) {
        val requestOptions = RequestOptions()
            .transform(RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate()
        if (TextUtils.isEmpty(item.icon)) {
            LoaderFactory.getLoader().loadResource(iv, R.drawable.svg_unknown_dapp)
        } else {
            if (item.icon.startsWith("http")) {
                LoaderFactory.getLoader().loadNet(
                    iv,
                    item.icon,
                    Options.Builder()
                        .setRequestOptions(
                            requestOptions
                        )
                        .build().apply {
                            this.loadErrorResId = R.drawable.svg_unknown_dapp
                            this.loadingResId = -1
                        }
                )
            } else {
                LoaderFactory.getLoader().loadFile(
                    iv,
                    File(item.icon),
                    Options.Builder()
                        .setRequestOptions(
                            requestOptions
                        )
                        .build().apply {
                            this.loadErrorResId = R.drawable.svg_unknown_dapp
                            this.loadingResId = -1
                        }
                )
            }
        }
    }

    /**
     * Empty payloads go to the base class. Otherwise each payload is cast to Int, and 1 refreshes
     * only the title, with its unknown-app fallback, and the icon; the label, description, divider
     * and background stay as they were.
     */
    override fun convert(holder: BaseViewHolder, item: DappItem, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            super.convert(holder, item, payloads)
            return
        }
        for (`object` in payloads) {
            val iv = holder.getView<ImageView>(R.id.item_dapp_home_list_iv)
            val flag = `object` as Int
            if (flag == 1) {
                if (!TextUtils.isEmpty(item.title)) {
                    holder.setText(R.id.item_dapp_home_list_title, item.title)
                }
                if (!TextUtils.isEmpty(item.title)) {
                    holder.setText(R.id.item_dapp_home_list_title, item.title)
                } else {
                    holder.setText(
                        R.id.item_dapp_home_list_title,
                        ResUtils.getString(R.string.unknown_app)
                    )
                }
                setIcon(item, iv)
            }
        }
    }
}
