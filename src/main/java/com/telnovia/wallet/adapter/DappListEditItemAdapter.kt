/*
 * Binds DappItem rows for an editable list with swipe rows and load-more support. The editMode
 * flag, changed through changeEditMode, decides on each bind whether the delete button shows and
 * whether swiping is allowed, so the two controls are never active at the same time. Title,
 * language-chosen description and icon follow the same rules as the home list, and the divider is
 * hidden on the last row. Taps on the delete button, the right menu and the row background are
 * reported through the base adapter's child click listener.
 */
package com.telnovia.wallet.adapter

import android.text.TextUtils
import android.view.View.GONE
import android.widget.ImageView
import android.widget.TextView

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
import com.telnovia.wallet.ui.widget.SwipeLayout

import java.io.File
import java.util.Locale

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class DappListEditItemAdapter : BaseQuickAdapter<DappItem, BaseViewHolder>(R.layout.item_dapp_list_edit), LoadMoreModule {
    init {
        addChildClickViewIds(
            R.id.item_dapp_list_edit_delete,
            R.id.right_menu,
            R.id.item_dapp_list_edit_bg
        )
    }

    /**
     * Read only in convert, so a change takes effect only when rows rebind; changeEditMode
     * triggers that rebind.
     */
    var editMode = false

    override fun convert(holder: BaseViewHolder, item: DappItem) {
        // Edit mode shows the delete button and disables swiping. Normal mode hides the button and
        // lets the row swipe.
        holder.setGone(R.id.item_dapp_list_edit_delete,!editMode)
        holder.getView<SwipeLayout>(R.id.item_dapp_list_edit_swipeLayout).setSwipeEnable(!editMode)
        val iv = holder.getView<ImageView>(R.id.item_dapp_list_edit_iv)
        val arrow = holder.getView<ImageView>(R.id.item_dapp_list_edit_arrow)
        val des = holder.getView<TextView>(R.id.item_dapp_list_edit_des)
        // The arrow is hidden on every bind, and nothing in this adapter shows it.
        arrow.visibility = GONE

        if (!TextUtils.isEmpty(item.title)) {
            holder.setText(R.id.item_dapp_list_edit_title, item.title)
        } else {
            holder.setText(R.id.item_dapp_list_edit_title,ResUtils.getString(R.string.unknown_app))
        }

        val desText = if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.ENGLISH)) {
            item.des
        } else {
            item.desCn
        }
        // As in the home list, the check is on the text chosen for the current language. The url
        // replaces it when that text is empty.
        if (!TextUtils.isEmpty(desText)) {
            // Removes each literal sequence of backslash, backslash, n, as the home list does.
            des.text = (desText ?: "").replace("\\\\n", "")
        } else {
            des.text = item.url
        }
        setIcon(item, iv)

        //判断是不是最后一个
        holder.setGone(R.id.item_dapp_list_edit_line,holder.adapterPosition == data.size-1)
    }

    /**
     * Uses the same source rules as the home list. An empty icon uses the unknown-app drawable, an
     * http prefix loads from the network and anything else is opened as a file. Each load has 8dp
     * rounded corners, no caching, no animation and the unknown-app drawable on error. Unlike the
     * home list, no loading drawable is set here.
     */
    fun setIcon(item: DappItem, iv: ImageView) {
        if (TextUtils.isEmpty(item.icon)) {
            LoaderFactory.getLoader().loadResource(iv, R.drawable.svg_unknown_dapp)
        } else {
            if (item.icon.startsWith("http")) {
                LoaderFactory.getLoader().loadNet(
                    iv,
                    item.icon,
                    Options.Builder()
                        .setRequestOptions(
                            RequestOptions()
                                .transform(RoundedCornersTransformation(SizeUtils.dp2px(8f),0))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .dontAnimate()
                        )
                        .build().apply {
                            this.loadErrorResId = R.drawable.svg_unknown_dapp
                        }
                )
            } else {
                LoaderFactory.getLoader().loadFile(
                    iv,
                    File(item.icon),
                    Options.Builder()
                        .setRequestOptions(
                            RequestOptions()
                                .transform(RoundedCornersTransformation(SizeUtils.dp2px(8f),0))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .dontAnimate()
                        )
                        .build().apply {
                            this.loadErrorResId = R.drawable.svg_unknown_dapp
                        }
                )
            }
        }
    }

    fun changeEditMode(isEdit:Boolean){
        // The list is refreshed in full only when it has rows. With no rows the flag is just
        // stored, and the next bind picks it up.
        editMode = isEdit
        if (data.size>0){
            notifyDataSetChanged()
        }
    }
}
