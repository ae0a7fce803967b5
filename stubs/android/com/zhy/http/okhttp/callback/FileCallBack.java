// Stand-in for okhttputils' FileCallBack (library not served): writes the body to destDir/destName, reporting
// the share written so far through inProgress.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (total > 0) {
                    final float progress = written * 1f / total;
                    OkHttpUtils.getMainHandler().post(() -> inProgress(progress));
                }
            }
        }
        // With an unknown length, this stub reports no share while writing and a single 1 at the
        // end. okhttputils posts the sum over contentLength after every chunk, so there the share
        // comes out negative.
        if (total <= 0) {
            OkHttpUtils.getMainHandler().post(() -> inProgress(1f));
        }
        return file;
    }
}
