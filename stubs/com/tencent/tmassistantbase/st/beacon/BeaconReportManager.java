// Stand-in for the app-store SDK's Beacon event report (outside code, the maker's analytics): events go to
// Android's log.
package com.tencent.tmassistantbase.st.beacon;

import android.util.Log;
import java.util.Arrays;

public final class BeaconReportManager {
  private static final BeaconReportManager INSTANCE = new BeaconReportManager();

  public static BeaconReportManager getInstance() {
    return INSTANCE;
  }

  public void report(String event, String[] params) {
    Log.i("BeaconReport", event + " " + Arrays.toString(params));
  }
}
