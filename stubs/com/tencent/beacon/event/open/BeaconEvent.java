// Stand-in for the Beacon report SDK (com.tencent.beacon.event.open.BeaconEvent): one event.
package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

public class BeaconEvent {
    String appKey;
    String code;
    EventType type = EventType.NORMAL;
    final Map<String, String> params = new HashMap<>();

    public static Builder builder() {
        return new Builder();
    }

    public String getCode() { return code; }

    public EventType getType() { return type; }

    public Map<String, String> getParams() { return params; }

    public String getAppKey() { return appKey; }

    public static class Builder {
        private final BeaconEvent event = new BeaconEvent();

        public Builder withAppKey(String appKey) { event.appKey = appKey; return this; }

        public Builder withCode(String code) { event.code = code; return this; }

        public Builder withType(EventType type) { event.type = type; return this; }

        public Builder withParams(Map<String, String> params) {
            if (params != null) event.params.putAll(params);
            return this;
        }

        public BeaconEvent build() { return event; }
    }
}
