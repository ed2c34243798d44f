package com.tencent.ilivesdk.pendantservice_interface.model;

/** A web pendant: the page it shows and the data handed to it. */
public class WebPendantBean {
    public String pendantWebUrl;
    public String pendantWebData;
}
