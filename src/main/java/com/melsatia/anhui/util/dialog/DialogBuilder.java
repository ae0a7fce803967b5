/*
 * A base dialog that sizes its window to 70% of the screen width with content height and turns off
 * cancelling. Subclasses must set the static layoutId and tmpContext before they construct an
 * instance, then call init. init inflates and scales that layout, installs it, and shows the
 * dialog right away. When the dialog appears, the view with id dialog_bg is made visible and
 * slides in from the bottom. dismiss does nothing unless the captured host is still alive.
 */
package com.melsatia.anhui.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.dialogtest.BaseEffects;
import com.example.dialogtest.Effectstype;
import com.melsatia.anhui.R;
import com.zhy.autolayout.utils.AutoUtils;

public class DialogBuilder extends Dialog implements
        android.content.DialogInterface {

    protected View mDialogView;
    /**
     * These are static, so every instance shares them, and a subclass factory must assign them
     * before the constructor reaches init.
     */
    protected static int layoutId;
    protected static Context tmpContext;
    protected View dialogBg;
    private Context hostContext;

    private Effectstype type = null;
    /**
     * The animation length in milliseconds. -1 keeps the animator's own duration.
     */
    private int mDuration = 300;
    private boolean isCancelable = true;


    public DialogBuilder(Context context) {
        super(context);
    }

    public DialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width is 70% of the display width. For example, a 1080 px display gives (int) 756.0,
        // which is 756.
        lp.width = (int) (((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 0.7);
        getWindow().setAttributes(lp);
        // This runs on the first show, so it overrides any earlier setCancelable(true) made on the
        // instance.
        setCancelable(false);
    }

    protected void init(Context context) {
        // The host is copied out of the static field so a later factory call that reassigns
        // tmpContext does not change which host this dialog checks in dismiss.
        hostContext = tmpContext;
        mDialogView = View.inflate(context, layoutId, null);
        AutoUtils.autoSize(mDialogView);
        dialogBg = mDialogView.findViewById(R.id.dialog_bg);

        setContentView(mDialogView);

        // The listener is registered before show() so that the first appearance also plays the
        // animation.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialogBg.setVisibility(View.VISIBLE);
                type = Effectstype.SlideBottom;
                start(type);
            }
        });
        show();
    }

    @Override
    public void show() {
        super.show();
    }

    private void start(Effectstype type) {
        BaseEffects animator = type.getAnimator();
        // Negative durations are made positive, so -200 plays for 200 ms.
        if (mDuration != -1) {
            animator.setDuration(Math.abs(mDuration));
        }
        animator.start(dialogBg);

    }

    @Override
    public void dismiss() {
        // Only dismiss while the hosting activity is still alive
        if(hostContext!=null ){
            // hostContext is cast to Activity, so it must be an Activity whenever it is non-null.
            if(!((Activity) hostContext).isFinishing()){
                super.dismiss();
            }
        }
    }

}
