package com.tencent.ilive.components.floatheartcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.floatheartcomponent.FloatHeartAdapter;
import com.tencent.ilive.uicomponent.floatheartcomponent.FloatHeartComponentImpl;
import com.tencent.ilive.uicomponent.floatheartcomponent_interface.FloatHeartComponent;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

import org.json.JSONObject;

/**
 * The room's float hearts. They show unless the live config's float_heart.heart_icon_visible is set to another
 * value than 1 (the rule the audience's heart module applies to its heart button).
 */
public class FloatHeartCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        FloatHeartComponent component = new FloatHeartComponentImpl();
        component.init(new FloatHeartAdapter() {
            @Override
            public boolean isShowFloatHeart() {
                LiveConfigServiceInterface config = getLiveAccessor().getService(LiveConfigServiceInterface.class);
                JSONObject floatHeart = config == null ? null : config.getJson("float_heart");
                return floatHeart == null || floatHeart.optInt("heart_icon_visible", 1) == 1;
            }
        });
        return component;
    }
}
