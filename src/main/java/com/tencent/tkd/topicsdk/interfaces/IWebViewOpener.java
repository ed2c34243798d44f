/*
 * Opens a URL in the host app's web view, passing a request parameter Bundle along.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface IWebViewOpener {

    /**
     * 呼起宿主app的webview  activity
     */
    void loadUrl(final Context context, @NotNull String url, Bundle requestParams);

}
