// Stand-in for the Beacon report SDK (com.tencent.beacon.event.open.BeaconConfig): no options are used.
package com.tencent.beacon.event.open;

public class BeaconConfig {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public BeaconConfig build() {
            return new BeaconConfig();
        }
    }
}
