/*
 * Appends timestamped error lines to log/ethLog.txt under the app's internal files directory,
 * creating the folder and file on demand. Each entry reads "yyyy-MM-dd HH:mm:ss message" and ends
 * with CRLF, using the device locale.
 */
package com.telnovia.wallet.util.log

import android.content.Context
import com.android.common.utils.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AppLog {
    fun writeError(context: Context, log: String) {
        val logRoot = getLogRoot(context)
        val text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            .format(Date().time) + " " + log + "\r\n"
        val file = File(logRoot, "ethLog.txt")
        // If the file cannot be created, the entry is dropped silently.
        if (FileUtils.createOrExistsFile(file)) FileUtils.writeFileFromString(file, text, true)
    }

    fun getLogRoot(context: Context): File {
        val file = File(context.filesDir, "log")
        if (!file.exists()) file.mkdirs()
        return file
    }
}
