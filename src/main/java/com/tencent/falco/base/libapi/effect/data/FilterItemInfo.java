package com.tencent.falco.base.libapi.effect.data;

/**
 * A filter item: its filter and the path of its lookup table.
 */
public class FilterItemInfo implements IFilterItemInfo {
    private final int filterType;
    private final String filterPath;

    public FilterItemInfo(int filterType, String filterPath) {
        this.filterType = filterType;
        this.filterPath = filterPath;
    }

    @Override
    public int getFilterType() {
        return filterType;
    }

    @Override
    public String getFilterPath() {
        return filterPath;
    }
}
