/*
 * Binds each AuthNftDetailBean to an item_nft_single row in a paged list, where LoadMoreModule
 * adds the library's load-more support. Active items show the image at url with rounded corners,
 * and inactive items hide it and show the empty placeholder view instead.
 */
package com.telnovia.wallet.adapter

import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.android.common.utils.SizeUtils
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.wallet.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class NftSingleAdapter : BaseQuickAdapter<AuthNftDetailBean, BaseViewHolder>(R.layout.item_nft_single) ,
    LoadMoreModule{
    override fun convert(holder: BaseViewHolder, item: AuthNftDetailBean) {
        if (item.isActive){
          holder.setGone(R.id.iv_nft,false)
          holder.setGone(R.id.iv_nft_empty,true)
          // The 12dp corner radius is converted to pixels for the screen density, with zero
          // margin, and loadingResId is set on the built Options before loadNet receives it.
          LoaderFactory.getLoader().loadNet(holder.getView(R.id.iv_nft),item.url,Options.Builder()
              .setRequestOptions(
                  RequestOptions().transform(RoundedCornersTransformation(
                      SizeUtils.dp2px(12f),0)))
              .build().apply {
                  loadingResId = R.drawable.nft_iv_defualt
              })

          }else{
            holder.setGone(R.id.iv_nft,true)
            holder.setVisible(R.id.iv_nft_empty,true)
        }
    }
}
