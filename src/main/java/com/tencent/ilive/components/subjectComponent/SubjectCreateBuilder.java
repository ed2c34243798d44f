/*
 * Builds the subject component and supplies an adapter that resolves its logger and the page
 * address it loads. The address is chosen at call time: the fixed test address when the app
 * reports a server test environment, otherwise the live config value, falling back to the
 * production constant.
 */
package com.tencent.ilive.components.subjectComponent;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.subjectcomponent.SubjectComponentImpl;
import com.tencent.ilive.subjectcomponent_interface.SubjectComponent;
import com.tencent.ilive.subjectcomponent_interface.SubjectComponentAdapter;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

public class SubjectCreateBuilder extends BaseComponentBuilder {
    public static final String LABEL_URL = "https://ilive.qq.com/base/h5/c_channel.html";
    public static final String TEST_LABEL_URL = "https://fastest.ilive.qq.com/base/h5/c_channel.html";

    @Override
    public Object build() {
        SubjectComponent component = new SubjectComponentImpl();
        component.init(new SubjectComponentAdapter() {
            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public String getSubjectUrl() {
                AppGeneralInfoService appGeneralInfoService =
                        getLiveAccessor().getService(AppGeneralInfoService.class);
                // The test environment check runs first, so a configured value is never used while
                // testing.
                if (appGeneralInfoService.isSvrTestEnv()) {
                    return TEST_LABEL_URL;
                }
                LiveConfigServiceInterface configService =
                        getLiveAccessor().getService(LiveConfigServiceInterface.class);
                // If the config has no entry under this key, the production constant is returned
                // as the default.
                return configService.getString("live_label_url", LABEL_URL);
            }
        });
        return component;
    }
}
