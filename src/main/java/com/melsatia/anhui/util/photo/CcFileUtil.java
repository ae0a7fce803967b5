/*
 * Names a folder under the JVM's temp directory and deletes it, together with everything in it,
 * when cleared.
 */
package com.melsatia.anhui.util.photo;

import java.io.File;

/**
 * The folder of the pictures made ready for an upload, emptied when the upload is over.
 */
public class CcFileUtil {

    public static final String fileTemporaryDir = System.getProperty("java.io.tmpdir") + File.separator + "upload_pictures";

    /** Deletes the file, or the folder with all that it holds. */
    public static void deleteFile(File file) {
        // listFiles gives null for a plain file or a missing path, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Children go first because File.delete fails on a folder that still holds anything.
        // Failures are ignored.
        file.delete();
    }

    public static void clearTemFile() {
        deleteFile(new File(fileTemporaryDir));
    }
}
