/*
 * Describes one filter with public fields: its identity, display text, icon, LUT path and current
 * and default adjust values. Three version flags tell which filter format it uses, and isValid
 * reports whether any of them is set. Equality and hashing use only id, so sets and maps treat
 * filters with the same ID as one entry.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import androidx.annotation.NonNull;

import java.util.Objects;

public class FilterData {

    public String id;
    @NonNull
    public String name;
    public String subName;
    public String des;
    public int iconRes;
    public String iconPath;
    public String path;
    public float adjustValue;
    public float defaultValue;
    public String lutPath;
    /**
     * None of the three version flags is set by either constructor; they stay false until
     * assigned, so a freshly built instance fails isValid().
     */
    public boolean isFilterV1;
    public boolean isFilterV2;
    public boolean isFilterV3;
    /**
     * Neither constructor sets this or path, so both keep their defaults (false and null).
     */
    public boolean parsed = false;

    public FilterData() {
    }

    public FilterData(String id, @NonNull String name, String subName, String des,
                      int iconRes, String iconPath, String lutPath, float adjustValue, float defaultValue) {
        this.id = id;
        this.name = name;
        this.subName = subName;
        this.des = des;
        this.iconRes = iconRes;
        this.iconPath = iconPath;
        this.lutPath = lutPath;
        this.adjustValue = adjustValue;
        this.defaultValue = defaultValue;
    }

    /**
     * Compares only id, so two filters with the same ID but different names or values are equal.
     * Two filters with null IDs are also equal, and a subclass instance can equal a base instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FilterData)) {
            return false;
        }
        FilterData data = (FilterData) obj;
        return Objects.equals(this.id, data.id);
    }

    /**
     * Matches equals: it hashes only id, and a null id hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(this.id);
    }

    /**
     * True when at least one of the three version flags is set.
     */
    public boolean isValid() {
        return isFilterV1 || isFilterV2 || isFilterV3;
    }

    public void setAdjustValue(float adjustValue) {
        this.adjustValue = adjustValue;
    }

}
