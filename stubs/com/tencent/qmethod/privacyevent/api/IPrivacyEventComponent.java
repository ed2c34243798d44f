// Stand-in for the privacy-event SDK's host component (com.tencent.qmethod.privacyevent.api): who the user is and
// where aggregated privacy events go.
package com.tencent.qmethod.privacyevent.api;

import com.tencent.qmethod.privacyevent.data.PrivacyEventInfo;

public interface IPrivacyEventComponent {
    String getAccountID();

    void sendEventInfo(PrivacyEventInfo info);
}
