package com.tencent.ilivesdk.livestateservice_interface;

public interface LiveStateServiceAdapter {
}
