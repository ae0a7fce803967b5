/*
 * The fragment's whole view is a bare WebView created in onCreateView. Owners reach it through
 * _web_view, either to configure it directly or through set_web_url. They send the back key to
 * set_go_back. _web_view stays null until the view exists, so earlier calls do nothing.
 */
package com.melsatia.kotlin.util.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

/**
 * The web page of a screen: a WebView that keeps the links it opens, with the screen's page clients.
 */
class WebFragment : Fragment() {

    var _web_view: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _web_view = WebView(inflater.context)
        return _web_view
    }

    fun set_web_url(_url: String, _chrome_client: WebChromeClient?, _java_script: Boolean,
                    _client: WebViewClient? = null, _download: DownloadListener? = null) {
        _web_view?.apply {
            settings.javaScriptEnabled = _java_script
            // A plain WebViewClient keeps the links a page opens inside this WebView instead of
            // handing them to a browser.
            webViewClient = _client ?: WebViewClient()
            webChromeClient = _chrome_client ?: WebChromeClient()
            // Passing null clears any download listener set earlier.
            setDownloadListener(_download)
            loadUrl(_url)
        }
    }

    /**
     * Back one page, or out of the screen from its first page.
     */
    fun set_go_back() {
        // The comparison with true treats a null view as having no history, so the screen closes.
        if (_web_view?.canGoBack() == true) {
            _web_view?.goBack()
        } else {
            activity?.finish()
        }
    }
}
