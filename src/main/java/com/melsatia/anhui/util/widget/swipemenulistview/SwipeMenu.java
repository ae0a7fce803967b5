/*
 * An ordered holder of a row's menu items; the list view reads the package-private list directly
 * when it builds the buttons.
 */
package com.melsatia.anhui.util.widget.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons behind a row of a SwipeMenuListView, from left to right.
 */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
