/*
 * Builds a view intent for a file. The MIME type comes from the name's extension and the content
 * uri from the app's FileProvider, with read permission granted to the app that opens it.
 */
package com.melsatia.anhui.util.file;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import hzkj.hzkj_data_library.base.global.GlobalBaseKt;

/**
 * Opens a downloaded file in the app that shows its type.
 */
public class OpenFiles {

    /** The intent that views the file, or null when its type (by its extension) is not known. */
    public static Intent getFileIntent(String path) {
        String name = new File(path).getName();
        // Without a dot, lastIndexOf gives -1, so the whole lowercased name is looked up. "a.PDF"
        // looks up "pdf".
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        if (type == null) {
            return null;
        }
        Context context = GlobalBaseKt.get_app_context();
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, "anhui.hwazhan.fileprovider", new File(path)), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
