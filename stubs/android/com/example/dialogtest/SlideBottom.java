// Stand-in for the dialog effects' SlideBottom (a local copy of a library, not served at this package): the view
// rises from below its place while it fades in.
package com.example.dialogtest;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideBottom extends BaseEffects {

    @Override
    protected void setupAnimation(AnimatorSet animatorSet, View view) {
        float distance = view.getHeight() > 0 ? view.getHeight() : 300 * view.getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, distance, 0),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1));
    }
}
