package com.telnovia.wallet.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One choice of a selection list: the text shown and whether it is the current choice.
 */
@Parcelize
data class SelectBean(val display: String, var isSelect: Boolean) : Parcelable
