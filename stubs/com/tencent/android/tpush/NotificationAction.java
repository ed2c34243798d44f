// Stand-in for the TPNS (XG) push SDK's notification actions (com.tencent.android.tpush).
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0), delete(2);

    private final long type;

    NotificationAction(long type) {
        this.type = type;
    }

    public long getType() {
        return type;
    }
}
