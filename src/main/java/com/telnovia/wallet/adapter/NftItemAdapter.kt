/*
 * Binds AuthNftDetailBean items into the item_nft layout. Active items with a non-empty image
 * address load it from the network with a loading placeholder, an error image and a 60-second
 * timeout. Inactive items and items without an image show the empty-state text over a cleared
 * image view with a rounded background. A presenter can be attached, and it is held only through a
 * weak reference.
 */
package com.telnovia.wallet.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.fragment.nft.NftPresenter
import com.makeramen.roundedimageview.RoundedImageView
import java.lang.ref.WeakReference

class NftItemAdapter:BaseQuickAdapter<AuthNftDetailBean,BaseViewHolder>(R.layout.item_nft),LoadMoreModule {
    /**
     * The weak reference keeps the adapter from holding the presenter alive on its own.
     */
    private var nftPresenter: WeakReference<NftPresenter>? = null
    fun setPresenter(presenter: NftPresenter) {
        this.nftPresenter = WeakReference(presenter)
    }
    /**
     * The empty-state text is hidden only on the active path. setNftFail makes it visible again,
     * so recycled rows always end up in a consistent state.
     */
    override fun convert(holder: BaseViewHolder, item: AuthNftDetailBean) {
        val nftView: RoundedImageView =holder.getView(R.id.iv_nft)
        val nftEmpty: TextView = holder.getView(R.id.tv_empty)
        if (item.isActive){
            nftEmpty.visibility = View.GONE
            if (!TextUtils.isEmpty(item.image)){
                setNftSuccess(holder,item)
            }else{
                setNftFail(holder,item)
            }
        }else{
            setNftFail(holder,item)
        }
    }
    /**
     * 图片地址不为空时加载图片；
     * 图片地址为空时，仅在 tag 不为 true 时加载
     */
    fun setNftSuccess(holder: BaseViewHolder, item: AuthNftDetailBean) {
        // Reads a flag stored on the image view under the nft_position key. With the flag true and
        // a non-empty image, the first branch loads. With the flag absent or any other value, the
        // second branch loads. Only a true flag with an empty image loads nothing.
        val isCancel= holder.getView<RoundedImageView>(R.id.iv_nft).getTag(R.integer.nft_position)
        if (isCancel==true&& !TextUtils.isEmpty(item.image) ){
           loadItemImage(holder,item)
        }else{
            if (isCancel!=true)loadItemImage(holder,item)
        }
    }

    /**
     * Asks the loader to clear the view first, then applies the grey rounded background and a null
     * bitmap, so no earlier image remains on a recycled row.
     */
    fun setNftFail(holder: BaseViewHolder, item: AuthNftDetailBean) {
        val iv_nft: RoundedImageView =holder.getView(R.id.iv_nft)
        val nftEmpty: TextView = holder.getView(R.id.tv_empty)
        LoaderFactory.getLoader().clear(iv_nft)
        nftEmpty.visibility = View.VISIBLE
        iv_nft.setBackgroundResource(R.drawable.shape_color_e_12cir)
        iv_nft.setImageBitmap(null)
    }

    /**
     * The timeout value is in milliseconds, so 60_000 gives 60 seconds.
     */
    fun loadItemImage(holder: BaseViewHolder, item: AuthNftDetailBean){
        LoaderFactory.getLoader().loadNet(
            holder.getView<ImageView>(R.id.iv_nft),
            item.image,
            Options.Builder().setLoadingResId(R.drawable.nft_iv_defualt)
                .setLoadErrorResId(R.drawable.ic_nft_error)
                .setRequestOptions(
                    RequestOptions().timeout(60_000)
                ).build()
        )
    }
}
