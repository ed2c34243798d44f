/*
 * Web pendant data pushed to one view id, held as a string.
 */
package com.tencent.ilivesdk.pendantservice_interface.model;

public class PushWebPendantDataBean {
    public long viewId;
    public String webData;
}
