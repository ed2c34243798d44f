/*
 * Describes one candidate download address with its type, position index and verification state.
 * It also offers static helpers that classify types and step through two fixed priority orders of
 * types. Callers pick the next type to try with getNextType and test a type with isMultiUrlType or
 * isApnRelatedType. toString renders the URL for reports, passing an IP flag to
 * Utils.changeUrlToReport.
 */
package com.tencent.halley.downloader.task.url;

import android.text.TextUtils;

import com.tencent.halley.common.utils.Utils;

public class DownloadUrl {
    public String url;
    public DownloadUrlType type;
    public int index = 0;
    public boolean isVerified= false;
    /**
     * Starts empty, and while it stays empty getRealVerifyUrlStr falls back to url.
     */
    public String finalSuccReadUrl = "";
    public boolean isRequesting = false;

    
    /**
     * This order tries app-input CDN IPs first, then the CDN domain, and source types last;
     * getNextType uses it when arrayOrder is true.
     */
    public static DownloadUrlType priorityTypeArray1[] = {
        DownloadUrlType.Type_CDN_Ip_App_Input,
        DownloadUrlType.Type_CDN_Domain,
        DownloadUrlType.Type_CDN_Ip_Socket_Schedule,
        DownloadUrlType.Type_CDN_Ip_Http_Header,
        DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https,
        DownloadUrlType.Type_CDN_Ip_Jumped,
        DownloadUrlType.Type_Src_Ip_App_Input,
        DownloadUrlType.Type_Src_Ip_Jumped,
        DownloadUrlType.Type_Src_Domain
    };

    /**
     * This order is led by socket-scheduled CDN IPs and puts the CDN domain after the other CDN
     * types; it is used when arrayOrder is false, and holds the same nine types.
     */
    public static DownloadUrlType priorityTypeArray2[] = {
        DownloadUrlType.Type_CDN_Ip_Socket_Schedule,
        DownloadUrlType.Type_CDN_Ip_App_Input,
        DownloadUrlType.Type_CDN_Ip_Http_Header,
        DownloadUrlType.Type_CDN_Ip_Jumped,
        DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https,
        DownloadUrlType.Type_CDN_Domain,
        DownloadUrlType.Type_Src_Ip_App_Input,
        DownloadUrlType.Type_Src_Ip_Jumped,
        DownloadUrlType.Type_Src_Domain
    };

    /**
     * Returns the type after the given one in the chosen order, wrapping to the head after the
     * last. Null, or a type absent from the order such as Type_Outer, also yields the head. For
     * example, with arrayOrder true, Type_Src_Domain gives Type_CDN_Ip_App_Input.
     */
    public static DownloadUrlType getNextType(DownloadUrlType type, boolean arrayOrder) {
        DownloadUrlType typeCurArray[] = arrayOrder ? priorityTypeArray1 : priorityTypeArray2;
        DownloadUrlType firstType = typeCurArray[0];

        if(type != null) {
            for (int i = 0; i < typeCurArray.length; i++) {
                if (type == typeCurArray[i]) {
                    if (i == typeCurArray.length - 1) {
                        return firstType;
                    }
                    return typeCurArray[i + 1];
                }
            }
        }
        return firstType;
    }

    /**
     * Both jumped IP types count as APN-related below but not as multi-URL here.
     */
    public static boolean isMultiUrlType(DownloadUrlType urlType){
        return (urlType == DownloadUrlType.Type_CDN_Ip_App_Input
                || urlType == DownloadUrlType.Type_CDN_Ip_Http_Header
                || urlType == DownloadUrlType.Type_CDN_Ip_Socket_Schedule
                || urlType == DownloadUrlType.Type_Src_Ip_App_Input
                || urlType == DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https);
    }
    
    public static boolean isApnRelatedType(DownloadUrlType urlType) {
        return (urlType == DownloadUrlType.Type_CDN_Ip_App_Input
                || urlType == DownloadUrlType.Type_CDN_Ip_Jumped
                || urlType == DownloadUrlType.Type_CDN_Ip_Http_Header
                || urlType == DownloadUrlType.Type_CDN_Ip_Socket_Schedule
                || urlType == DownloadUrlType.Type_Src_Ip_App_Input
                || urlType == DownloadUrlType.Type_Src_Ip_Jumped
                || urlType == DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https);
    }
    
    public DownloadUrl(String url, DownloadUrlType type) {
        this.url = url;
        this.type = type;
    }

    /**
     * Type_Outer counts as a domain type even though neither priority order contains it.
     */
    public boolean isDomainType(){
        return (this.type ==  DownloadUrlType.Type_CDN_Domain || this.type ==  DownloadUrlType.Type_Outer || this.type ==  DownloadUrlType.Type_Src_Domain);
    }

    public String getRealVerifyUrlStr(){
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to url.
        if(!TextUtils.isEmpty(finalSuccReadUrl)) {
            return finalSuccReadUrl;
        } else {
            return url;
        }
    }

    public void setIndex(int index){
        this.index = index;
    }

    public String toString() {
        boolean ip = false;

        // These five IP types match isMultiUrlType, so the jumped IP types are reported with ip
        // false.
        if (this.type == DownloadUrlType.Type_CDN_Ip_Http_Header
                || this.type == DownloadUrlType.Type_CDN_Ip_Socket_Schedule
                || this.type == DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https
                || this.type == DownloadUrlType.Type_CDN_Ip_App_Input
                || this.type == DownloadUrlType.Type_Src_Ip_App_Input) {
            ip = true;
        }

        // Produces index, the type's ordinal and the converted url joined by colons; a null type
        // throws NullPointerException at ordinal().
        return index+":"+type.ordinal()+":"+ Utils.changeUrlToReport(url, ip);
    }
}
