package hzkj.hzkj_data_library.ui.permission;

import qqkj.qqkj_library.permission.PermissionActivity;

/**
 * 描述：权限获取的基础页面 whose layout is not scaled by AutoLayout: once the subclass has built its screen, it asks
 * for the permissions the subclass names and reports the outcome, as the qqkj permission page does.
 */
public abstract class BasePermissionNoAutoActivity extends PermissionActivity {
}
