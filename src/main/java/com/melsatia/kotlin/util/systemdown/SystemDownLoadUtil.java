/*
 * Hands a URL to the system DownloadManager, which fetches it in the background into the public
 * Downloads directory and shows a notification during and after the download.
 */
package com.melsatia.kotlin.util.systemdown;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

public class SystemDownLoadUtil {
    public static void _download(Context context,String url,String contentDisposition,String mimeType) {
        // The Request constructor throws IllegalArgumentException for URLs whose scheme is not
        // http or https.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        //推测文件名
        String fileName = URLUtil.guessFileName(url, contentDisposition,mimeType);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id returned by enqueue is discarded, so the download cannot be queried or
        // removed later through it.
        dm.enqueue(request);
    }
}
