// Stand-in for the HTTP DNS SDK's cache holder (outside code): host id -> resolved addresses.
package com.tencent.msdk.dns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DnsCacheHolder {
  private DnsCacheHolder() {}

  public static Map<String, String[]> cache = new ConcurrentHashMap<>();
}
