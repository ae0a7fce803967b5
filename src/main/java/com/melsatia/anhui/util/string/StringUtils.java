/*
 * Removes markup in two regex passes, whole script or style blocks first, so
 * "<b>Hi</b><script>x</script>" gives "Hi".
 */
package com.melsatia.anhui.util.string;

/**
 * Texts that the server sends as HTML.
 */
public class StringUtils {

    /** The text without its HTML tags (script and style blocks go whole), trimmed. */
    public static String delHTMLTag(String html) {
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
                .replaceAll("<[^>]+>", "")
                .trim();
    }
}
