/*
 * Builds the network component and gives it an adapter that supplies toast and log services from
 * the live accessor and reports the current send loss rate. The loss rate is read again on every
 * call from the room's TRTC room control quality statistics. It returns 0 when the TRTC service or
 * its room control service is absent.
 */
package com.tencent.ilive.components.networkcomponent;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.networkcomponent.NetworkComponentImpl;
import com.tencent.ilive.networkcomponent_interface.NetworkComponent;
import com.tencent.ilive.networkcomponent_interface.NetworkComponentAdapter;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;

public class NetworkBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        NetworkComponent component = new NetworkComponentImpl();
        component.init(new NetworkComponentAdapter() {
            // Builds a number from the decimal digits in the string, skipping any other characters.
            private long parseDigits(String text) {
                long value = 0L;
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        value = value * 10L + (c - '0');
                    }
                }
                return value;
            }

            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public long getSendLossRate() {
                TRTCRoomServiceInterface trtcRoomServiceInterface = getRoomAccessor().getService(TRTCRoomServiceInterface.class);
                // Both the TRTC service and its room control service must be present. Otherwise
                // the method falls through to 0, so a missing service looks the same to the
                // component as no send loss.
                if (trtcRoomServiceInterface != null && trtcRoomServiceInterface.getRoomCtrlService() != null) {
                    return trtcRoomServiceInterface.getRoomCtrlService().getQualityStatistics().lossRateSend;
                }

                return 0L;
            }
        });
        return component;
    }
}
