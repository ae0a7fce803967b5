/*
 * True only for a non-null string with at least one character; spaces count as text.
 */
package com.melsatia.anhui.util.photo;

/**
 * Checks on texts.
 */
public class CcStringUtil {

    /** Whether there is a text and it is not empty. */
    public static boolean checkNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
