/*
 * Hands each WebView download to FileCheckUtil, which opens a matching viewer and loads documents
 * into the fragment's _web_view; the true/false result is ignored, so unmatched downloads do
 * nothing.
 */
package com.melsatia.org.util.web

import android.content.Context
import android.webkit.DownloadListener

import com.melsatia.kotlin.util.web.WebFragment
import com.melsatia.org.util.file.FileCheckUtil

class DownLoadWebListener(val context: Context, val _fragment: WebFragment): DownloadListener {
    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        FileCheckUtil.getFileIntent(context, url, _fragment._web_view)
    }
}
