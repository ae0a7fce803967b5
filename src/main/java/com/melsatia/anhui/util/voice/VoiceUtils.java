/*
 * Reads a voice clip's length from its media metadata through one shared instance. Remote
 * addresses and local paths use different data-source calls, and the retriever is released on
 * every path out, whether it succeeded or failed.
 */
package com.melsatia.anhui.util.voice;

import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

/**
 * Facts about the chat's voice messages.
 */
public class VoiceUtils {

    private static final VoiceUtils INSTANCE = new VoiceUtils();

    public static VoiceUtils getIns() {
        return INSTANCE;
    }

    /** How long the recording at the url (or file path) plays, in milliseconds; "0" when it can't be read. */
    public String getRingDuring(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any address beginning with http, https included, takes the network route with an
            // empty header map.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes back as a decimal string of milliseconds, for example "3200" for
            // a clip of 3.2 seconds.
            return duration == null ? "0" : duration;
        } catch (RuntimeException e) {
            return "0";
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // released or not, nothing more is read from it
            }
        }
    }
}
