/*
 * Attaches a TextWatcher to an amount field that limits input to intLength digits before the dot
 * and pointLength digits after it. It also removes a leading zero that is not followed by a dot
 * and puts "0" in front of a leading dot. onTextChanged does the trimming by calling setText,
 * which fires the watcher again on the shortened text. afterTextChanged handles the leading dot
 * and reports the current text to onTextChange.
 */
package com.telnovia.wallet.ui.activity.transfercoin

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.android.common.utils.LogUtils

object EditTextAmountFormatUtils {
    /**
     * 小数点前保留intLength位，小数点后保留pointLength位
     * @param editText 需要设置的EditText
     */
    @SuppressLint("SetTextI18n")
    fun afterDotTwo(
        editText: EditText, intLength: Int = 9, pointLength: Int = 6,
        onTextChange: ((inputText: String) -> Unit)? = null,
    ) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val temp = s.toString()
                var editableTemp = temp
                if (editableTemp.contains(".")) {
                    LogUtils.i("TAG", "indexOf.-->" + editableTemp.indexOf("."))
                    // With intLength 9, "1234567890.5" has its dot at index 10, so it becomes
                    // "123456789" + ".5".
                    if (editableTemp.indexOf(".") > intLength) {
                        // 小数点前只保留intLength位
                        val str1 = editableTemp.substring(0, intLength)
                        val str2 = editableTemp.substring(editableTemp.indexOf("."))
                        editableTemp = str1 + str2
                        LogUtils.i("TAG", "onTextChanged---s--->$editableTemp")
                        editText.setText(editableTemp)
                        editText.setSelection(editText.text.length)
                    }
                } else {
                    // With no dot and intLength 9, "1234567890" is cut to "123456789".
                    val num = editableTemp.length // 不含小数点的字符串长度
                    // editText 限制只能输入intLength位
                    if (num > intLength) {
                        editableTemp = s.subSequence(0, intLength).toString()
                        editText.setText(editableTemp)
                        editText.setSelection(editText.text.length)
                    }
                }
                // 输入数字限制到小数点后pointLength位
                if (editableTemp.contains(".") && editableTemp.length - 1 - editableTemp.indexOf(".") > pointLength) {
                    editableTemp = editableTemp.substring(
                        0,
                        editableTemp.indexOf(".") + 1 + pointLength)
                    editText.setText(editableTemp)
                    editText.setSelection(editText.text.length)
                }
                // "05" has a second character that is not a dot, so it becomes "5" with the cursor
                // at 1; "0.5" and a lone "0" are kept.
                if (editableTemp.startsWith("0")) {
                    var start1 = editableTemp.indexOfFirst { it > ' ' }
                    var end1 = editableTemp.indexOfLast { it > ' ' }

                    if (editableTemp.subSequence(start1, end1 + 1).toString().length > 1) {
                        //第二位不为点,不允许输入
                        val s1 = editableTemp.substring(1, 2)
                        if (s1 != ".") {
                            editText.setText(editableTemp.subSequence(1, editableTemp.length))
                            editText.setSelection(1)
                            return
                        }
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Reads the field rather than s and trims it, so any rewrite made in onTextChanged
                // is already applied.
                var editableTemp = editText.text.toString().trim( )

                if (!TextUtils.isEmpty(editableTemp)) {
                    //第一位是小数点，则前面补0
                    if (editableTemp.substring(0, 1) == ".") {
                        editableTemp = "0$editableTemp"
                        editText.setText(editableTemp)
                        val length: Int = editText.text.toString().length
                        if (length == 2) {
                            editText.setSelection(length)
                        } else {
                            editText.setSelection(1)
                        }
                        onTextChange?.invoke(editText.text.toString())
                        return
                    }
                }
                // Also called for empty input, so listeners receive "".
                onTextChange?.invoke(editableTemp)
            }
        })
    }

}
