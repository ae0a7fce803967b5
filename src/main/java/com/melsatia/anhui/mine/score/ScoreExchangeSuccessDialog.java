/*
 * Shows a success dialog, made through Builder.create, which inflates the layout and stores its
 * button in btn_check before returning the dialog. setBtnClick wraps the caller's listener, so a
 * tap first dismisses and then forwards the view.
 */
package com.melsatia.anhui.mine.score;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatia.anhui.R;

/**
 * 兑换成功的提示框: its button closes it and hands the click to the listener set by setBtnClick.
 */
public class ScoreExchangeSuccessDialog extends Dialog {

    /**
     * Set only by Builder.create; a dialog made with the public constructor has it null, so
     * setBtnClick must come after create.
     */
    private View btn_check;

    public ScoreExchangeSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setBtnClick(final View.OnClickListener listener) {
        btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // listener is called without a null check, so setBtnClick needs a non-null
                // listener.
                listener.onClick(v);
            }
        });
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ScoreExchangeSuccessDialog create() {
            ScoreExchangeSuccessDialog dialog = new ScoreExchangeSuccessDialog(context, R.style.dialog_untran);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_score_exchange_success, null);
            dialog.setContentView(view);
            dialog.btn_check = view.findViewById(R.id.btn_check);
            return dialog;
        }
    }
}
