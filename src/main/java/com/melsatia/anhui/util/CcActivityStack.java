/*
 * One shared list, reached through create(), which returns the same instance every time instead of
 * building one.
 */
package com.melsatia.anhui.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, each added as it starts, so that all can be closed at once (at sign-out).
 */
public class CcActivityStack {

    private static final CcActivityStack INSTANCE = new CcActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static CcActivityStack create() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Walks backward so removing an entry doesn't skip the next; finished or destroyed screens
        // are dropped before the new one is added.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity old = activities.get(i);
            if (old.isFinishing() || old.isDestroyed()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    /** Finishes every screen still open and forgets them all. */
    public void finishAllActivity() {
        // The list is cleared after the loop, not during it, so finishing screens while iterating
        // is allowed.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
