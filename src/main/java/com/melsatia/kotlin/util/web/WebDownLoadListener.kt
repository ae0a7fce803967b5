/*
 * Hands every download the WebView starts to FileCheckUtil.getFileIntent, passing the URL and the
 * fragment's web view and ignoring the mime type, size and headers.
 */
package com.melsatia.kotlin.util.web

import android.content.Context
import android.webkit.DownloadListener

import com.melsatia.org.util.file.FileCheckUtil

/**
 * function:进入文件管理
 */
class WebDownLoadListener(val context: Context, val _fragment: WebFragment) : DownloadListener {

    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        FileCheckUtil.getFileIntent(context, url, _fragment._web_view)
    }
}
