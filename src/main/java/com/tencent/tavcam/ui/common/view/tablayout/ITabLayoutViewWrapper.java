/*
 * Lets one tab strip drive different scrolling views through a single interface: listeners, tab
 * count, titles, the current tab and the adapter, whose type is A.
 */
package com.tencent.tavcam.ui.common.view.tablayout;

import androidx.annotation.NonNull;

public interface ITabLayoutViewWrapper<A> {

    void addOnTabChangedListener(@NonNull OnTabChangedListener listener);

    int getCount();

    int getCurrentTab();

    CharSequence getPageTitle(int position);

    void removeOnTabChangedLisntener(@NonNull OnTabChangedListener listener);

    void setCurrentTab(int position);

    void setCurrentTab(int position, boolean smoothScroll);

    void setTabAdapter(@NonNull A adapter);

}
