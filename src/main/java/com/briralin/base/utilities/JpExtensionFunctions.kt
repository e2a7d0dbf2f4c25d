package com.briralin.base.utilities

import android.text.Spanned
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray

/**
 * Parse HTML, adding an extra line break before the English translation part of example sentence
 */
fun String.parseEGsentences(): Spanned? {
    var spanned: Spanned? = null
    try {
        // The match ignores case. The "(english" form has its parenthesis replaced too, so
        // "(english)" becomes "English:)".
        val initializedHtml = this.replace("<br /><i>English:", "<br /><br /><i>English:", true)
        .replace("<br /><i>(english", "<br /><br /><i>English:", true)
        spanned = JpUtil.parseHtml(initializedHtml)
    } catch (ex: Exception) {
        Logga.e("parseEGsentences error: ${ex.localizedMessage}")
    }
    // Null when HTML parsing throws.
    return spanned
}

/**
 * Parse date time string formatted in MySQL format "yyyy-MM-dd HH:mm:ss" into Date object
 */
fun String.parseMySQLDate(): Date? {
    var date: Date? = null
    try {
        // Locale.US keeps month and digit parsing independent of the device locale. The time is
        // read in the device's default time zone. Unparseable input gives null.
        date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(this)
    } catch (ex: Exception) {
        Logga.e("MySQL date conversion error: ${ex.localizedMessage}")
    }
    return date
}

fun Date.prettyDate(): String {
    return SimpleDateFormat("MMMM d, yyyy", Locale.US).format(this)
}

fun JSONArray.toIntList(): List<Int>? {
    var lstInt: ArrayList<Int>? = null
    try {
        // The list is created before reading starts. If an element can't be read as an Int, the
        // elements before it are returned and the rest are dropped.
        lstInt = ArrayList(length())
        for (i in 0 until length()) {
            lstInt.add(getInt(i))
        }
    } catch (ex: Exception) {
        Logga.e(ex)
    }
    return lstInt
}
