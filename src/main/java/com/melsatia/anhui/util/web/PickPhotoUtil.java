/*
 * Links a web page's file chooser to WebPickPhotoUtil. The public static fields hold the page's
 * pending callback and the camera photo path, so code outside this class can read and answer them
 * after a pick. The instance methods only forward to the picker built for the given activity.
 */
package com.melsatia.anhui.util.web;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.ComponentActivity;

import com.melsatia.kotlin.util.web.WebPickPhotoUtil;

/**
 * A web page's file chooser: holds the page's waiting callback (the current or the old WebView form) until a picture
 * is chosen; the choosing is WebPickPhotoUtil's.
 */
public class PickPhotoUtil {

    /**
     * The current WebView form of the waiting callback; being one static field, it holds a single
     * pending request at a time.
     */
    public static ValueCallback<Uri[]> mFilePathCallback;
    /** Raw: the old WebView's chooser hands it over as ValueCallback<Uri> or as a ValueCallback of any type. */
    @SuppressWarnings("rawtypes")
    public static ValueCallback mFilePathCallback4;
    /** The photo that the camera took for the page. */
    public static String photoPath;

    private final WebPickPhotoUtil pick;

    public PickPhotoUtil(ComponentActivity activity) {
        pick = new WebPickPhotoUtil(activity);
    }

    /** Asks for a camera shot or a picture from the album. */
    public void promptDialog() {
        pick.promptDialog();
    }

    public void openFileManager() {
        pick.openFileManager();
    }
}
