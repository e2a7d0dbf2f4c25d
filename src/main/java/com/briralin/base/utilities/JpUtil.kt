package com.briralin.base.utilities

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.webkit.MimeTypeMap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object JpUtil {

    fun Context.findActivity(): Activity {
        var ctx = this
        // Walks the chain of base contexts. A plain application context has no Activity, so this
        // throws.
        while( ctx is ContextWrapper) {
            if(ctx is Activity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        throw IllegalStateException("no activity")
    }

    /**
     * This function converts pixel to density pixel
     * @param px pixel value
     * @param context context
     * @return dp value
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        // dp = px / (densityDpi / 160). For example, 1080 px at 480 dpi gives 1080 / 3 = 360 dp.
        return px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Returns the width of the window in dp, or 0 on error.
     */
    fun getWindowWidth_dpi(activity: Activity): Float {
        var widthValue = 0f
        try {
            val displayMetrics = DisplayMetrics()
            // Reads the pixel width of the window's default display before converting it to dp.
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            widthValue = convertPixelsToDp(displayMetrics.widthPixels.toFloat(), activity)
        } catch (e: Exception) {
            Logga.e(e)
        }
        return widthValue
    }

    /**
     * Check if network connection available
     * @param context ApplicationContext is ideal, else subclassed Activity context
     * @return Boolean
     */
    fun isConnectedtoInternet(context: Context): Boolean {
        val conMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = conMgr.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, which gives false.
        return netInfo != null && netInfo.isConnected
    }

    /**
     * Parse html
     * @param str html string to instantiate type Spanned
     * @return Spanned with HTML formatting
     */
    fun parseHtml(str: String): Spanned {
        // Html.fromHtml with a flags argument needs API 24 or later.
        return Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
    }

    /**
     * return Date in pretty format -- MMMM d, yyyy
     */
    fun prettyDate(date: Date?): String {
        var pretty = ""
        if (date != null) {
            // Null gives an empty string. The month is spelled out in English and the day has no
            // leading zero.
            pretty = SimpleDateFormat("MMMM d, yyyy", Locale.US).format(date)
        }
        return pretty
    }

    /**
     * Parse date time string formatted in MySQL format "yyyy-MM-dd HH:mm:ss"
     * @return [java.util.Date]
     */
    fun parseMySQLDate(date_str: String): Date? {
        var date: Date? = null
        try {
            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date_str)
        } catch (ex: Exception) {
            Logga.e("MySQL date conversion error: ${ex.localizedMessage}")
        }
        return date
    }

    fun getMimeType(url: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // Returns null when the URL has no extension or the extension has no known MIME type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
