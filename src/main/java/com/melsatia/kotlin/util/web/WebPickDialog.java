/*
 * A dialog offering camera, album and cancel choices. Each tap goes to the matching callback from
 * the constructor, which receives the dialog so it can dismiss it. Any callback may be null; that
 * button then does nothing and the dialog stays open. Outside taps never close the dialog, but the
 * back key still can.
 */
package com.melsatia.kotlin.util.web;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melsatia.anhui.R;

public class WebPickDialog extends Dialog implements View.OnClickListener {

    private CameraOpenListener cameraOpenListener;
    private AblumOpenListener ablumOpenListener;
    private CancelOpenListener cancelOpenListener;


    private TextView titleTxt;
    private TextView camera;
    private TextView ablum;

    public WebPickDialog(Context context, CameraOpenListener cameraOpenListener, AblumOpenListener ablumOpenListener, CancelOpenListener cancelOpenListener) {
        super(context);
        this.ablumOpenListener = ablumOpenListener;
        this.cameraOpenListener = cameraOpenListener;
        this.cancelOpenListener = cancelOpenListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_dialog_old);
        setCanceledOnTouchOutside(false);
        // This must follow setContentView, because findViewById only searches the content set
        // there.
        initView();
    }


    private void initView() {
        titleTxt = findViewById(R.id.title);
        camera = findViewById(R.id.camera);
        camera.setOnClickListener(this);
        ablum = findViewById(R.id.ablum);
        ablum.setOnClickListener(this);
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Branches on resource ids. Clicks from views other than these three fall through to
        // default and are ignored.
        switch (v.getId()) {
            case R.id.ablum:
                if (ablumOpenListener != null) {
                    ablumOpenListener.onClick(this);
                }
                break;

            case R.id.camera:
                if (cameraOpenListener != null) {
                    cameraOpenListener.onClick(this);
                }
                break;
            case R.id.cancel:
                if (cancelOpenListener != null) {
                    cancelOpenListener.onClick(this);
                }
                break;
            default:
              break;
        }
    }


    /**
     * Three separate interfaces share one signature, so each button gets its own distinct handler
     * type.
     */
    public interface CameraOpenListener {
        void onClick(WebPickDialog dialog);
    }

    public interface AblumOpenListener {
        void onClick(WebPickDialog dialog);
    }

    public interface CancelOpenListener {
        void onClick(WebPickDialog dialog);
    }

}
