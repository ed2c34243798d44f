/*
 * Holds a domain together with lists of AccessIP values grouped under string keys.
 */
package com.tencent.halley.common.base;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildinIPHttpModel {
    public Map<String, List<AccessIP>> operIpMap = new HashMap<>();
    public String domain;
}
