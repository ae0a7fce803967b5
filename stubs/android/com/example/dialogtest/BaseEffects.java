// Stand-in for the dialog effects' BaseEffects (a local copy of a library, not served at this package): a set
// of view property animations started on the given view.
package com.example.dialogtest;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseEffects {

    private long duration = 700;

    protected abstract void setupAnimation(AnimatorSet animatorSet, View view);

    public BaseEffects setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public long getDuration() {
        return duration;
    }

    public void start(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        setupAnimation(animatorSet, view);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
