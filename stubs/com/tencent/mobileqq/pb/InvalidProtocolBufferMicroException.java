// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): thrown when bytes are not a valid message.
package com.tencent.mobileqq.pb;

import java.io.IOException;

public class InvalidProtocolBufferMicroException extends IOException {
    public InvalidProtocolBufferMicroException(String description) {
        super(description);
    }
}
