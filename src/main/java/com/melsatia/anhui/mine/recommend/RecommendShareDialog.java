/*
 * Builds and shows a bottom share sheet through Builder. create inflates the layout, sets it as
 * content and registers the dialog itself as the click listener of the four share buttons and the
 * cancel button. onClick always dismisses first. Then, only if a listener was set, it maps the
 * view id to one of the four callbacks.
 */
package com.melsatia.anhui.mine.recommend;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.melsatia.anhui.R;

/**
 * 分享到QQ、QQ空间、微信好友或朋友圈的底部弹框: each target closes the dialog and is reported to the
 * OnItemClickListener; 取消 only closes it.
 */
public class RecommendShareDialog extends Dialog implements View.OnClickListener {

    /**
     * May stay null; then every button only closes the sheet.
     */
    private OnItemClickListener onItemClickListener;

    public RecommendShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the listener check means the sheet closes even when no listener was
        // set.
        dismiss();
        if (onItemClickListener == null) {
            return;
        }
        // The switch can use R.id values because they are compile-time constants in an app module;
        // the cancel id matches no case.
        switch (v.getId()) {
            case R.id.share_qq:
                onItemClickListener.onShareqqClick();
                break;
            case R.id.share_qqzone:
                onItemClickListener.onShareqqzoneClick();
                break;
            case R.id.share_wx:
                onItemClickListener.onShareWxClick();
                break;
            case R.id.share_wx_friend:
                onItemClickListener.onShareWxFriendClick();
                break;
        }
    }

    public interface OnItemClickListener {
        void onShareqqClick();

        void onShareqqzoneClick();

        void onShareWxClick();

        void onShareWxFriendClick();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public RecommendShareDialog create() {
            // Inflated with a null parent, so the root's layout_ attributes are dropped and the
            // window and the dialog_untran style decide the size.
            RecommendShareDialog dialog = new RecommendShareDialog(context, R.style.dialog_untran);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_share, null);
            dialog.setContentView(view);
            // Cancel gets the same listener as the share buttons; in onClick it only reaches
            // dismiss().
            for (int id : new int[] {R.id.share_qq, R.id.share_qqzone, R.id.share_wx, R.id.share_wx_friend, R.id.share_cancel}) {
                view.findViewById(id).setOnClickListener(dialog);
            }
            return dialog;
        }
    }
}
