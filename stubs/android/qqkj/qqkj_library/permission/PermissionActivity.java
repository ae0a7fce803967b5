// Stand-in for the maker's qqkj_library PermissionActivity (no registry serves that library): once the subclass
// has built its screen, asks for the permissions it names and reports the outcome to it.
package qqkj.qqkj_library.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionActivity extends AppCompatActivity {

    private static final int _PERMISSION_REQUEST_CODE = 0x5151;

    /** The permissions this screen needs. */
    public abstract String[] _set_permission_array();

    /** All of them are granted. */
    public abstract void _get_permission_success();

    /** Some were refused; the argument names them, comma separated. */
    public abstract void _get_permission_fail(String _not_permission_str);

    /** Whether a refusal opens the app's system settings page. */
    public abstract boolean _set_permission_fail_to_setting();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String[] _missing = PermissionUtil._missing(this, _set_permission_array());
        if (_missing.length == 0) {
            _get_permission_success();
        } else {
            ActivityCompat.requestPermissions(this, _missing, _PERMISSION_REQUEST_CODE);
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
