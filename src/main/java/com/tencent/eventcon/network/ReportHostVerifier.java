/*
 * Limits HTTPS host checks to the host of the current report URL. A name that matches it still
 * goes through the platform's default hostname verifier, and any other name, or a report URL that
 * can't be parsed, is rejected.
 */
package com.tencent.eventcon.network;

import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * 定制 SSL Host验证<p/>
 * 仅仅验证当前域名
 */
public class ReportHostVerifier  implements HostnameVerifier {

    public ReportHostVerifier(){

    }


    @Override
    public boolean verify(String hostName, SSLSession sslSession) {
        URL url = null;
        try {
            // ReportEndpoints.reportUrl is read on every call, so the check follows its current
            // value.
            url = new URL(ReportEndpoints.reportUrl);
            if(hostName.equals(url.getHost())){
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, sslSession);
            }

        } catch (MalformedURLException e) {
            return false;
        }
        return false;
    }


    private static volatile ReportHostVerifier instance;

    public static ReportHostVerifier getInstance() {

        if (instance == null) {
            synchronized (ReportHostVerifier.class) {
                if (instance == null) {
                    instance = new ReportHostVerifier();
                }
            }
        }

        return instance;
    }
}
