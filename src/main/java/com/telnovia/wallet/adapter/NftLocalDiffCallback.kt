package com.telnovia.wallet.adapter

import android.text.TextUtils
import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import com.telnovia.dao.entity.AuthNftDetailBean

/**
 * Items count as the same NFT only when contract address, token id and image all match.
 * TextUtils.equals treats two nulls as equal, so beans with missing fields still match.
 */
class NftLocalDiffCallback :DiffUtil.ItemCallback<AuthNftDetailBean>(){
    override fun areItemsTheSame(
        oldItem: AuthNftDetailBean,
        newItem: AuthNftDetailBean
    ): Boolean {
        return (TextUtils.equals(
            oldItem.contactAddress,
            newItem.contactAddress
        ) && TextUtils.equals(
            oldItem.tokenId,
            newItem.tokenId
        ) && TextUtils.equals(
            oldItem.image,
            newItem.image
        )).also {
            Log.d("myth","NftLocalDiffCallback2 areItemsTheSame=>$it")
        }
    }

    /**
     * Checks the same three fields as areItemsTheSame and also that both are the same bean (it has
     * no equals), so a row given a new bean is rebound.
     */
    override fun areContentsTheSame(
        oldItem: AuthNftDetailBean,
        newItem: AuthNftDetailBean
    ): Boolean {
        return (TextUtils.equals(
            oldItem.contactAddress,
            newItem.contactAddress
        ) && TextUtils.equals(
            oldItem.tokenId,
            newItem.tokenId
        ) && TextUtils.equals(
            oldItem.image,
            newItem.image
        ) && oldItem == newItem).also {
            Log.d("myth","NftLocalDiffCallback2 areContentsTheSame=>$it")
        }
    }
}
