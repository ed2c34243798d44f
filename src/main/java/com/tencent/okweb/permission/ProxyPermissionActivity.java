package com.tencent.okweb.permission;

public class ProxyPermissionActivity {
}
