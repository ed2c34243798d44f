/*
 * Registry of builders keyed by live-case class, split into two maps: room lifecycle cases go to
 * the preload map and all other classes to the lazy-load map. get looks only in the lazy-load map,
 * while the preload map is read whole through getPreloadMap. merge copies another config's entries
 * into both maps.
 */
package com.tencent.minisdk.livecase;

import com.tencent.minisdk.livecase.builder.IBaseLiveCaseBuilder;

import java.util.HashMap;
import java.util.Map;

public class LiveCaseConfig {

    private Map<Class<? extends IBaseLiveCase>, IBaseLiveCaseBuilder> preLoadCaseBuilderImpls = new HashMap<>();

    private Map<Class<? extends IBaseLiveCase>, IBaseLiveCaseBuilder> lazyLoadCaseBuilderImpls = new HashMap<>();

    public <T extends IBaseLiveCase> void add(Class<? extends T> interf, IBaseLiveCaseBuilder builder) {
        // Adding the same class again replaces its builder.
        if (IRoomLifeCycleLiveCase.class.isAssignableFrom(interf)) {
            preLoadCaseBuilderImpls.put(interf, builder);
        } else {
            lazyLoadCaseBuilderImpls.put(interf, builder);
        }
    }

    public void clear() {
        preLoadCaseBuilderImpls.clear();
        lazyLoadCaseBuilderImpls.clear();
    }

    public IBaseLiveCaseBuilder get(Class<? extends IBaseLiveCase> interf) {
        // Returns null for preload classes as well, since they are never stored in this map.
        if (lazyLoadCaseBuilderImpls.containsKey(interf)) {
            return lazyLoadCaseBuilderImpls.get(interf);
        }
        return null;
    }

    public Map<Class<? extends IBaseLiveCase>, IBaseLiveCaseBuilder> getPreloadMap() {
        return preLoadCaseBuilderImpls;
    }

    public Map<Class<? extends IBaseLiveCase>, IBaseLiveCaseBuilder> getLazyloadMap() {
        return lazyLoadCaseBuilderImpls;
    }

    public void merge(LiveCaseConfig config) {
        preLoadCaseBuilderImpls.putAll(config.getPreloadMap());
        lazyLoadCaseBuilderImpls.putAll(config.getLazyloadMap());
    }
}
