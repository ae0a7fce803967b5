package hzkj.hzkj_data_library.ui.permission;

import android.view.ViewGroup;

import com.zhy.autolayout.utils.AutoUtils;

import qqkj.qqkj_library.permission.PermissionActivity;

/**
 * 描述：权限获取的基础页面: once the subclass has built its screen, asks for the permissions it names and
 * reports the outcome to it, as the qqkj permission page does. Its layout, drawn in the pixels of the design
 * draft, is scaled to the screen by AutoLayout.
 */
public abstract class BasePermissionActivity extends PermissionActivity {

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ViewGroup content = findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            AutoUtils.auto(content.getChildAt(i));
        }
    }
}
