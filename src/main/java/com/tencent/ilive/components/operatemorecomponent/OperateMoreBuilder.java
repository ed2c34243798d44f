/*
 * Builds the operate-more component with an adapter that supplies reporting and logging services,
 * the item configuration and the current live level. The item configuration is the JSON that the
 * live config service holds under the operate_more key. The live level is the gear of the room
 * control service.
 */
package com.tencent.ilive.components.operatemorecomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.operatemorecomponent.OperateMoreAdapter;
import com.tencent.ilive.operatemorecomponent.OperateMoreComponent;
import com.tencent.ilive.operatemorecomponent.OperateMoreComponentImpl;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceInterface;

import org.json.JSONObject;

public class OperateMoreBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        OperateMoreComponent operateMoreComponent = new OperateMoreComponentImpl();
        operateMoreComponent.init(new OperateMoreAdapter() {
            @Override
            public DataReportInterface getReporter() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public JSONObject getItemsConfig() {
                LiveConfigServiceInterface configService = getLiveAccessor()
                        .getService(LiveConfigServiceInterface.class);

                // configService is used without a null check, so the live config service must be
                // registered in the live accessor before the component asks for its items.
                return configService.getJson("operate_more");
            }

            @Override
            public int getCurLiveLevel() {
                // A missing room accessor, TRTC service or room control service each gives the
                // default level 3 instead of a gear.
                if (getRoomAccessor() != null) {
                    TRTCRoomServiceInterface trtcRoomService = getRoomAccessor().getService(TRTCRoomServiceInterface.class);
                    return (trtcRoomService == null || trtcRoomService.getRoomCtrlService() == null) ? 3 : trtcRoomService.getRoomCtrlService().getGear();
                } else {
                    return 3;
                }
            }

        });
        return operateMoreComponent;
    }
}
