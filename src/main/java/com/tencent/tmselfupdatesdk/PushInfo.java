package com.tencent.tmselfupdatesdk;

public class PushInfo {

    /**
     * Int constants rather than an enum, so any int passes type checks.
     */
    public static class PushType {
            public static final int PUSH_TYPE_LOCAL = 0;
            public static final int PUSH_TYPE_OPERATIONS = 1;
        }
}
