/*
 * Binds DappItem rows into the item_dapp_list layout for a BaseQuickAdapter list that supports
 * load-more. Each row shows a title, with the unknown_app string when the title is empty. It also
 * shows a description picked by app language, a rounded icon and a divider whose colour comes from
 * lineColorRes. isLastItemShow decides whether the final row keeps its divider. The two-argument
 * convert does a full bind, while the payload overload redraws only the title and icon for payload
 * 1.
 */
package com.telnovia.wallet.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.android.common.utils.ResUtils
import com.android.common.utils.SizeUtils
import com.android.common.utils.language.MultiLanguages
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.DappItem
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File
import java.util.Locale

/**
 * @description dapp 列表适配器
 */
class DappListItemAdapter(
    private var lineColorRes:Int=R.color.color_DB,
    private var isLastItemShow:Boolean=false
) : BaseQuickAdapter<DappItem, BaseViewHolder>(
    R.layout.item_dapp_list
), LoadMoreModule {

    companion object {}

    /**
     * Full bind of one row; it sets every view each time because recycled holders keep whatever
     * the previous item left in them.
     */
    override fun convert(holder: BaseViewHolder, item: DappItem) {
        val imageView = holder.getView<ImageView>(R.id.item_dapp_list_iv)
        val arrowView=holder.getView<ImageView>(R.id.item_dapp_list_arrow)
        val desView=holder.getView<TextView>(R.id.item_dapp_list_des)
        val view=holder.getView<View>(R.id.item_dapp_list_line)
        view.setBackgroundColor(ResUtils.getColor(lineColorRes))
        // The arrow is hidden on every bind, so no row in this adapter shows it.
        arrowView.visibility= View.GONE
        if (!TextUtils.isEmpty(item.getTitle()))holder.setText(R.id.item_dapp_list_title, item.getTitle())
        else holder.setText(R.id.item_dapp_list_title,ResUtils.getString(R.string.unknown_app) )
        // Only an English app language selects des; any other language, for example Chinese,
        // selects desCn.
        val des=if (MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage(), Locale.ENGLISH)){
            item.des
        }else {
            item.desCn
        }
        // The Kotlin literal "\\\\n" is the three characters backslash, backslash, n, and only
        // that text is stripped. Real newlines stay. When that text is empty, the url is shown instead.
        if (!TextUtils.isEmpty(des)) desView.text=(des ?: "").replace("\\\\n","")
        else desView.text =item.url
        //设置dapp图标
        setIcon(item, imageView)
        // When isLastItemShow is false, only the row whose position equals data.size - 1 hides its
        // divider. With 5 items, position 4 is gone and positions 0 to 3 stay visible.
        if (!isLastItemShow){
            holder.setGone(R.id.item_dapp_list_line,holder.adapterPosition==data.size-1)
        }else{
            holder.setVisible(R.id.item_dapp_list_line,true)
        }
    }

    /**
     * 设置图标
     */
    fun setIcon(item: DappItem, view: ImageView) {
        // Picks the icon source in order: an empty icon gives the bundled placeholder. A value
        // starting with "http", which also matches "https", goes through a network load. Anything
        // else is treated as a local file path. Both loads round corners by 8dp, skip the memory
        // cache and fall back to the placeholder on error.
        if (TextUtils.isEmpty(item.icon)) LoaderFactory.getLoader()
            .loadResource(view, R.drawable.svg_unknown_dapp)
        else {
            val string = item.icon
            if (string.startsWith("http")) {
                LoaderFactory.getLoader()
                    .loadNet(
                        view,
                        string,
                        Options.Builder().setRequestOptions(
                            RequestOptions().transform(RoundedCornersTransformation(SizeUtils.dp2px(8f), 0))
                                .skipMemoryCache(true)
                        )
                            .build().apply { setLoadErrorResId(R.drawable.svg_unknown_dapp) }
                    )
            } else {
                LoaderFactory.getLoader()
                    .loadFile(
                        view,
                        File(item.icon),
                        Options.Builder()
                            .setRequestOptions(
                                RequestOptions().transform(RoundedCornersTransformation(SizeUtils.dp2px(8f), 0)).skipMemoryCache(true)
                            )
                            .build().apply { setLoadErrorResId(R.drawable.svg_unknown_dapp) }
                    )
            }
        }
    }
    /**
     * 局部刷新：payload 为 1 时更新标题和图标
     */
    override fun convert(holder: BaseViewHolder, item: DappItem, payloads: List<Any>) {
        // Partial refresh. Each payload is handled in turn, so several payloads in one notify are
        // each applied.
        if (payloads.isNotEmpty()) {
            for (integer in payloads) {
                // Payloads must be Int, since a value of another type makes this cast throw
                // ClassCastException. Int values other than 1 do nothing.
                when (integer as Int) {
                    1 -> {
                        val imageView=holder.getView<ImageView>(R.id.item_dapp_list_iv)
                        if (!TextUtils.isEmpty(item.getTitle()))holder.setText(R.id.item_dapp_list_title, item.getTitle())
                        //更新dapp标题
                        if (!TextUtils.isEmpty(item.getTitle())) holder.setText(R.id.item_dapp_list_title, item.getTitle())
                        else holder.setText(R.id.item_dapp_list_title,ResUtils.getString(R.string.unknown_app))
                        //更新图标
                        setIcon(item, imageView)
                    }
                }
            }
        } else {
            // An empty payload list is handed to the base implementation unchanged.
            super.convert(holder, item, payloads)
        }
    }
}
