package com.melsatia.anhui.util.photo;

/**
 * What a GestureDetector reports its slides to; no gesture of the app reports yet, so it names no callback.
 */
public interface OnGestureListener {
}
