/*
 * Android HTTP helper that sends GET or POST requests through a freshly built Apache HttpClient
 * and turns the reply into a string. The caller passes parameters in a Bundle.
 * sendRequestWithRetry calls executeHttp, which checks connectivity, removes the control keys
 * needhttpcache, appid_for_getting_config and host from that same Bundle, encodes the rest with
 * buildQueryString and runs the request. readResponseBody then inflates gzip bodies and joins the
 * lines. createHttpClient sets timeouts, HTTPS handling and a mobile-network proxy from
 * getProxyInfo, while sneakyThrow lets checked exceptions escape unwrapped and parseJson turns a
 * reply into a JSONObject.
 */
package com.tencent.tmassistantagentsdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tmassistantagentsdk.common.AppContext2;
import com.tencent.tmassistantagentsdk.common.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.DateParseException;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {
    private static final String TAG = "com.tencent.tmassistantagentsdk.a.a.a";
    private static boolean enabled = true;

    /**
     * Joins the String and String[] entries of the Bundle into key=value pairs in keySet order.
     * Entries of any other type are skipped, and a null Bundle gives an empty string.
     */
    public static String buildQueryString(Bundle params) {
        if (params == null) {
            return "";
        }
        StringBuilder paramMsg = new StringBuilder();
        // Tracks whether a pair has been written yet, so & goes only between pairs and never
        // before the first one.
        boolean first = true;
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if ((value instanceof String) || (value instanceof String[])) {
                if (value instanceof String[]) {
                    if (first) {
                        first = false;
                    } else {
                        paramMsg.append("&");
                    }
                    paramMsg.append(new StringBuilder(String.valueOf(URLEncoder.encode(key))).append("=").toString());
                    String[] array = params.getStringArray(key);
                    // Array elements after the first are encoded together with a leading comma, so
                    // {"a","b"} under key ids becomes ids=a%2Cb; an empty array writes ids= with
                    // no value.
                    if (array != null) {
                        int i = 0;
                        while (i < array.length) {
                            if (i == 0) {
                                paramMsg.append(URLEncoder.encode(array[i]));
                            } else {
                                paramMsg.append(URLEncoder.encode(new StringBuilder(",").append(array[i]).toString()));
                            }
                            i++;
                        }
                    }
                    continue;
                }
                if (first) {
                    first = false;
                } else {
                    paramMsg.append("&");
                }
                paramMsg.append(new StringBuilder(String.valueOf(URLEncoder.encode(key))).append("=").append(URLEncoder.encode(params.getString(key))).toString());
            }
        }
        return paramMsg.toString();
    }

    /**
     * Runs the request without an HttpContext; the Bundle is changed in place by executeHttp.
     */
    public static HttpResult executeRequest(String url, String method, Bundle params) {
        return executeHttp(url, method, params, null);
    }

    public static HttpResponseData2 sendRequest(String url, String method, Bundle params) {
        // Starts the retry count at 0, which leaves room for the single retry allowed in
        // sendRequestWithRetry.
        return sendRequestWithRetry(url, method, params, 0);
    }

    /**
     * params must not be null, and it is changed in place: executeHttp removes the control keys
     * and, for POST, may add a method entry.
     */
    public static HttpResponseData2 sendRequestWithRetry(String url, String method, Bundle params, int retryCount) {
        try {
            // Read before executeRequest because executeHttp removes this key from the shared
            // Bundle.
            String needHttpCache = params.getString("needhttpcache");
            HttpResult httpResult = executeRequest(url, method, params);
            params.remove("needhttpcache");
            HttpResponse response = httpResult.response;
            int requestLength = httpResult.requestLength;
            int statusCode = response.getStatusLine().getStatusCode();
            String etag;
            if (response.containsHeader("Etag")) {
                etag = response.getFirstHeader("Etag").getValue();
            } else {
                etag = null;
            }
            // Last-Modified holds an HTTP date. A value that does not parse leaves lastModify
            // at 0.
            long lastModify = 0L;
            if (response.containsHeader("Last-Modified")) {
                try {
                    lastModify = DateUtils.parseDate(response.getFirstHeader("Last-Modified").getValue()).getTime();
                } catch (DateParseException e) {
                    // an unparsable date is logged as 0
                }
            }
            int fromNetwork = 1;
            String result = "";
            // A 200 reply is the only case that reads the body; a body that fails to read comes
            // back as an empty string and is logged here rather than thrown.
            if (statusCode == 200) {
                result = readResponseBody(response);
                if (needHttpCache != null && "GET".equals(method) && !TextUtils.isEmpty(result) && !TextUtils.isEmpty(etag)) {
                    String urlForCache = appendQueryParams(url, params);
                    Logger2.info(TAG, "Get response 200. etag=" + etag + " lastModify=" + lastModify + " urlforcache=" + urlForCache);
                } else if (TextUtils.isEmpty(result)) {
                    Logger2.error(TAG, "Http result is empty. result = " + result + ".");
                }
            } else {
                // Any status other than 304, or a 304 without an Etag header, is thrown as
                // HttpStatusException.
                if (statusCode != 304 || etag == null) {
                    Logger2.error(TAG, "request" + url + "http server return error, statuscode:" + statusCode);
                    throw new HttpStatusException("http status code error:" + statusCode);
                }
                // No cached body is kept, so a 304 is always treated as a cache miss
                if (TextUtils.isEmpty("")) {
                    Logger2.error(TAG, "Get response from cache error. remove cache and retry. retryCount=" + retryCount);
                    // Retries once, reusing the same Bundle, which by now lacks needhttpcache,
                    // host and appid_for_getting_config, so the retry goes without the host
                    // header. When retryCount is already 1 it falls through and returns an empty
                    // result.
                    if (retryCount < 1) {
                        Logger2.error(TAG, "retry openurl2..");
                        return sendRequestWithRetry(url, method, params, retryCount + 1);
                    }
                }
                // Marks the empty result as not coming from the network.
                fromNetwork = 0;
            }
            // requestLength is the url-plus-query character count computed in executeHttp.
            return new HttpResponseData2(result, requestLength, fromNetwork);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String appendQueryParams(String url, Bundle params) {
        String query = buildQueryString(params);
        if (url.indexOf("?") == -1) {
            url = new StringBuilder(String.valueOf(url)).append("?").toString();
        } else {
            if (!(url.endsWith("&") || TextUtils.isEmpty(query))) {
                url = new StringBuilder(String.valueOf(url)).append("&").toString();
            }
        }
        return new StringBuilder(String.valueOf(url)).append(query).toString();
    }

    /**
     * Throws NetworkUnavailableException only when an app context and ConnectivityManager exist
     * and no active network is available; with no context the check is skipped.
     */
    public static HttpResult executeHttp(String url, String method, Bundle params, HttpContext context) {
        try {
            if (AppContext2.getInstance().getContext() != null) {
                ConnectivityManager mgr = (ConnectivityManager) AppContext2.getInstance().getContext().getSystemService("connectivity");
                if (mgr != null) {
                    NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
                    if (networkInfo == null || !networkInfo.isAvailable()) {
                        throw new NetworkUnavailableException("network unavailable");
                    }
                }
            }
            // These keys steer the request and are removed so buildQueryString does not send them
            // to the server.
            params.getString("needhttpcache");
            params.remove("needhttpcache");
            String appIdForGetConfig = params.getString("appid_for_getting_config");
            params.remove("appid_for_getting_config");
            String hostvalue = params.getString("host");
            params.remove("host");
            HttpClient client = createHttpClient(appIdForGetConfig, url);
            HttpUriRequest req = null;
            // m, the reported request length, counts characters of the url plus the encoded query,
            // not bytes on the wire.
            int m = url.length();
            Logger2.debug("DNSResolve", "URL:" + url);
            String query = buildQueryString(params);
            m += query.length();
            if (method.equals("GET")) {
                String urlForCache = url;
                // Uses the same separator rules as appendQueryParams.
                if (url.indexOf("?") == -1) {
                    url = new StringBuilder(String.valueOf(url)).append("?").toString();
                    urlForCache = new StringBuilder(String.valueOf(urlForCache)).append("?").toString();
                } else if (!(url.endsWith("&") || TextUtils.isEmpty(query))) {
                    url = new StringBuilder(String.valueOf(url)).append("&").toString();
                    urlForCache = new StringBuilder(String.valueOf(urlForCache)).append("&").toString();
                }
                url = new StringBuilder(String.valueOf(url)).append(query).toString();
                urlForCache = new StringBuilder(String.valueOf(urlForCache)).append(query).toString();
                req = new HttpGet(url);
                if (hostvalue != null) {
                    req.addHeader("host", hostvalue);
                    Logger2.info(TAG, "add host : " + hostvalue);
                }
                // Asking for gzip pairs with the Content-Encoding check in readResponseBody.
                req.addHeader("Accept-Encoding", "gzip");
            } else if (method.equals("POST")) {
                HttpPost req2 = new HttpPost(url);
                req = req2;
                if (hostvalue != null) {
                    req2.addHeader("host", hostvalue);
                    Logger2.info(TAG, "add host : " + hostvalue);
                }
                req2.addHeader("Accept-Encoding", "gzip");
                // POST bodies carry the HTTP method as a method parameter unless the caller set
                // one, and the query and m are rebuilt to include it.
                if (!params.containsKey("method")) {
                    params.putString("method", method);
                    query = buildQueryString(params);
                    m = url.length() + query.length();
                }
                try {
                    req2.setHeader("Content-Type", "application/x-www-form-urlencoded");
                    req2.setHeader("Connection", "Keep-Alive");
                } catch (Exception e2) {
                    Logger2.error(TAG, "setHeader error");
                }
                // The body is the encoded query in the platform default charset; the POST url
                // itself gets no query appended.
                req2.setEntity(new ByteArrayEntity(query.getBytes()));
            }
            // The context, when given, is handed to the client's execute so it can supply request
            // state.
            HttpResponse response = context == null ? client.execute(req) : client.execute(req, context);
            return new HttpResult(response, m);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the body as one string, or an empty string after logging every response header when
     * reading fails.
     */
    public static String readResponseBody(HttpResponse response) {
        HttpEntity entity = response.getEntity();
        InputStream inputstream = null;
        InputStream gzin = null;
        try {
            try {
                String result;
                if (response.containsHeader("Content-Length")) {
                    String encoding = response.getFirstHeader("Content-Length").getValue();
                    // A Content-Length that is not a number makes parseLong throw, which lands in
                    // the catch below and returns an empty string.
                    Logger2.info(TAG, "readHttpResponse content-Length = " + Long.parseLong(encoding));
                }
                inputstream = entity.getContent();
                Header head = response.getFirstHeader("Content-Encoding");
                // Content-Encoding is matched case-insensitively, so any value containing gzip
                // gets a GZIPInputStream around the raw stream.
                if (head != null && head.getValue().toLowerCase().indexOf("gzip") > -1) {
                    gzin = new GZIPInputStream(inputstream);
                    result = readStream(gzin);
                } else {
                    result = readStream(inputstream);
                }
                return result;
            } catch (Exception e2) {
                Logger2.error(TAG, "readHttpResponse exception = " + e2.getMessage());
                Header[] headerArr = response.getAllHeaders();
                int length = headerArr.length;
                for (int i = 0; i < length; i++) {
                    Header head = headerArr[i];
                    Logger2.error(TAG, "header >>> " + head.getName() + ": " + head.getValue());
                }
                return "";
            }
        } finally {
            // Both streams are closed here; a failure while closing is only logged and the result
            // already produced is still returned.
            try {
                if (inputstream != null) {
                    inputstream.close();
                }
                if (gzin != null) {
                    gzin.close();
                }
            } catch (Exception e) {
                Logger2.error(TAG, "readHttpResponse>>> ");
            }
        }
    }

    public static String readStream(InputStream in) throws IOException {
        // Uses the platform default charset and drops line breaks, so a body of a, newline, b
        // becomes ab.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder buffer = new StringBuilder();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                return buffer.toString();
            }
            buffer.append(line);
        }
    }

    /**
     * Each call builds a new client with its own thread-safe connection manager; the two log lines
     * only record the fixed timeouts of 15 s to connect and 30 s to read.
     */
    public static HttpClient createHttpClient(String appIdForGetConfig, String url) {
        BasicHttpParams params = new BasicHttpParams();
        Logger2.info("OpenConfig_agent", "config 3:Common_HttpConnectionTimeout     result_value:15000   appid:" + appIdForGetConfig + "     url:" + url);
        HttpConnectionParams.setConnectionTimeout(params, 15000);
        Logger2.info("OpenConfig_agent", "config 4:Common_SocketConnectionTimeout   result_value:30000   appid:" + appIdForGetConfig + "     url:" + url);
        HttpConnectionParams.setSoTimeout(params, 30000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");
        // The User-Agent takes the form AndroidSDK_<sdk>_<device>_<release>.
        HttpProtocolParams.setUserAgent(params, new StringBuilder("AndroidSDK_").append(Build.VERSION.SDK).append("_").append(Build.DEVICE).append("_").append(Build.VERSION.RELEASE).toString());
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SSLSocketFactory ssl;
        // Below API 16, HTTPS uses KeyStoreSslSocketFactory over an empty JKS keystore with strict
        // hostname checks. If building it fails, the default factory is registered instead, so
        // https is registered on every path.
        if (Build.VERSION.SDK_INT < 16) {
            try {
                KeyStore keyStore = KeyStore.getInstance("JKS");
                keyStore.load(null, null);
                ssl = new KeyStoreSslSocketFactory(keyStore);
                ssl.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
                registry.register(new Scheme("https", ssl, 443));
            } catch (Exception e) {
                registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            }
        } else {
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        }
        HttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
        ProxyConfig proxyConfig = getProxyInfo(AppContext2.getInstance().getContext());
        if (proxyConfig != null) {
            // The proxy becomes the default route for every request made with this client.
            client.getParams().setParameter("http.route.default-proxy", new HttpHost(proxyConfig.host, proxyConfig.port));
        }
        return client;
    }

    private static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Below API 11 the port comes from android.net.Proxy, falling back to the default port when it
     * is negative or no context exists. Later versions read the http.proxyPort system property and
     * return -1 when it is absent or unparsable.
     */
    private static int getProxyPort() {
        if (Build.VERSION.SDK_INT < 11) {
            if (AppContext2.getInstance().getContext() != null) {
                int port = Proxy.getPort(AppContext2.getInstance().getContext());
                if (port < 0) {
                    return Proxy.getDefaultPort();
                }
                return port;
            }
            return Proxy.getDefaultPort();
        } else {
            String portValue = System.getProperty("http.proxyPort");
            if (!isNullOrEmpty(portValue)) {
                try {
                    return Integer.parseInt(portValue);
                } catch (NumberFormatException e) {
                    // an unparsable port means no proxy
                }
            }
            return -1;
        }
    }

    /**
     * Mirrors getProxyPort: android.net.Proxy below API 11, otherwise the http.proxyHost system
     * property, which may be null.
     */
    private static String getProxyHost() {
        if (Build.VERSION.SDK_INT < 11) {
            if (AppContext2.getInstance().getContext() != null) {
                String hostname = Proxy.getHost(AppContext2.getInstance().getContext());
                if (isNullOrEmpty(hostname)) {
                    return Proxy.getDefaultHost();
                }
                return hostname;
            }
            return Proxy.getDefaultHost();
        } else {
            return System.getProperty("http.proxyHost");
        }
    }

    /**
     * Returns null without a context, ConnectivityManager or active network, or when the host is
     * empty or the port negative.
     */
    public static ProxyConfig getProxyInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        if (cm == null) {
            return null;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return null;
        }
        // A proxy is only used on mobile networks
        if (info.getType() == 0) {
            // Type 0 is ConnectivityManager.TYPE_MOBILE.
            String host = getProxyHost();
            int port = getProxyPort();
            if (!(isNullOrEmpty(host) || port < 0)) {
                return new ProxyConfig(host, port, null);
            }
        }
        return null;
    }

    /**
     * json must not be null. A bare false or true is wrapped as an object with key value, so true
     * yields an object whose value entry is true.
     */
    public static JSONObject parseJson(String json) throws JSONException {
        if (json.equals("false")) {
            json = "{value : false}";
        }
        if (json.equals("true")) {
            json = "{value : true}";
        }
        // Strips a JSONP callback wrapper
        if (json.contains("allback(")) {
            // The greedy pattern keeps the text between the last allback( and the final );
            // followed by no closing parenthesis, so jsonpCallback({"a":1}); becomes {"a":1}. Both
            // Callback( and callback( match, and a string the pattern does not match is kept as
            // is.
            json = json.replaceFirst("[\\s\\S]*allback\\(([\\s\\S]*)\\);[^\\)]*\\z", "$1").trim();
        }
        return new JSONObject(json);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(t) so the compiler sees a throw statement. The unchecked
        // cast lets t leave with its own type, so checked exceptions such as IOException reach
        // callers of executeHttp unwrapped.
        throw (T) thrown;
    }
}
