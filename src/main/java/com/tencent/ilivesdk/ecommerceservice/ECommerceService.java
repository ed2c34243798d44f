package com.tencent.ilivesdk.ecommerceservice;

import android.content.Context;

import com.tencent.ilivesdk.ecommerceservice_interface.ECommerceServiceInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's goods service: keeps the goods push listeners. The goods request and push formats are not in this
 * program, so a query answers with an error (the callers' error path) and no goods are pushed.
 */
public class ECommerceService implements ECommerceServiceInterface {
    public static final int ERR_NO_GOODS_REQUEST = -1;

    private final List<GoodsPushListener> listeners = new ArrayList<>();

    @Override
    public void addGoodsPushListener(GoodsPushListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeGoodsPushListener(GoodsPushListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void getCurrentGoodInfo(ECommerceServiceCallBack callBack, boolean isAudience) {
        callBack.onError(false, ERR_NO_GOODS_REQUEST, "no goods request");
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        listeners.clear();
    }
}
