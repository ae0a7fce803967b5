package hzkj.hzkj_data_library.ui.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：权限获取的基础页面: once the subclass has built its screen, asks for the permissions it names and
 * reports the outcome to it. Its layout is not scaled by AutoLayout.
 */
public abstract class BasePermissionNoAutoActivity extends AppCompatActivity {

    private static final int _PERMISSION_REQUEST_CODE = 0x5150;

    /** The permissions this screen needs. */
    public abstract String[] _set_permission_array();

    /** All of them are granted. */
    public abstract void _get_permission_success();

    /** Some were refused; the argument names them, comma separated. */
    public abstract void _get_permission_fail(String error);

    /** Whether a refusal opens the app's system settings page. */
    public abstract boolean _set_permission_fail_to_setting();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        List<String> _missing = new ArrayList<>();
        for (String _permission : _set_permission_array()) {
            if (ContextCompat.checkSelfPermission(this, _permission) != PackageManager.PERMISSION_GRANTED) _missing.add(_permission);
        }
        if (_missing.isEmpty()) {
            _get_permission_success();
        } else {
            ActivityCompat.requestPermissions(this, _missing.toArray(new String[0]), _PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != _PERMISSION_REQUEST_CODE) return;
        List<String> _refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) _refused.add(permissions[i]);
        }
        if (_refused.isEmpty()) {
            _get_permission_success();
            return;
        }
        _get_permission_fail(String.join(",", _refused));
        if (_set_permission_fail_to_setting()) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        }
    }
}
