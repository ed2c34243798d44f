package com.tencent.ilivesdk.domain.factory;

import com.tencent.ilivesdk.domain.usecase.GetAnchorInfoCase;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the live use cases of a page: a new instance, by its no-argument constructor, of the class that the
 * host configured for the type.
 */
public class LiveCaseFactory {
    /** One configuration for the process; each config() adds to it. */
    private static final Map<LiveCaseType, Class<? extends LiveUseCase>> CASES = new HashMap<>();

    static {
        // the SDK's own case; the host's config is added over it
        CASES.put(LiveCaseType.GET_ANCHOR_INFO, GetAnchorInfoCase.class);
    }

    public static void config(LiveCaseConfig config) {
        synchronized (CASES) {
            CASES.putAll(config.cases);
        }
    }

    /** A new case of the type, or null when none is configured. */
    public LiveUseCase getCase(LiveCaseType type) {
        Class<? extends LiveUseCase> caseClass;
        synchronized (CASES) {
            caseClass = CASES.get(type);
        }
        if (caseClass == null) {
            return null;
        }
        try {
            return caseClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("live case " + type + " can't be created", e);
        }
    }
}
