/*
 * One shared loader, made on the first getIns call and kept for the life of the process. It keeps
 * the application context, so a screen's context passed to getIns is not retained. Each display
 * call starts a Glide request tied to that application context.
 */
package com.melsatia.anhui.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Pictures from the web or from a file into ImageViews, through Glide.
 */
public class CcImageLoaderUtil {

    private static CcImageLoaderUtil instance;

    private final Context context;

    private CcImageLoaderUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CcImageLoaderUtil getIns(Context context) {
        if (instance == null) {
            instance = new CcImageLoaderUtil(context);
        }
        return instance;
    }

    public void display(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /** The default picture shows while the url loads and when it can't be had. */
    public void display(String url, ImageView view, int defaultImage) {
        Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage).into(view);
    }

    public void displayLocPath(String path, ImageView view) {
        // path is a local file path, wrapped in a File so Glide reads it from disk.
        Glide.with(context).load(new File(path)).into(view);
    }
}
