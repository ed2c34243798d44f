/*
 * What the goods entry needs from its room: the data report and login services, and a call when
 * its icon shows or hides.
 */
package com.tencent.ilive.uicomponent.ecommercecomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;

/** Written from its implementations (ECommerceModule, AudECommerceModule). */
public interface ECommerceAdapter {
    DataReportInterface getDataReport();
    LoginServiceInterface getLoginService();
    void onECommerceIconVisible(boolean visible);
}
