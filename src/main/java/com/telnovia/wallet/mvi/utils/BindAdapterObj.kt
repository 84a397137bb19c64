package com.telnovia.wallet.mvi.utils

import android.text.InputFilter
import android.widget.EditText
import androidx.databinding.BindingAdapter

object BindAdapterObj {

    /**
     * With limit, typed or pasted characters other than letters, digits and spaces are dropped.
     * The filter is added after the view's own filters.
     */
    @JvmStatic
    @BindingAdapter("limitInputSpecialSymbol")
    fun setLimitInputSpecialSymbol(editText: EditText, limit: Boolean) {
        if (!limit) return
        val filter = InputFilter { source, start, end, _, _, _ ->
            val kept = source.subSequence(start, end).filter { it.isLetterOrDigit() || it == ' ' }
            if (kept.length == end - start) null else kept
        }
        editText.filters = editText.filters + filter
    }
}
