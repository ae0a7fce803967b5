// Stand-in for AutoCompleteSearchView (library not served): the app uses it as a menu action view through the
// members it inherits from the AppCompat SearchView.
package com.amsen.par.searchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

public class AutoCompleteSearchView extends SearchView {

    public AutoCompleteSearchView(Context context) {
        super(context);
    }

    public AutoCompleteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
