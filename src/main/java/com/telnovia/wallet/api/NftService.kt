/*
 * Fetches NFT data from a URL given on each call, as @Url sets it; WalletApi adds no
 * TokenInterceptor for this interface.
 */
package com.telnovia.wallet.api

import com.telnovia.wallet.ui.fragment.nft.NftInfo
import com.telnovia.wallet.ui.fragment.nft.NftInfo1155
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Url

interface NftService {

    @GET
    fun getNftData(@Url url: String): Flowable<NftInfo>

    @GET
    fun get1155NftData(@Url url: String): Flowable<NftInfo1155>

}
