/*
 * Stand-in for the Hippy page engine (com.tencent.mtt.hippy), only the members the app calls. There is no JS engine
 * here to run a page's bundle, so loading a module fails with the reason; the engine's context and module manager
 * exist so the app can reach a page's native modules. The host hands in its own view creator, which the engine asks
 * first for a page's component views (the engine's own built-in views are not here).
 */
package com.tencent.mtt.hippy;

import android.content.Context;
import android.view.View;

import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.uimanager.HippyCustomViewCreator;

/** One engine instance: loads a page (module) from its bundle and holds the page's context. */
public class HippyEngine {
    private final HippyEngineContext engineContext = new HippyEngineContext();
    private final HippyCustomViewCreator customViewCreator;
    private View rootView;

    public HippyEngine(HippyCustomViewCreator customViewCreator) {
        this.customViewCreator = customViewCreator;
    }

    /** The view for a page's component {@code className}: the host's own view, else none (no built-in views here). */
    public View createView(String className, Context context, HippyMap props) {
        return customViewCreator != null ? customViewCreator.createCustomView(className, context, props) : null;
    }

    /** Loads {@code moduleName} from the bundle at {@code jsUrl}; answers null when the page is up, else why not. */
    public String loadModule(String moduleName, String jsUrl, HippyMap props) {
        return "no Hippy JS engine to run " + jsUrl;
    }

    /** The page's root view, once a page is up. */
    public View getRootView() {
        return rootView;
    }

    public HippyEngineContext getEngineContext() {
        return engineContext;
    }

    /** Sends an event to the page's script; with no JS engine there is no page to receive it. */
    public void sendEvent(String event, HippyMap params) {
    }

    public void onEngineResume() {
    }

    public void onEnginePause() {
    }

    public void destroyModule() {
        rootView = null;
    }
}
