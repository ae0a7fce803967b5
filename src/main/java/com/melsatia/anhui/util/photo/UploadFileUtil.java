/*
 * Sends the picked pictures as one multipart POST with OkHttp and reports the outcome to a single
 * listener. uploadFileByPath runs upload on the thread pool or on the calling thread. upload
 * reports a missing file, a success parsed into PicInfo by Gson, or a failure, each posted to the
 * main thread. onUploadFinally is posted after it in every case. The singleton keeps one listener,
 * so it must be set before an upload, and setting it again redirects uploads still running.
 */
package com.melsatia.anhui.util.photo;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.model.PicInfo;
import com.melsatia.anhui.util.model.SelPicInfo;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Uploads pictures to the kindergarten's server in one form (one part a picture, named by the given field names) and
 * tells the listener, on the main thread, how it went.
 */
public class UploadFileUtil {

    public interface OnUploadProcessListener {
        /** The server kept the pictures; its reply names them (url). */
        void onUploadSuccess(String key, PicInfo responseInfo);

        void onUploadFail(String error);

        /** A picture to upload is not there. */
        void onUploadNoFile(String error);

        /** After each upload, however it went. */
        void onUploadFinally();
    }

    /**
     * One shared instance, holding one client and one listener for every screen.
     */
    private static final UploadFileUtil INSTANCE = new UploadFileUtil();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Read only when a report runs on the main thread, so it must not be null by then.
     */
    private OnUploadProcessListener listener;

    public static UploadFileUtil getInstance() {
        return INSTANCE;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.listener = listener;
    }

    /** Uploads the files under the field names of the same index; in the background, or else in this thread. */
    public void uploadFileByPath(final List<SelPicInfo> files, final String url, final String[] fieldNames, boolean background) {
        Runnable upload = new Runnable() {
            @Override
            public void run() {
                upload(files, url, fieldNames);
                // Posted after upload returns, so the main handler delivers it after the result
                // report that upload posted.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUploadFinally();
                    }
                });
            }
        };
        if (background) {
            CcThreadPoolUtils.execute(upload);
        } else {
            // Without background, the upload blocks the caller until the server answers; the
            // reports still arrive through the main handler.
            upload.run();
        }
    }

    private void upload(List<SelPicInfo> files, String url, String[] fieldNames) {
        MultipartBuilder form = new MultipartBuilder().type(MultipartBuilder.FORM);
        // fieldNames must have at least as many entries as files, paired by index.
        for (int i = 0; i < files.size(); i++) {
            final File file = new File(files.get(i).path);
            // The first path that is not a regular file stops the whole upload before anything is
            // sent. Only that path is reported.
            if (!file.isFile()) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUploadNoFile(file.getPath());
                    }
                });
                return;
            }
            // Every part is declared image/jpeg, whatever the file holds.
            form.addFormDataPart(fieldNames[i], file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        String error;
        try {
            Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute();
            // The body is read in full before the status is checked, so a failure's text can go
            // into the error.
            String body = response.body().string();
            // Only a 2xx reply is parsed. A reply with success false, or an empty body that Gson
            // turns into null, falls through to the failure report.
            final PicInfo info = response.isSuccessful() ? new Gson().fromJson(body, PicInfo.class) : null;
            if (info != null && info.success) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUploadSuccess(info.id, info);
                    }
                });
                return;
            }
            // Example: a 500 reply with body "oops" reports "500 oops".
            error = response.code() + " " + body;
        } catch (IOException | JsonParseException e) {
            error = e.toString();
        }
        // Copied to a final local so that the posted Runnable can capture it.
        final String failure = error;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onUploadFail(failure);
            }
        });
    }
}
