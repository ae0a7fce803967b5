package com.melsatia.org.util.file

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

import hzkj.hzkj_data_library.ui.video.VideoPlayActivity

object FileCheckUtil {
    fun getFileIntent(context: Context, path: String, webView: WebView?): Boolean {
        when {
            // Checks run in order and the first match wins; matching is case-sensitive, so
            // "photo.JPG" falls through to false.
            path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg")
                    || path.endsWith(".bmp") || path.endsWith(".gif") -> context.startActivity(Intent(context, GifViewActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("url", path))
            path.endsWith(".gif") -> context.startActivity(Intent(context, GifViewActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("url", path))
            path.startsWith("http://res.docs-host.example") && (path.endsWith(".doc") || path.endsWith(".docx")
                    || path.endsWith(".xls") || path.endsWith(".xlsx")
                    || path.endsWith(".wps") || path.endsWith(".et")
                    || path.endsWith(".pdf") || path.endsWith(".ppt")
                    || path.endsWith(".pptx") || path.endsWith(".pps")
                    || path.endsWith(".dps")) -> {
                // office documents are previewed through the ow365 online viewer
                if (path.contains("https://")) {
                    val url = "http://ow365.cn/?i=YOUR_OW365_ID&ssl=1&furl=$path"
                    webView?.loadUrl(url)
                } else {
                    val url = "http://ow365.cn/?i=YOUR_OW365_ID&furl=$path"
                    webView?.loadUrl(url)
                }
            }
            path.endsWith(".mp3") || path.endsWith(".wma") -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("oneshot", 0)
                intent.putExtra("configchange", 0)
                intent.setDataAndType(Uri.parse(path), "audio/*")
                context.startActivity(intent)
            }
            path.endsWith(".wmv") || path.endsWith(".mp4")
                    || path.endsWith(".flv") || path.endsWith("rmvb")
                    || path.endsWith("avi") || path.endsWith(".swf") -> {
                val intent = Intent(context, VideoPlayActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The path is passed to the player under the "_video_path" extra key.
                intent.putExtra("_video_path", path)
                context.startActivity(intent)
            }
            else -> return false
        }
        return true
    }
}
