/*
 * Choice dialog with two options and a cancel entry that reports each tap through a
 * caller-supplied PickImageDialogInterface. onCreate inflates and binds the views. Only after that
 * can _set_type_all fill in the texts and attach the listeners, so callers show the dialog first
 * and configure it afterwards. No listener dismisses the dialog; the callback decides that.
 */
package hzkj.hzkj_data_library.ui.pick;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hzkj.pro.hzkj_android_data.R;
import com.zhy.autolayout.utils.AutoUtils;

public class PickImageDialog extends Dialog {
    private TextView _title_txt, _camera_txt, _photo_txt, _cancel_txt;
    private RelativeLayout _camera_rel, _photo_rel;
    private Context _context;

    private PickImageDialogInterface _interface;

    /**
     * Uses the dialog_untran style, while the second constructor lets the caller pass any theme.
     */
    public PickImageDialog(Context context) {
        super(context, R.style.dialog_untran);
        this._context = context;
    }

    public PickImageDialog(Context context, int theme) {
        super(context, theme);
        this._context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉头部
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //加载布局
        View view = View.inflate(_context, R.layout.activity_pick_photo_dialog, null);
        //自适应大小
        AutoUtils.autoSize(view);
        // The title feature is removed before this call because Android rejects
        // requestWindowFeature once content has been set.
        setContentView(view);
        //初始化控件
        _init_view(view);
    }

    /**
     * Binds the view fields, which stay null until onCreate runs, so any call to _set_type_all
     * before the dialog is created throws.
     */
    private void _init_view(View view) {
        _title_txt = (TextView) view.findViewById(R.id._pick_dialog_title_txt);
        _camera_txt = (TextView) view.findViewById(R.id._pick_dialog_camera_txt);
        _photo_txt = (TextView) view.findViewById(R.id._pick_dialog_photo_txt);
        _cancel_txt = (TextView) view.findViewById(R.id._pick_dialog_cancel_txt);
        _camera_rel = (RelativeLayout) view.findViewById(R.id._pick_dialog_camera_rel);
        _photo_rel = (RelativeLayout) view.findViewById(R.id._pick_dialog_photo_rel);
    }

    /**
     * 类型全部
     */
    public PickImageDialog _set_type_all(PickImageDialogInterface pidi) {
        // Stored in a field and read again on each click, so a later call replaces the callback,
        // and a null pidi only fails when an option is tapped.
        _interface = pidi;

        //数据设置
        _title_txt.setText("选择视频/照片");
        _camera_txt.setText("视频");
        _photo_txt.setText("照片");
        _cancel_txt.setText("关闭");

        //事件设置
        _camera_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _interface._camera_click();
            }
        });
        _photo_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _interface._photo_click();
            }
        });
        // Cancel listens on the text itself, while the other two options listen on their whole
        // rows.
        _cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _interface._cancel_click();
            }
        });
        return this;
    }

    public interface PickImageDialogInterface {
        void _camera_click();

        void _photo_click();

        void _cancel_click();
    }

}
