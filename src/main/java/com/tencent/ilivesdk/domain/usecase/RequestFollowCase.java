package com.tencent.ilivesdk.domain.usecase;

/**
 * The follow use case (LiveCaseType.REQUEST_FOLLOW): it follows or unfollows the room's anchor; the host gives the
 * class that serves it.
 */
public final class RequestFollowCase {
    private RequestFollowCase() {
    }

    public static final class ResponseValue {
        /** True when no request could be made (no anchor in the room). */
        public final boolean failed;
        public final boolean isFollowed;

        public ResponseValue(boolean failed, boolean isFollowed) {
            this.failed = failed;
            this.isFollowed = isFollowed;
        }
    }
}
