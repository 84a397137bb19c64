/*
 * Drives the NFT screen through three flows: refreshing one token's metadata, loading source
 * labels, and paging the wallet's NFT list. A refresh picks its path by token type, asks WalletNft
 * for the token's URI, then fetches metadata from that URI and reports a true or false result for
 * a list position. Paging posts a JSON body, maps each returned item into an AuthNftDetailBean,
 * and hands results over only after the view confirms that the request's parameters still match.
 * Every result goes back through getView().
 */
package com.telnovia.wallet.ui.fragment.nft

import android.text.TextUtils
import android.util.Log
import com.android.common.base.BasePresenter
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ViewEvent
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.blankj.utilcode.util.StringUtils
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.api.WalletApi
import com.telnovia.wallet.bean.NftSource
import com.telnovia.wallet.bean.SevenSeaNetBean
import com.telnovia.wallet.util.WalletManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class NftPresenter :
    BasePresenter<INftContract.View>() {

    /**
     * Sent as pageSize in every list request body.
     */
    val pageSize = 10

    /**
     * Shows a loading dialog, then routes on the type string; any other type only hides the
     * loading dialog, so the view gets no result for that position.
     */
    fun refreshNft(currentItem: AuthNftDetailBean, position: Int) {
        Log.i("TAG", "refreshNft--->")
        getView()?.showLoading(StringUtils.getString(R.string.refreshing))
        if (currentItem.type == "NFTERC21") {
            // When ret is true, data holds the URI, which is passed through transferIpfsUrl before
            // the fetch; when ret is false, data holds the error text.
            WalletNft.getERC21NFT(currentItem.netUrl, currentItem.tokenId, currentItem.contactAddress) { ret: Boolean, contentLen: Boolean, data: String ->
                if (ret) {
                    val url = WalletNft.transferIpfsUrl(data)
                    Log.i("TAG", "url---->$url")
                    request2(
                        WalletApi.instance.nftService.getNftData(url),
                        object : ViewEvent<NftInfo> {
                            override fun call(data: NftInfo) {
                                getView()?.showToast(ResUtils.getString(R.string.refresh_success))
                                // Success is judged only by a non-empty image field, so the
                                // success toast also appears when the reported result is false.
                                getView()?.refreshNftResult(!TextUtils.isEmpty(data.image), position)
                                getView()?.hideLoading()
                            }

                            override fun fail(e: ApiException?) {
                                e?.let {
                                    getView()?.showToast(it.message, true)
                                }
                                getView()?.hideLoading()
                            }

                            override fun callEmpty() {

                            }
                        })
                } else {
                    getView()?.hideLoading()
                    judgeErrorMessage(data, position)
                }
            }
        } else if (currentItem.type == "NFTERC1155") {
            WalletNft.getERC1155NFT(currentItem.netUrl, currentItem.tokenId, currentItem.contactAddress) { ret: Boolean, contentLen: Boolean, data: String ->
                if (ret) {
                    // The ERC-1155 path passes the returned data on as the metadata URL.
                    getNft1155data(
                        currentItem.netUrl,
                        currentItem.contactAddress,
                        currentItem.tokenId,
                        data,
                        position
                    )
                } else {
                    getView()?.hideLoading()
                    judgeErrorMessage(data, position)
                }
            }
        } else {
            getView()?.hideLoading()
        }

    }

    /**
     * Network-style messages (net_error, request_time, connect_common_error) are only shown as a
     * toast and leave the item's state unchanged; any other text reports a failed refresh for the
     * position.
     */
    fun judgeErrorMessage(data: String, position: Int) {
        if (data == StringUtils.getString(R.string.net_error) || data == StringUtils.getString(R.string.request_time) || data == StringUtils.getString(
                R.string.connect_common_error
            )
        ) {
            getView()?.showToast(data, true)
        } else {
            getView()?.refreshNftResult(false, position)
        }
    }

    fun getNft1155data(
        netUrl: String,
        contactAddress: String,
        tokenId: String?,
        url: String,
        position: Int
    ) {
        LogUtils.i("TAG", "getNft1155data---contentData-->$url")
        request2(
            WalletApi.instance.nftService.get1155NftData(url),
            object : ViewEvent<NftInfo1155> {
                override fun call(data: NftInfo1155) {
                    LogUtils.i("TAG", "NftInfo1155--->$data")
                    getView()?.refreshNftResult(true, position)
                    getView()?.hideLoading()
                }

                override fun fail(e: ApiException?) {
                    if (e != null) {
                        // A 404 marks the item as failed without a toast; other codes only show a
                        // toast and leave the item's state as it was.
                        if (e.code == 404) {
                            getView()?.refreshNftResult(false, position)
                        } else {
                            getView()?.showToast(e.message, true)
                        }
                        LogUtils.i("TAG", "data-getNft1155data-->${e.message}")
                        getView()?.hideLoading()
                    }
                }

                override fun callEmpty() {

                }
            })
    }

    /**
     * Custom self chains fetch labels from the server; every other chain gets an empty list at
     * once, with no network call.
     */
    fun loadNftLabel() {
        if (GlobalSpUtil.getDefaultChain().isCustomSelfChain) {
            request(
                WalletApi.instance.walletService.getNftSource(),
                object : ViewEvent<List<NftSource>> {
                    override fun call(data: List<NftSource>) {
                        getView()!!.loadNftLabelSuccess(data.toMutableList())
                    }

                    override fun callEmpty() {
                        getView()!!.loadNftLabelFail()
                    }

                    override fun fail(e: ApiException) {
                        getView()!!.loadNftLabelFail()
                    }

                })
        } else {
            getView()!!.loadNftLabelSuccess(ArrayList())
        }

    }

    fun loadSevenSeaNft(page: Int, source: String, type: Int) {
        // Address and chain id are captured before the request so that the callbacks can ask the
        // view whether any of these values has changed since.
        val address = WalletManager.getInstance().curWalletAddress
        val chainId = GlobalSpUtil.getDefaultNetID()
        request(
            WalletApi.instance.walletService.getSevenSeaNft(
                getRequestBody(type, page, address)
            ), object : ViewEvent<SevenSeaNetBean> {

                override fun call(data: SevenSeaNetBean) {
                    Log.d("http", "source,type=>[$source,$type]")
                    // A true result means the response belongs to an older selection, so it is
                    // dropped.
                    if (getView()!!.isChangeRequestType(
                            source,
                            type,
                            chainId,
                            address,
                            page
                        )
                    ) {
                        return
                    }
                    // An empty or missing list counts as failure; page == 1 tells the view whether
                    // the first page failed.
                    if (data?.list.isNullOrEmpty()) {
                        getView()!!.loadAuthFail(page == 1)
                    } else {
                        analysisSevenSeaBean(page, source, type, chainId, address, data?.list!!)
                    }

                }

                override fun callEmpty() {
                    if (!getView()!!.isChangeRequestType(
                            source,
                            type,
                            chainId,
                            address,
                            page
                        )
                    ) {
                        getView()?.loadAuthFail(page == 1)
                    }
                }

                override fun fail(e: ApiException) {
                    if (!getView()!!.isChangeRequestType(
                            source,
                            type,
                            chainId,
                            address,
                            page
                        )
                    ) {
                        getView()?.loadAuthFail(page == 1)
                    }
                }

            }
        )
    }

    /**
     * Produces JSON such as {walletAddress, netId, page: 2, pageSize: 10}; type is added only when
     * it is positive, so 0 or a negative value leaves the field out.
     */
    fun getRequestBody(
        type: Int,
        page: Int,
        address: String
    ): RequestBody {
        val chain = GlobalSpUtil.getDefaultChain()
        val chainId = chain.net_id
        val paramMap = mutableMapOf(
            Pair("walletAddress", address),
            Pair("netId", chainId.toInt()),
            Pair("page", page),
            Pair("pageSize", pageSize)
        )
        if (type > 0) {
            paramMap["type"] = type
        }
        val jsonObject = JSONObject(paramMap)
        return jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Overwritten with the size of the latest mapped batch.
     */
    var count = 0
    /**
     * netUrl and uri both take the item's uri, and netId is read again from the current default
     * network rather than taken from the captured chainId.
     */
    fun analysisSevenSeaBean(
        page: Int,
        source: String,
        type: Int,
        chainId: Int,
        address: String,
        data: List<SevenSeaNftBean>
    ) {
        val bean = ArrayList<AuthNftDetailBean>()
        count = data.size
        data.forEach { item ->
            val authDetailBean = AuthNftDetailBean()
            authDetailBean.tokenId = item.tokenId
            authDetailBean.walletAddress = item.walletAddress
            authDetailBean.contactAddress = item.contractAddress
            authDetailBean.netUrl = item.uri
            authDetailBean.netId = GlobalSpUtil.getDefaultNetID().toString()
            authDetailBean.isActive = true
            authDetailBean.uri = item.uri
            // With no metaData, image, name and nameCn keep the bean's defaults.
            if (item.metaData != null) {
                authDetailBean.image = item.metaData.image
                authDetailBean.name = item.metaData.name
                authDetailBean.nameCn = item.metaData.nameZh
            }
            bean.add(authDetailBean)
        }
        getView()?.let {
            // Staleness is checked again after mapping, just before the page is handed to the
            // view.
            if (!it.isChangeRequestType(source, type, chainId, address, page)) {
                it.loadSevenSeaSuccess(bean, page == 1)
            }
        }
    }

}
