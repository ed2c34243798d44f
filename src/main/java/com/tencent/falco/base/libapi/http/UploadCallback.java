package com.tencent.falco.base.libapi.http;

/**
 * The answer to an upload, as to any request.
 */
public interface UploadCallback extends HttpResponse {
}
