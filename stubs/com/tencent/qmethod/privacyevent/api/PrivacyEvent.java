// Stand-in for the privacy-event SDK's entry (com.tencent.qmethod.privacyevent.api), the maker's privacy monitor,
// not rebuilt: the app sets no host component, so events have no account and are only logged.
package com.tencent.qmethod.privacyevent.api;

import android.util.Log;

import com.tencent.qmethod.privacyevent.data.PrivacyEventInfo;

public class PrivacyEvent {
    public static IPrivacyEventComponent getPrivacyEventComponent() {
        return new IPrivacyEventComponent() {
            @Override
            public String getAccountID() {
                return null;
            }

            @Override
            public void sendEventInfo(PrivacyEventInfo info) {
                Log.i("PrivacyEvent", "event " + info);
            }
        };
    }
}
