/*
 * Shows a detail screen for one NFT passed in the launching intent. It displays the image, a
 * network label, a language-dependent name and the token id. Both extras are read lazily on first
 * use in initView. The view binding is bound to the root of the layout returned by getContentView.
 * When no NFT extra is present, only the title bar is set up.
 */
package com.telnovia.wallet.ui.fragment.nft

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.loader.LoaderFactory
import com.android.common.loader.Options
import com.android.common.utils.ResUtils
import com.android.common.utils.language.MultiLanguages
import com.android.common.view.title.TitleBuilder
import com.bumptech.glide.request.RequestOptions
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityNftDetailBinding
import java.util.Locale

class NftDetailActivity: BaseSubjectActivity() {

    companion object{}
    /**
     * This is null when the intent has no parcelable under "nftInfoKey", which skips the whole
     * content block in initView.
     */
    val nftInfo: AuthNftDetailBean? by lazy {
        intent?.getParcelableExtra("nftInfoKey")
    }


    val netName : String by lazy {
        val name = intent?.getStringExtra("net_name")
        // A missing or empty extra becomes an empty string, so the label text is never null.
        if(name.isNullOrEmpty()) "" else name
    }

    val mBinding: ActivityNftDetailBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityNftDetailBinding.bind(findRootView(activity))
    }

    override fun initView() {
        super.initView()
        TitleBuilder
            .getTitleBarView(this)
            .setLeftVisible(true)
            .setOnLeftTextClickListener{
                // When the double-click check returns false, the tap is ignored and the activity
                // stays open.
                if (!ViewDoubleClickCheck.onClick(it)) {
                    return@setOnLeftTextClickListener
                }
                finish()
            }
            .setBackgroundColor(ResUtils.getColor(R.color.color_transparent))
        // The image load allows 60 * 1000 = 60,000 ms before timing out and shows the default NFT
        // drawable while loading.
        nftInfo?.also { info ->
            LoaderFactory.getLoader().loadNet(mBinding.ivNft, info.image , Options.Builder()
                        .setRequestOptions(RequestOptions().timeout(60 * 1000))
                        .build()
                        .apply {
                            setLoadingResId(R.drawable.nft_iv_defualt)
                      })


            // 展示label
            mBinding.tvLabel.text = netName

            //展示      name   中文时优先nameCn
             if(MultiLanguages.equalsLanguage(MultiLanguages.getAppLanguage() , Locale.CHINA)){
                 // With a Chinese app language, nameCn is shown when it is non-empty, otherwise
                 // name. For example, an empty nameCn falls back to name.
                 mBinding.tvName.text =  if(!TextUtils.isEmpty(info.nameCn))  info.nameCn else info.name
             }else{
                 mBinding.tvName.text =  info.name
             }

            MultiLanguages.getAppLanguage()
            mBinding.tvTokenId.setTextColor(ResUtils.getColor(R.color.color_747E98))
            mBinding.tvTokenId.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp14))
           //  展示   内容是  tokenId:  内容是tokenID
           //          当没有的时候就是说直接隐藏

            if(!TextUtils.isEmpty(info.tokenId)){
                mBinding.tvTokenId.visibility = View.VISIBLE
                mBinding.tvTokenId.text = getString(R.string.ft_detail_token_id) + info.tokenId
            }else{
                // 消失
                mBinding.tvTokenId.visibility = View.GONE
            }

           }


    }

    override fun getContentView(): Int {
        return R.layout.activity_nft_detail
    }
}
