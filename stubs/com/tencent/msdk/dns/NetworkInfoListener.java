// Stand-in for the HTTP DNS SDK's network-info callback (outside code).
package com.tencent.msdk.dns;

public interface NetworkInfoListener {
  void onSsid(String ssid);
}
