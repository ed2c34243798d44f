// Stand-in for the Beacon SDK's legacy facade (com.tencent.beacon.event.UserAction): the device ids.
package com.tencent.beacon.event;

import com.tencent.beacon.event.open.BeaconReport;

public class UserAction {
    public static String getQIMEI() {
        BeaconReport.Qimei q = BeaconReport.getInstance().getQimei();
        return q == null ? "" : q.getQimeiOld();
    }

    public static String getQimeiNew() {
        BeaconReport.Qimei q = BeaconReport.getInstance().getQimei();
        return q == null ? "" : q.getQimeiNew();
    }
}
