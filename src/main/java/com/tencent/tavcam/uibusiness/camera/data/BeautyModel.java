/*
 * Holds the selected filter ID, its adjust value and a separate default adjust value. The sentinel
 * "-1" and -1f both mean "no filter". Code that clears or checks the selection should go through
 * clearFilter and isNoFilter so the two sentinels stay paired.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import android.text.TextUtils;

public class BeautyModel {
    public static final String IS_NOT_FILTER = "-1";
    public static final float FILTER_ADJUST_VALUE_NOT_SET = -1f;

    /**
     * Starts in the "no filter" state, so a fresh model reports isNoFilter() as true.
     */
    private String filterId = IS_NOT_FILTER;
    private float filterValue = FILTER_ADJUST_VALUE_NOT_SET;
    /**
     * Defaults to 0f and is kept apart from filterValue, so clearFilter leaves it unchanged.
     */
    private float defaultAdjustValue;

    public String getFilterId() {
        return filterId;
    }

    public float getFilterValue() {
        return filterValue;
    }

    public final boolean isNoFilter() {
        // TextUtils.equals treats two nulls as equal, so after setFilter(null) this returns false,
        // because null does not equal "-1".
        return TextUtils.equals(filterId, IS_NOT_FILTER);
    }


    /**
     * Changes only the ID; filterValue keeps whatever it held before.
     */
    public final void setFilter(String filterId) {
        this.filterId = filterId;
    }

    public void setFilterValue(float filterValue) {
        this.filterValue = filterValue;
    }


    public void setDefaultAdjustValue(float adjustValue) {
        this.defaultAdjustValue = adjustValue;
    }

    /**
     * Resets the ID and the value together, restoring the state of a new instance apart from
     * defaultAdjustValue.
     */
    public final void clearFilter() {
        filterId = IS_NOT_FILTER;
        filterValue = FILTER_ADJUST_VALUE_NOT_SET;
    }

    public float getDefaultAdjustValue() {
        return defaultAdjustValue;
    }

}
