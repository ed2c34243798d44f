/*
 * Builds the combo gift component with an adapter that supplies the live accessor's logger and the
 * logged-in user's uid.
 */
package com.tencent.ilive.components.combogiftcomponent;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.combogiftcomponent.ComboGiftComponentImpl;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGIftAdapter;

public class ComboGiftBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        ComboGiftComponentImpl component = new ComboGiftComponentImpl();
        component.init(new ComboGIftAdapter() {
            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public long getAccountUin() {
                // The uid is read fresh on each call from the user accessor's login service; with
                // no login info it returns 0 instead.
                LoginInfo loginInfo = getUserAccessor().getService(LoginServiceInterface.class).getLoginInfo();
                return loginInfo == null ? 0 : loginInfo.uid;
            }
        });
        return component;
    }
}
