package com.tencent.ilivesdk.domain.factory;

import java.util.HashMap;
import java.util.Map;

/**
 * Which class serves each live use case type.
 */
public class LiveCaseConfig {
    final Map<LiveCaseType, Class<? extends LiveUseCase>> cases = new HashMap<>();

    public void add(LiveCaseType type, Class<? extends LiveUseCase> caseClass) {
        cases.put(type, caseClass);
    }
}
