/*
 * Intercepts link navigation in the WebView: both shouldOverrideUrlLoading overloads pass the URL
 * to FileCheckUtil.getFileIntent. A true result is treated as handled, so the WebView does not
 * load the link. A false result falls back to the default WebViewClient behavior.
 */
package com.melsatia.kotlin.util.web

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melsatia.org.util.file.FileCheckUtil

/**
 * function:文件下载管理
 */
class WebFileClient(val context: Context, val _fragment: WebFragment) : WebViewClient() {


    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL is checked as an empty string.
        val _load = FileCheckUtil.getFileIntent(context, request?.url?.toString() ?: "", view)

        if (!_load) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        return _load
    }

    /**
     * This older overload takes the URL as a string and makes the same decision as the
     * request-based one above.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val _load = FileCheckUtil.getFileIntent(context, url ?: "", view)
        if (!_load) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        return _load
    }
}
