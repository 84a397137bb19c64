/*
 * Imports an ERC-721 style NFT for the current wallet in two asynchronous stages. WalletNft reads
 * the contract, and the content it returns is turned into a URL whose metadata is fetched through
 * WalletApi. Metadata that has an image becomes an AuthNftDetailBean passed to the view's
 * addNftSuccess. Failures from either stage go through doFail, which hides the loading indicator
 * and shows a toast.
 */
package com.telnovia.wallet.ui.activity.add_nft

import android.text.TextUtils
import android.util.Log

import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.wallet.R
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.ui.fragment.nft.NftInfo
import com.telnovia.wallet.ui.fragment.nft.WalletNft
import com.telnovia.wallet.util.WalletManager

class AddNftPresenter: BasePresenter<IAddNftContract.View>(){
    fun importNft(rpcUrl: String,chainId: String,contactAddress: String,tokenId: String) {
        getView()?.showLoading(ResUtils.getString(R.string.in_importing))
        // Read the token's metadata URI from the contract, then fetch the metadata itself
        WalletNft.getERC21NFT(rpcUrl, tokenId, contactAddress){ success, isRange, contentData ->
            if (success){
                // On success contentData is taken as the metadata address and converted by
                // transferIpfsUrl before the HTTP request.
                val url = WalletNft.transferIpfsUrl(contentData)
                Log.i("TAG", "url---->$url")
                request2 (WalletApi.instance.nftService.getNftData(url), object : ViewEvent<NftInfo>{
                    override fun call(data: NftInfo) {
                        getView()?.hideLoading()
                        // Metadata without an image is not saved: the owner_error toast is shown
                        // and addNftSuccess is not called.
                        if (!TextUtils.isEmpty(data.image)){
                            //原图url加前缀
                            val imageUrl = WalletNft.transferNftImageUrl(data.image)
                            val authNftDetailBean = AuthNftDetailBean()
                            authNftDetailBean.name = data.name
                            authNftDetailBean.tokenId = tokenId
                            authNftDetailBean.url = imageUrl
                            // Epoch milliseconds taken when the metadata response arrives, not
                            // when the import began.
                            authNftDetailBean.importTime = System.currentTimeMillis()
                            authNftDetailBean.type = "NFTERC21"
                            authNftDetailBean.netId = chainId
                            // Binds the record to whichever wallet is current when the response
                            // arrives.
                            authNftDetailBean.walletAddress = WalletManager.getInstance().curWallet.address
                            authNftDetailBean.contactAddress = contactAddress
                            //网络地址
                            authNftDetailBean.netUrl = rpcUrl
                            getView()?.addNftSuccess(authNftDetailBean)
                        }else{
                            getView()?.showToast(StringUtils.getString(R.string.owner_error),true)
                        }
                    }

                    // An empty response body hides loading and shows the generic import error.
                    override fun callEmpty() {
                        getView()?.hideLoading()
                        getView()?.showToast(StringUtils.getString(R.string.import_nft_error),true)

                    }

                    // A null exception is ignored here, so no toast is shown for it.
                    override fun fail(apiException: ApiException?) {
                        apiException?.let { doFail(it) }
                    }
                })
            }else{
                // When the contract read fails, contentData holds the error text. Wrapping it lets
                // it take the same toast path as network failures.
                doFail(ApiException(contentData))
            }
        }
    }

    fun doFail(apiException: ApiException?) {
        if (apiException != null) {
            LogUtils.i("TAG", "data--->${apiException.message}")
            getView()?.hideLoading()
            // Exact string match against the localized request_time text. A matching timeout
            // message is replaced by import_nft_error, and any other message is shown as is.
            if (apiException.message == StringUtils.getString(R.string.request_time)) {
                getView()?.showToast(StringUtils.getString(R.string.import_nft_error),true)
            } else {
                getView()?.showToast(apiException.message,true)
            }
        }
    }
}
