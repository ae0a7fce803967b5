/*
 * Finds which of a fixed pair of runtime permissions, recording audio and the camera, the app has
 * not yet been granted, so a caller can request just those.
 */
package com.melsatia.anhui.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查权限工具
 */
public final class CheckPermissionUtils {
    private static String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private CheckPermissionUtils() {

    }

    public static String[] checkPermission(Context context) {
        List<String> permissionList = new ArrayList<>();
        //逐个判断是否还有未通过的权限
        for (String permission : permissions) {
            // Only a PERMISSION_DENIED result counts as missing; each missing permission is kept
            // in the order of the permissions array.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(permission);
            }
        }
        //返回未授予的权限
        String[] newpermission = new String[permissionList.size()];
        // When both are granted the result is an empty array, never null.
        return permissionList.toArray(newpermission);
    }
}
