/*
 * Declares the main wallet backend calls as RxJava Flowables of RespBase: exchange rates, paged
 * transaction history, NFT queries, network and token lists, gas fees, DApp lists and search, the
 * version check and the risky-domain lookup. WalletApi builds this interface with
 * TokenInterceptor, so each request to the wallet host is signed and its JSON body encrypted. Each
 * Flowable is cold: nothing is sent until subscription, and each subscription sends its own
 * request. It then emits one item, or an HttpException error on a non-2xx reply.
 */
package com.telnovia.wallet.api

import com.android.common.network.base2.RespBase
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.entity.TransHexEntity
import com.telnovia.wallet.bean.AppVersionBean
import com.telnovia.wallet.bean.DappItem
import com.telnovia.wallet.bean.DappSearchBean
import com.telnovia.wallet.bean.NftAuthBean
import com.telnovia.wallet.bean.NftSource
import com.telnovia.wallet.bean.OkLinkApiBean
import com.telnovia.wallet.bean.SevenSeaNetBean
import com.telnovia.wallet.bean.TestNetBean
import com.telnovia.wallet.bean.TransDetailBean
import com.telnovia.wallet.bean.TransListBean
import com.telnovia.wallet.ui.activity.broswer.DangerUrlData
import com.telnovia.wallet.ui.activity.custom_miner_fee.FeeData
import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import io.reactivex.rxjava3.core.Flowable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every method declares Content-Type application/json. For calls that take a body, this overrides
 * the RequestBody's own type, so TokenInterceptor sees "application/json" even on a body built as
 * text/plain and takes its encryption branch. Calls with no body, such as selectMarket, getGasFee
 * or the GET listOkLinkApiKey, reach TokenInterceptor with a null body and go through
 * toEncryptURL, so they are sent as POST with an encrypted empty body. Paged, search and query
 * calls take a prebuilt RequestBody, so callers serialize their own JSON. Paths are relative,
 * resolved against the base URL that WalletApi passes.
 */
interface WalletService {

    /**
     * 获取汇率
     */
    @POST("market/selectAll")
    @Headers("Content-Type:application/json")
    fun selectMarket(
    ): Flowable<RespBase<MarketPriceInfo>>


    /**
     * 分页获取历史 交易记录
     */
    @POST("transaction/paging")
    @Headers("Content-Type:application/json")
    fun listHistoryTranRecord(@Body body: RequestBody): Flowable<RespBase<TransListBean>>


    /**
     * 分页 查询NFT数据
     */
    @POST("nft-query/paging")
    @Headers("Content-Type:application/json")
    fun listAuthNftItem(@Body body: RequestBody): Flowable<RespBase<NftAuthBean>>


    /**
     *  添加交易记录
     */
    @POST("transaction/add")
    @Headers("Content-Type:application/json")
    fun addTransRecorder(@Body body: RequestBody): Flowable<RespBase<TransHexEntity>>


    /**
     * OKLink 开关状态 apiKey
     */
    @GET("rpc-token/get")
    @Headers("Content-Type:application/json")
    fun listOkLinkApiKey(): Flowable<RespBase<OkLinkApiBean>>


    /**
     * 显示所有的 网络列表
     */
    @GET("network-list/selectAll")
    @Headers("Content-Type:application/json")
    fun listNetWorkList(): Flowable<RespBase<List<NetTypeBean>>>


    /**
     *  查询币种
     */
    @POST("token-list/selectAll")
    @Headers("Content-Type:application/json")
    fun queryCurrencyList(@Body requestBody: RequestBody): Flowable<RespBase<List<CurrencyCoinInfoEntity>>>


    /**
     *  获取后台gas费接口
     */
    @POST("transaction/gas")
    @Headers("Content-Type:application/json")
    fun getGasFee(): Flowable<RespBase<FeeData>>

    /**
     * 获取七海NFT 数据列表
     */
    @POST("nft-query/ownedNew")
    @Headers("Content-Type:application/json")
    fun getSevenSeaNft(@Body body: RequestBody): Flowable<RespBase<SevenSeaNetBean>>


    /**
     * 获取内部测试版本
     */
    @POST("sys-config/opt/plan")
    @Headers("Content-Type:application/json")
    fun getInternalTestConfig(@Body body: RequestBody): Flowable<RespBase<TestNetBean>>


    /**
     * 查询 交易列表
     */
    @POST("transaction/getBatch")
    @Headers("Content-Type:application/json")
    fun addOrSearchTranRecord(@Body body: RequestBody): Flowable<RespBase<List<TransDetailBean>>>


    /**
     * Dapp 热门搜索+热门应用
     */
    @POST("dapp-explore/list")
    @Headers("Content-Type:application/json")
    fun loadHotDappSearch(): Flowable<RespBase<List<DappItem>>>


    /**
     * Dapp 搜索接口
     */
    @POST("dapp-explore/search")
    @Headers("Content-Type:application/json")
    fun searchDapp(@Body body: RequestBody): Flowable<RespBase<DappSearchBean>>


    /**
     * Dapp 首页的推荐应用列表
     */
    @POST("dapp-explore/recommend")
    @Headers("Content-Type:application/json")
    fun loadRecommendDapp(): Flowable<RespBase<List<DappItem>>>


    /**
     * NFT 来源
     */
    @GET("nft-query/config")
    @Headers("Content-Type:application/json")
    fun getNftSource(): Flowable<RespBase<List<NftSource>>>


    /**
     * 检测 更新接口
     */
    @POST("app-version/selectAppVersion")
    @Headers("Content-Type:application/json")
    fun checkVersion(@Body body: RequestBody): Flowable<RespBase<AppVersionBean>>

    /**
     * 浏览器域名危险检测
     */
    @POST("dapp-risk/getDappType")
    @Headers("Content-Type:application/json")
    fun getDangerUrlData(@Body body: RequestBody): Flowable<RespBase<DangerUrlData>>

}
