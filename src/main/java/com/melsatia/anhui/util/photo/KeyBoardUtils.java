/*
 * Hides the soft keyboard through InputMethodManager, using the window token of a given edit box
 * or of the activity's focused view.
 */
package com.melsatia.anhui.util.photo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Closes the soft keyboard.
 */
public class KeyBoardUtils {

    /** Closes the keyboard that the edit box opened. */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Closes the keyboard of the screen (the context's activity), whichever view has it. */
    public static void closeSoftInput(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException. With no focused
        // view, nothing is hidden.
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
