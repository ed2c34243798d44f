package com.tencent.okweb.framework.jsmodule;

import com.tencent.okweb.utils.OkWebLog;
import com.tencent.okweb.utils.Provider;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The JS modules of a page by name. A page's call jsbridge://module/function?params reaches every module
 * registered under that name: an external module takes it as an action, any other module runs its
 * method of that name marked {@link NewJavascriptInterface}. A module is made when first called.
 */
public class IJsModuleProvider {
    private static final String TAG = "IJsModuleProvider";

    private final Map<String, List<Provider<BaseJSModule>>> mModules = new HashMap<>();
    private final Set<BaseJSModule> mCreated = new LinkedHashSet<>();

    public void registerJsModuleLazy(String name, Provider<BaseJSModule> provider) {
        List<Provider<BaseJSModule>> list = mModules.get(name);
        if (list == null) {
            list = new ArrayList<>();
            mModules.put(name, list);
        }
        list.add(provider);
    }

    /**
     * The providers registered under the name (the provider's own list), or null.
     */
    public List<Provider<BaseJSModule>> getJSModules(String name) {
        return mModules.get(name);
    }

    /**
     * The module registered under the name that is of the given class, or null.
     */
    public <T extends BaseJSModule> T getJSModule(String name, Class<T> type) {
        List<Provider<BaseJSModule>> list = mModules.get(name);
        if (list != null) {
            for (Provider<BaseJSModule> provider : list) {
                BaseJSModule jsModule = provider.get();
                if (type.isInstance(jsModule)) {
                    return type.cast(jsModule);
                }
            }
        }
        return null;
    }

    public void callFunction(String module, String function, Map<String, String> params) {
        List<Provider<BaseJSModule>> list = mModules.get(module);
        if (list == null || list.isEmpty()) {
            OkWebLog.w(TAG, "no js module " + module + " for " + function);
            return;
        }
        for (Provider<BaseJSModule> provider : new ArrayList<>(list)) {
            BaseJSModule jsModule = provider.get();
            if (jsModule == null) {
                continue;
            }
            if (mCreated.add(jsModule)) {
                jsModule.onJsCreate();
            }
            if (jsModule instanceof ExternalJSModule) {
                ((ExternalJSModule) jsModule).transferWebViewAction(function, params);
                continue;
            }
            try {
                Method method = jsModule.getClass().getMethod(function, Map.class);
                if (!method.isAnnotationPresent(NewJavascriptInterface.class)) {
                    OkWebLog.w(TAG, module + "." + function + " is not open to pages");
                    continue;
                }
                method.setAccessible(true);
                method.invoke(jsModule, params);
            } catch (NoSuchMethodException e) {
                OkWebLog.w(TAG, "no function " + module + "." + function);
            } catch (Exception e) {
                OkWebLog.e(TAG, "call " + module + "." + function + " failed: " + e);
            }
        }
    }

    /**
     * The page is gone: the modules made for it are told so and dropped.
     */
    public void destroy() {
        for (BaseJSModule jsModule : mCreated) {
            jsModule.onJsDestroy();
        }
        mCreated.clear();
        mModules.clear();
    }
}
