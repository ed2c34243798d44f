package com.tencent.ilivesdk.giftservice.util;

/**
 * The gift and float heart pushes' reader: {@link com.tencent.falco.utils.InBuffer}.
 */
public class InBuffer extends com.tencent.falco.utils.InBuffer {
    public InBuffer(byte[] data) {
        super(data);
    }
}
