package com.tencent.ilivesdk.uicustomservice_interface;

import android.content.Context;

import com.tencent.ilive.uicomponent.UIOuter;
import com.tencent.ilive.uicomponent.custom.ability.BaseUICustom;

import java.util.ArrayList;
import java.util.List;

/**
 * A UI custom service whose subclass adds its customisations in customUI, which runs once, before the
 * first lookup.
 */
public abstract class BaseUICustomService implements UICustomServiceInterface {
    private final List<BaseUICustom> customs = new ArrayList<>();
    private boolean customized;

    public abstract void customUI();

    protected void addCustom(BaseUICustom custom) {
        if (custom != null) {
            customs.add(custom);
        }
    }

    private synchronized void ensureCustomized() {
        if (!customized) {
            customized = true;
            customUI();
        }
    }

    /**
     * The first customisation of the component with the view name and of the type; null when none.
     */
    @Override
    public <T extends BaseUICustom> T getUICustom(Class<? extends UIOuter> outer, String tag, Class<T> type) {
        ensureCustomized();
        for (BaseUICustom custom : customs) {
            if (custom.getOuterClass() == outer && custom.getResName().equals(tag) && type.isInstance(custom)) {
                return type.cast(custom);
            }
        }
        return null;
    }

    @Override
    public List<BaseUICustom> getUICustoms(Class<? extends UIOuter> outer) {
        ensureCustomized();
        List<BaseUICustom> list = new ArrayList<>();
        for (BaseUICustom custom : customs) {
            if (custom.getOuterClass() == outer) {
                list.add(custom);
            }
        }
        return list;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
