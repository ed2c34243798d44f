package com.tencent.tkd.topicsdk.interfaces;

/** The host's view pager adapter; the SDK's pages take it as given. */
public interface IViewPager {
}
