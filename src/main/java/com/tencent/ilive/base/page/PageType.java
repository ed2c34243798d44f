package com.tencent.ilive.base.page;

/**
 * The kinds of live pages; value is the key under which a page's activity, fragment, modules and
 * components are configured.
 */
public enum PageType {
    LIVE_PREPARE_TEMPLATE(1),
    LIVE_ROOM_ANCHOR(2),
    LIVE_ROOM_AUDIENCE(3),
    LIVE_ROOM_LANDSCAPE(4),
    LIVE_ROOM_SCREEN_ANCHOR(5),
    LIVE_ROOM_AUDIENCE_LITE(6);

    public final int value;

    PageType(int value) {
        this.value = value;
    }
}
