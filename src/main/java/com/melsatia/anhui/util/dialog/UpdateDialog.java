/*
 * A dialog showing update text with a single action button. Its views are inflated only in
 * onCreate, so _update_btn and _update_info stay null until the dialog is first shown, and
 * _set_dialog_content must wait until then. A click on the button removes its own listener before
 * calling the stored callback, so the callback runs once for each time the content is built.
 */
package com.melsatia.anhui.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.zhy.autolayout.utils.AutoUtils;

public class UpdateDialog extends Dialog {

    public TextView _update_btn;
    public TextView _update_info;
    public Context context;
    /**
     * This field is static, so one stored listener serves every instance. The constructors that
     * take no listener leave whatever an earlier instance stored.
     */
    private static OnUpdateClickListener _update_click;


    public UpdateDialog(Context context) {
        super(context);

        this.context=context;

    }

    public UpdateDialog(Context context,int themeResId,
                        OnUpdateClickListener _listener) {
        // The dialog_untran style is used whatever themeResId is passed.
        super(context, R.style.dialog_untran);
        this._update_click = _listener;
        this.context=context;
    }


    public UpdateDialog(Context context, boolean cancelable,
                        OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_update, null);
        AutoUtils.auto(view);
        setContentView(view);
        _update_btn = (TextView) findViewById(R.id._dialog_update_btn);


        _update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _update_btn.setOnClickListener(null);
                _update_click._update_click();
            }
        });

        _update_info = (TextView) findViewById(R.id._dialog_update_content);


    }

    public void _set_dialog_content(String str) {
        _update_info.setText(str);
    }

    public void _set_update_click(View.OnClickListener mClicker) {
    }

    public interface OnUpdateClickListener {
        void _update_click();
    };
}
