/*
 * Hands every WebView navigation to FileCheckUtil.getFileIntent. When it returns true, the
 * navigation counts as handled and the URL is not loaded; otherwise the default WebViewClient
 * decision applies. One overload takes the request object and the other takes the plain URL
 * string.
 */
package com.melsatia.anhui.util.web

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.org.util.file.FileCheckUtil

class FileWebClient(val context: Context, val _fragment: WebFragment) : WebViewClient() {

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // request!! throws if the WebView passes a null request.
        val res = FileCheckUtil.getFileIntent(context, request!!.url.toString(), view)
        return if (!res) {
            super.shouldOverrideUrlLoading(view, request)
        } else {
            res
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null URL is checked as an empty string instead of failing.
        val res = FileCheckUtil.getFileIntent(context, url ?: "", view)
        return if (!res) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            res
        }
    }

}
