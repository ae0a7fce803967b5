// Stand-in for ZLoading's ZLoadingDialog (library not served): a Dialog with a spinning star above the hint text.
package com.zyao89.view.zloading;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZLoadingDialog extends Dialog {

    /** One turn of the star at a duration factor of 1. */
    private static final long TURN_MILLIS = 1000;

    private final StarView starView;
    private final TextView hintView;
    private double durationTime = 1;

    public ZLoadingDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (24 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        starView = new StarView(context);
        int starSize = (int) (48 * density);
        layout.addView(starView, new LinearLayout.LayoutParams(starSize, starSize));
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = (int) (12 * density);
        layout.addView(hintView, hintParams);
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }

    /**
     * The type argument is ignored and the star is always drawn, while ZLoading builds the figure
     * that the type names.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        // STAR_LOADING is the only figure
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        starView.paint.setColor(color);
        starView.invalidate();
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintView.setText(text);
        hintView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Text size in dp. */
    public ZLoadingDialog setHintTextSize(float size) {
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintView.setTextColor(color);
        return this;
    }

    /** Factor on the time of one turn: 0.5 turns twice as fast. */
    public ZLoadingDialog setDurationTime(double percent) {
        durationTime = percent;
        return this;
    }

    @Override
    public void show() {
        super.show();
        starView.start((long) (TURN_MILLIS * durationTime));
    }

    @Override
    public void dismiss() {
        starView.stop();
        super.dismiss();
    }

    private static class StarView extends View {

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private ValueAnimator animator;

        StarView(Context context) {
            super(context);
            paint.setColor(Color.DKGRAY);
        }

        void start(long turnMillis) {
            stop();
            animator = ValueAnimator.ofFloat(0, 360);
            animator.setDuration(Math.max(1, turnMillis));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> setRotation((Float) animation.getAnimatedValue()));
            animator.start();
        }

        void stop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float outer = Math.min(getWidth(), getHeight()) / 2f;
            float inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float radius = i % 2 == 0 ? outer : inner;
                float x = getWidth() / 2f + (float) (radius * Math.cos(angle));
                float y = getHeight() / 2f + (float) (radius * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
