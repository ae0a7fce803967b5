/*
 * Edit box limited to digits and to six characters. A text watcher broadcasts the text each time
 * it reaches six characters. deleteAll clears the box for a new try, and closeInputMethod hides
 * the keyboard.
 */
package com.melsatia.anhui.util.number;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The box for the verification code that the server sent by SMS: digits only; once the code's six digits are in, it
 * broadcasts them ("code_val", extra "code") to the screen that checks them.
 */
public class NumberInputView extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter cuts longer input, typed or pasted, to six characters, so the text can
        // reach exactly six but never pass it.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves six characters, so replacing one digit of a
                // full code sends the code again.
                if (s.length() == CODE_LENGTH) {
                    // setPackage keeps the broadcast inside this app.
                    getContext().sendBroadcast(new Intent("code_val").setPackage(getContext().getPackageName())
                            .putExtra("code", s.toString()));
                }
            }
        });
    }

    public void deleteAll() {
        // Empties the box; at length zero no broadcast is sent.
        setText("");
    }

    public void closeInputMethod() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
