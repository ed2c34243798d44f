// Stand-in for the TPNS (XG) push SDK's operation callback (com.tencent.android.tpush), the maker's push service.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
