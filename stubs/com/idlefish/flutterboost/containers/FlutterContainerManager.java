package com.idlefish.flutterboost.containers;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for FlutterBoost's container stack: the unique ids of the open Flutter pages, top last. */
public class FlutterContainerManager {
    private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();
    private final List<String> containers = new ArrayList<>();

    public static FlutterContainerManager instance() {
        return INSTANCE;
    }

    void add(String uniqueId) {
        containers.remove(uniqueId);
        containers.add(uniqueId);
    }

    void remove(String uniqueId) {
        containers.remove(uniqueId);
    }

    public boolean isTopContainer(String uniqueId) {
        return !containers.isEmpty() && containers.get(containers.size() - 1).equals(uniqueId);
    }
}
