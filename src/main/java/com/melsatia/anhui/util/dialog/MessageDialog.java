/*
 * A message dialog built from the shared base, filled in through chained setters. getIns
 * constructs and shows a new dialog when given null, or shows again the one passed in. Each setter
 * looks up its views once and caches them, makes them visible, and reads its varargs by position:
 * index 0 is the text, index 1 is a color resource id, and for buttons index 2 is the click
 * callback. Every button click dismisses the dialog first and then runs its callback.
 */
package com.melsatia.anhui.util.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsatia.anhui.R;

public class MessageDialog extends DialogBuilder {

    /**
     * These fields stay null until the matching setter first looks the view up in mDialogView.
     */
    TextView dialog_title, dialog_msg;
    public LinearLayout linear_double;
    public Button btn_single, btn_double_left, btn_double_right;

    private OnSingleBtnClick onSingleBtnClick;
    private OnDoubleBtnClick onDoubleBtnClick;

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * init runs here, so constructing through this overload shows the dialog immediately. The
     * one-argument overload does not call init, which leaves mDialogView null.
     */
    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);

    }

    public static MessageDialog getIns(Context context, MessageDialog msgDialog) {
        if (null == msgDialog) {
            // The static fields are assigned before construction because init reads them from
            // inside the constructor.
            tmpContext = context;
            layoutId = R.layout.dialog_msg_default;
            msgDialog = new MessageDialog(context, R.style.dialog_untran);
        } else {
            msgDialog.show();
        }
        return msgDialog;
    }

    public MessageDialog setDialogTitle(Object... obj) {
        if (null == dialog_title) {
            dialog_title = (TextView) mDialogView.findViewById(R.id.dialog_msg_title);
        }
        dialog_title.setVisibility(View.VISIBLE);

        // obj[0] must be non-null here. A second argument is applied only when its string form
        // parses as an int, so an Integer resource id passes and "red" is skipped. Arguments past
        // index 1 are ignored.
        for (int i = 0; i < obj.length; i++) {
            if (i == 0) {
                dialog_title.setText(obj[0].toString());
            } else if (i == 1 && isNumber(obj[1].toString()))
                dialog_title.setTextColor(tmpContext.getResources().getColor(toInt(obj[1])));
        }
        return this;
    }

    public MessageDialog setDialogMsg(Object... obj) {
        if (null == dialog_msg) {
            dialog_msg = (TextView) mDialogView.findViewById(R.id.dialog_msg);
        }
        dialog_msg.setVisibility(View.VISIBLE);

        // The same positional rules as setDialogTitle apply: obj[0] must be non-null, obj[1] is
        // used only if numeric, and any later entries are ignored.
        for (int i = 0; i < obj.length; i++) {
            if (i == 0) {
                dialog_msg.setText(obj[0].toString());
            } else if (i == 1 && isNumber(obj[1].toString()))
                dialog_msg.setTextColor(tmpContext.getResources().getColor(toInt(obj[1])));
        }
        return this;
    }

    public MessageDialog setSingleBtn(Object... obj) {
        if (null == btn_single) {
            btn_single = (Button) mDialogView.findViewById(R.id.btn_single);
        }
        btn_single.setVisibility(View.VISIBLE);

        for (int i = 0; i < obj.length; i++) {
            // Unlike the title and message setters, null entries at index 0 and 1 are skipped, so
            // (null, null, listener) sets only the callback.
            if (i == 0 && null != obj[0]) {
                btn_single.setText(obj[0].toString());
            } else if (i == 1 && null != obj[1]) {
                if (isNumber(obj[1].toString()))
                    btn_single.setTextColor(tmpContext.getResources().getColor(toInt(obj[1])));
            } else if (i == 2) {
                // Each call replaces the stored callback, so the last call wins. Passing null
                // clears it, and a non-listener object throws ClassCastException.
                onSingleBtnClick = (OnSingleBtnClick) obj[2];
            }
        }

        btn_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSingleBtnClick != null)
                    onSingleBtnClick.onClick(v);
            }
        });
        return this;
    }

    public MessageDialog setDoubleBtn(Object... obj) {
        if (null == linear_double) {
            linear_double = (LinearLayout) mDialogView.findViewById(R.id.linear_double);
        }
        if (null == btn_double_left) {
            btn_double_left = (Button) mDialogView.findViewById(R.id.btn_double_left);
        }
        if (null == btn_double_right) {
            btn_double_right = (Button) mDialogView.findViewById(R.id.btn_double_right);
        }
        linear_double.setVisibility(View.VISIBLE);

        for (int i = 0; i < obj.length; i++) {
            if (i == 0 && null != obj[0]) {
                // obj[0] must be a String[] with at least two entries, [left, right]. obj[1] must
                // be an Integer[] of two color resource ids, and it is not checked for being
                // numeric.
                String[] s = (String[]) obj[0];
                btn_double_left.setText(s[0].toString());
                btn_double_right.setText(s[1].toString());
            } else if (i == 1 && null != obj[1]) {
                Integer[] c = (Integer[]) obj[1];
                btn_double_left.setTextColor(tmpContext.getResources().getColor(c[0]));
                btn_double_right.setTextColor(tmpContext.getResources().getColor(c[1]));
            } else if (i == 2) {
                onDoubleBtnClick = (OnDoubleBtnClick) obj[2];
            }
        }
        btn_double_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDoubleBtnClick != null)
                    onDoubleBtnClick.onClickLeft(v);
            }
        });
        btn_double_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDoubleBtnClick != null)
                    onDoubleBtnClick.onClickRight(v);
            }
        });


        return this;
    }

    public interface OnSingleBtnClick {
        void onClick(View v);
    }

    public interface OnDoubleBtnClick {
        void onClickLeft(View v);

        void onClickRight(View v);
    }

    /**
     * Any parse failure counts as false, including a null argument, because its
     * NullPointerException is caught too. So "12" gives true, while "1.5" and "" give false.
     */
    public static boolean isNumber(CharSequence content) {
        try {
            Integer.parseInt(content.toString());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null input gives 0. Any non-numeric or out-of-range text also gives 0 through the default.
     */
    public static int toInt(Object input) {
        if (null == input) {
            return 0;
        }
        return toInt(input.toString(), 0);
    }

    /**
     * Overflowing text such as "3000000000" fails to parse and returns dftValue.
     */
    public static int toInt(String object, int dftValue) {
        try {
            return Integer.parseInt(object);
        } catch (Exception e) {
            return dftValue;
        }
    }


}
