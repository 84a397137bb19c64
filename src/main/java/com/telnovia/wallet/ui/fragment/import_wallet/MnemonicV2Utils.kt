/*
 * Normalizes a space-separated word list by dropping empty pieces, so leading, trailing and
 * repeated spaces collapse, e.g. "  a  b " becomes "a b".
 */
package com.telnovia.wallet.ui.fragment.import_wallet

import android.text.TextUtils

object MnemonicV2Utils {

    fun formatWorldList(world:String):String{
        val worldList = world.split(" ")
        return worldList.filter {
            !TextUtils.isEmpty(it)
        }.joinToString(" ")
    }
}
