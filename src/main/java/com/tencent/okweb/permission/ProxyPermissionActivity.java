/*
 * RequestPermission starts it with the permissions not yet granted and a request code. It asks the
 * system, passes the answer to RequestPermission.onResult, then finishes.
 */
package com.tencent.okweb.permission;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * A see-through activity that asks the user for the permissions RequestPermission hands it, then closes.
 */
public class ProxyPermissionActivity extends Activity {
    private int mRequestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(RequestPermission.EXTRA_PERMISSIONS);
        // A missing code reads as 0.
        mRequestCode = getIntent().getIntExtra(RequestPermission.EXTRA_REQUEST_CODE, 0);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        // The system answers in onRequestPermissionsResult, with this same code.
        ActivityCompat.requestPermissions(this, permissions, mRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is matched by the code the system returns, not by the stored mRequestCode.
        RequestPermission.onResult(requestCode, permissions, grantResults);
        finish();
    }
}
