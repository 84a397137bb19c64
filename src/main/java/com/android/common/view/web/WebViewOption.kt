package com.android.common.view.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What WebActivity shows: the page's url, the title (the page's own title when null), and whether
 * the loading bar is indeterminate or follows the page's progress. It travels as a Parcelable under
 * the extra "extra_options".
 */
@Parcelize
class WebViewOption @JvmOverloads constructor(
    var indeterminate: Boolean = true,
    var url: String? = null,
    var title: String? = null
) : Parcelable
