package com.tencent.ilivesdk.anchorrankservice_interface;

public interface AnchorRankServiceAdapter {
}
