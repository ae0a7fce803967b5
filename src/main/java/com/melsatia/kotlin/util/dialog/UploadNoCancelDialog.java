/*
 * A progress dialog for one file upload that the user cannot dismiss. Outside code feeds it
 * progress and file-name text. The layout is inflated in onCreate, so the setters only work once
 * the dialog has been shown; before that, the view fields are null. The cancel button starts
 * hidden, and taps on it go to a listener held in a static field.
 */
package com.melsatia.kotlin.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melsatia.anhui.R;

public class UploadNoCancelDialog extends Dialog {
    public Context context;
    private TextView _file_progress;
    private TextView _file_name;
    private TextView _file_cancel;

    /**
     * Static, so the listener from the most recent three-argument constructor serves every
     * instance; the other constructors never set it.
     */
    private static OnUploadCancelClickListener _upload_cancel_click;

    public UploadNoCancelDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UploadNoCancelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public UploadNoCancelDialog(Context context, int themeResId, OnUploadCancelClickListener upload_cancel_click){
        // The themeResId argument is ignored; the dialog_untran style is always applied.
        super(context, R.style.dialog_untran);
        _upload_cancel_click = upload_cancel_click;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // Together with the previous line, this blocks both outside taps and the back key from
        // closing the dialog.
        setCancelable(false);
        _file_progress = (TextView) findViewById(R.id._dialog_upload_file_progress);
        _file_name = (TextView) findViewById(R.id._dialog_upload_file_name);
        _file_cancel = (TextView) findViewById(R.id._dialog_upload_file_cancel);
        _file_cancel.setVisibility(View.GONE);
        _file_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止用户重复点击
                _file_cancel.setOnClickListener(null);
                _upload_cancel_click._upload_cancel_click();
            }
        });
    }

    public void _set_file_progress(String progress) {
        _file_progress.setText(progress);
    }

    public void _set_file_name(String name) {
        _file_name.setText(name);
    }

    /**
     * Only hides the button; the click listener stays attached.
     */
    public void _set_cancel_gone(){
        _file_cancel.setVisibility(View.GONE);
    }

    public interface OnUploadCancelClickListener {
        void _upload_cancel_click();
    }
}
