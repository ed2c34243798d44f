/*
 * Configures an inherited CommReq to fetch one section of a resource. It copies the URL, headers,
 * cancel checker and flags into inherited fields, adds the byte range if one is given, and takes
 * the business host and response headers from the URL manager.
 */
package com.tencent.halley.downloader.common.req;

import com.tencent.halley.downloader.common.ICancelChecker;
import com.tencent.halley.downloader.common.req.CommReq.ByteRange;
import com.tencent.halley.downloader.task.url.DownloadUrl;
import com.tencent.halley.downloader.task.url.DownloadUrlMgr;

import java.util.Map;

public class SectionDataReq extends CommReq {
    public SectionDataReq(DownloadUrl downloadUrl, Map<String, String> map, ByteRange byteRange, boolean isWapLimited, ICancelChecker cancelChecker, boolean banJump, DownloadUrlMgr urlMgr, int recType) {
        this.cancelChecker = cancelChecker;
        this.downloadUrl = downloadUrl;
        this.commheaders = map;
        this.isWapLimited = isWapLimited;
        this.banJump = banJump;
        if (byteRange != null) {
            addByteRange(byteRange);
        }
        // urlMgr and downloadUrl are dereferenced here, so neither may be null, while a null
        // byteRange just leaves the request without a range.
        this.bizHost = urlMgr.getBizHost();
        this.resHeaders = urlMgr.getResHeaders(downloadUrl.type);
        this.reqType = recType;
    }
}
