package com.tencent.okweb.framework.core.ui;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import com.tencent.okweb.framework.config.WebConfig;

/**
 * The page (activity or dialog) that holds a web client: closes itself, gives the client's config, its
 * activity and fragment manager.
 */
public interface IWebParentProxy {
    void closeCurrentPage();
    WebConfig createWebConfig();
    FragmentManager getNormalFragmentManager();
    Activity getParentActivity();
}
