/*
 * Called once for each newly built row view, not once for each list position.
 */
package com.melsatia.anhui.util.widget.swipemenulistview;

/**
 * Fills the menu that a row of a SwipeMenuListView shows when it is swiped to the left.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
