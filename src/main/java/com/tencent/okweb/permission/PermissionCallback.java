/*
 * RequestPermission's answer, keyed by request code: denials as a list, grants as an array.
 */
package com.tencent.okweb.permission;

import java.util.List;

public interface PermissionCallback {
    void onPermissionDenied(List<String> strPermission, int requestId);
    void onPermissionGranted(String[] strPermission, int requestId);
}
