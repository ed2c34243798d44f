/*
 * Exposes a filter item's type and lookup-table path; FilterItemInfo implements it.
 */
package com.tencent.falco.base.libapi.effect.data;

public interface IFilterItemInfo {
    int getFilterType();

    String getFilterPath();
}
