/*
 * One picture pendant: cover and redirect URLs, visibility, view, start, end and server times, a
 * number, and an action limit.
 */
package com.tencent.ilivesdk.pendantservice_interface.model;

public class PicPendantBean {
    public String coverUrl;
    public long picPendantId;
    public String redirectUrl;
    public int visible;
    public long viewTime;
    public long startTs;
    public long endTs;
    public long serverTs;
    public long number;
    public int actionLimit;
}
