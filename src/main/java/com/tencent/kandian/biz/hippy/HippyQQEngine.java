package com.tencent.kandian.biz.hippy;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.kandian.biz.hippy.fragment.HippyActivityLifecycleOwner;
import com.tencent.kandian.biz.hippy.view.TkdAdHippyViewCreator;
import com.tencent.kandian.log.QLog;
import com.tencent.mtt.hippy.HippyEngine;
import com.tencent.mtt.hippy.common.HippyMap;

import org.json.JSONObject;

/**
 * The app's holder of one Hippy page: its module (the page's name in the bundle), the bundle's url, the props handed
 * to the page, its host (activity, fragment, lifecycle owner) and the engine that runs it. Loading the page
 * starts the engine, with the app's own views for the page's components, and tells the listener whether the page is up.
 */
public class HippyQQEngine {
    private static final String TAG = "HippyQQEngine";

    /** Told once per load whether the page came up. */
    public interface HippyQQEngineListener {
        void onError(int statusCode, String msg);

        void onSuccess();
    }

    protected final String moduleName;
    protected final String jsUrl;
    private Activity activity;
    private Fragment fragment;
    private HippyActivityLifecycleOwner hippyActivityLifecycleOwner;
    private HippyQQEngineListener engineListener;
    private HippyMap propsMap = new HippyMap();
    private HippyEngine hippyEngine;
    private View hippyRootView;

    public HippyQQEngine(Fragment fragment, String moduleName, String jsUrl) {
        this.fragment = fragment;
        this.activity = fragment != null ? fragment.getActivity() : null;
        this.moduleName = moduleName;
        this.jsUrl = jsUrl;
    }

    /**
     * Starts the engine and loads the page into {@code container} (none: the page stays off screen until it is
     * attached). The listener hears whether the page came up.
     */
    public void initHippyInContainer(ViewGroup container, JSONObject params, boolean isPreload,
                                     HippyQQEngineListener listener) {
        engineListener = listener;
        if (params != null) {
            if (propsMap == null) propsMap = new HippyMap();
            propsMap.pushJSONObject(params);
        }
        hippyEngine = new HippyEngine(new TkdAdHippyViewCreator());
        String error = hippyEngine.loadModule(moduleName, jsUrl, propsMap);
        if (error != null) {
            QLog.i(TAG, "#initHippyInContainer: module=" + moduleName + " failed: " + error);
            if (engineListener != null) engineListener.onError(-1, error);
            return;
        }
        hippyRootView = hippyEngine.getRootView();
        if (container != null && hippyRootView != null) container.addView(hippyRootView);
        if (engineListener != null) engineListener.onSuccess();
    }

    public void setPropsMap(HippyMap propsMap) {
        this.propsMap = propsMap;
    }

    public HippyMap getPropsMap() {
        return propsMap;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setHippyActivityLifecycleOwner(HippyActivityLifecycleOwner owner) {
        hippyActivityLifecycleOwner = owner;
    }

    public void setEngineListener(HippyQQEngineListener listener) {
        engineListener = listener;
    }

    public HippyEngine getHippyEngine() {
        return hippyEngine;
    }

    public View getHippyRootView() {
        return hippyRootView;
    }

    /** Sends an event from the app to the page. */
    public void sendEvent(String event, HippyMap params) {
        if (hippyEngine != null) hippyEngine.sendEvent(event, params);
    }

    public void onResume() {
        if (hippyEngine != null) hippyEngine.onEngineResume();
    }

    public void onPause() {
        if (hippyEngine != null) hippyEngine.onEnginePause();
    }

    public void onDestroy() {
        if (hippyEngine != null) hippyEngine.destroyModule();
        hippyEngine = null;
        hippyRootView = null;
    }
}
