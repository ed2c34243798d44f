/*
 * Immutable event that carries a chosen filter, an optional beauty model and two flags for the
 * receiver. Either object may be null, and every value is fixed at construction. The flags say
 * whether the receiver should scroll and whether it should apply the LUT preset.
 */
package com.tencent.tavcam.uibusiness.camera.event;

import androidx.annotation.Nullable;

import com.tencent.tavcam.uibusiness.camera.data.BeautyModel;
import com.tencent.tavcam.uibusiness.camera.data.FilterData;

public class FilterChangedEvent {
    private final FilterData filterDescBean;
    private final boolean isNeedScroll;
    private final boolean isNeedSetLutPre;
    private final BeautyModel beautyModel;

    public FilterChangedEvent(@Nullable BeautyModel beautyModel, @Nullable FilterData filterDescBean, boolean isNeedScroll, boolean isNeedSetLutPre) {
        this.beautyModel = beautyModel;
        this.filterDescBean = filterDescBean;
        this.isNeedScroll = isNeedScroll;
        this.isNeedSetLutPre = isNeedSetLutPre;
    }

    public final BeautyModel getBeautyModel() {
        return beautyModel;
    }

    public final FilterData getFilterDescBean() {
        return filterDescBean;
    }

    public final boolean isNeedScroll() {
        return isNeedScroll;
    }

    public boolean isNeedSetLutPre() {
        return isNeedSetLutPre;
    }
}
