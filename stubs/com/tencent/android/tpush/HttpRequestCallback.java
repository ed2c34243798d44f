// Stand-in for the TPNS (XG) push SDK's upload callback (com.tencent.android.tpush).
package com.tencent.android.tpush;

public interface HttpRequestCallback {
    void onSuccess(String result);

    void onFailure(int code, String message);
}
