// Stand-in for the Halley platform's HTTP connection (outside code, not in the tree): only the callback that its
// module handlers implement.
package com.tencent.halley.common.platform.handlers.http;

import org.json.JSONObject;

public final class HttpPlatformConnection {
  private HttpPlatformConnection() {}

  public interface IHttpPlatformConnectionCallback {
    void buildHttpReq(HttpCommonReq req);

    void onHttpRsp(JSONObject rsp);

    void onRspDataError();
  }
}
