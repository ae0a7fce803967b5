// Stand-in for Android-PickerView 3.x's TimePickerView (library not served): a dialog with a wheel for each of
// year, month, day, hour, minute and second that the type turns on; the submit button hands the chosen Date to
// the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    /** The date shown; the fields that the type hides keep its values. */
    private final Calendar current = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = titleButton(context, builder.cancelText, builder.cancelColor, padding);
        TextView title = titleButton(context, builder.titleText, builder.titleColor, padding);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = titleButton(context, builder.submitText, builder.submitColor, padding);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        DividerRow wheels = new DividerRow(context, builder.dividerColor);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(padding, 0, padding, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final String format = i == 0 ? "%d" : "%02d";
            // without a centre label every row carries the label; with one, it stands once beside the wheel
            final String suffix = builder.centerLabel ? "" : label;
            picker.setFormatter(value -> String.format(Locale.ROOT, format, value) + suffix);
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(builder.contentSize * context.getResources().getDisplayMetrics().scaledDensity);
                picker.setSelectionDividerHeight(0);
            }
            picker.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (builder.centerLabel && !label.isEmpty()) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentSize);
                labelView.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
                wheels.addView(labelView);
            }
            pickers[i] = picker;
        }
        root.addView(wheels);

        pickers[0].setMinValue(builder.startDate.get(Calendar.YEAR));
        pickers[0].setMaxValue(builder.endDate.get(Calendar.YEAR));
        pickers[1].setMinValue(1);
        pickers[1].setMaxValue(12);
        pickers[2].setMinValue(1);
        pickers[3].setMaxValue(23);
        pickers[4].setMaxValue(59);
        pickers[5].setMaxValue(59);
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(builder.cyclic);
        }
        pickers[0].setOnValueChangedListener((picker, oldValue, newValue) -> updateDayRange());
        pickers[1].setOnValueChangedListener((picker, oldValue, newValue) -> updateDayRange());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null && !builder.dialog) {
            // not a dialog: the picker spans the bottom of the screen
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            builder.listener.onTimeSelect(getSelectedDate(), v);
            dialog.dismiss();
        });
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private static TextView titleButton(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        pickers[0].setValue(Math.max(pickers[0].getMinValue(), Math.min(pickers[0].getMaxValue(), current.get(Calendar.YEAR))));
        pickers[1].setValue(current.get(Calendar.MONTH) + 1);
        updateDayRange();
        for (int i = 2; i < FIELDS.length; i++) {
            pickers[i].setValue(current.get(FIELDS[i]));
        }
    }

    private Date getSelectedDate() {
        Calendar selected = (Calendar) current.clone();
        int day = builder.type[2] ? pickers[2].getValue() : current.get(Calendar.DAY_OF_MONTH);
        // the day goes in last, so that a short month does not roll it over into the next
        selected.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type[i] && i != 2) {
                int value = pickers[i].getValue();
                selected.set(FIELDS[i], i == 1 ? value - 1 : value);
            }
        }
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (builder.rangeSet && selected.before(builder.startDate)) {
            return builder.startDate.getTime();
        }
        if (builder.rangeSet && selected.after(builder.endDate)) {
            return builder.endDate.getTime();
        }
        return selected.getTime();
    }

    public void show() {
        dialog.show();
    }

    /** The row of wheels, with two lines in the divider colour around the selected row. */
    private static class DividerRow extends LinearLayout {

        private final Paint paint = new Paint();

        DividerRow(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float upper = getHeight() / 3f;
            float lower = getHeight() * 2f / 3f;
            canvas.drawLine(0, upper, getWidth(), upper, paint);
            canvas.drawLine(0, lower, getWidth(), lower, paint);
        }
    }

    public static class Builder {

        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int dividerColor = Color.LTGRAY;
        private int contentSize = 18;
        private String cancelText = "取消";
        private String submitText = "确定";
        private int titleSize = 18;
        private String titleText = "";
        private boolean outSideCancelable = true;
        private boolean cyclic;
        private int titleColor = Color.BLACK;
        private int submitColor = Color.rgb(0x05, 0x7d, 0xff);
        private int cancelColor = Color.rgb(0x05, 0x7d, 0xff);
        private int titleBgColor = Color.rgb(0xf5, 0xf5, 0xf5);
        private int bgColor = Color.WHITE;
        private Calendar date;
        private Calendar startDate = year(1900, false);
        private Calendar endDate = year(2100, true);
        private boolean rangeSet;
        private boolean dialog;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        private static Calendar year(int year, boolean end) {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            if (end) {
                calendar.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
            } else {
                calendar.set(year, Calendar.JANUARY, 1);
            }
            return calendar;
        }

        /** Which of year, month, day, hour, minute and second have a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type.clone();
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Text size of the wheels, in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** The picker always opens in a window of its own, whatever parent is given. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest dates that can be chosen. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            rangeSet = true;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
