/*
 * A query of accompany watch for one user, by a boxed uid.
 */
package com.tencent.ilivesdk.accompanywatchserviceinterface;

public class AccomQueryRequest {
    public Long uid;
}
