/*
 * Binds a page's web instance to its page: the proxy, the instance through a load strategy, its
 * parent view, the JS sender and the UI controller.
 */
package com.tencent.okweb.framework.binding;

import android.view.ViewGroup;
import com.tencent.okweb.framework.calljs.IJsSender;
import com.tencent.okweb.framework.core.ui.WebUiController;
import com.tencent.okweb.framework.loadstrategy.IStrategy;

public interface IBinding {
    void bindProxy(IBindingProxy proxy);
    void bindWebInstance(IStrategy strategy, boolean enableTransparent);
    void bindWebParent(ViewGroup webParent, boolean usePullRefresh);
    IJsSender getJsSender();
    void setting(WebUiController webUiController);
}
