/*
 * Supplies the landscape barrage slot ids and decides barrage visibility from the hide-component
 * service's current config. The barrage is hidden only when entry "5" has show set to 0; a missing
 * service, config or entry means it is shown.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import com.tencent.ilive.audience.R;
import com.tencent.ilive.commonpages.room.basemodule.LandBarrageModuleBase;
import com.tencent.ilivesdk.roomcomponenthiderservice_interface.RoomComponentHiderServiceInterface;

import org.json.JSONObject;

public class AudLandBarrageModule extends LandBarrageModuleBase {


    @Override
    public int getViewSlotId() {
        return R.id.land_barrage_slot;
    }

    @Override
    public int getSwitchSlotId() {
        return R.id.land_barrage_switch_slot;
    }

    @Override
    public boolean isBarrageViewVisible() {
        // 解析隐藏控件信息
        RoomComponentHiderServiceInterface service = getRoomEngine().getService(RoomComponentHiderServiceInterface.class);
        if (service == null) {
            return true;
        }
        JSONObject hideComponentConfig = service.getCurrentHideConfig();
        if (hideComponentConfig == null) {
            return true;
        }

        JSONObject barrageObj = hideComponentConfig.optJSONObject("5");
        if (barrageObj == null) {
            return true;
        }
        // 弹幕
        boolean isShw = barrageObj.optInt("show", -1) != 0;
        // A missing show field defaults to -1 and counts as visible; {"5":{"show":0}} gives false.
        return isShw;
    }

}
