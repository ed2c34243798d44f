/*
 * Holds shared values for network detection: negative error codes, default timeouts and a
 * per-minute traffic floor, store keys for daily traffic accounting, report event names, short
 * "D"-numbered report field keys, extra-option keys for URL requests, request method bytes and
 * task type bytes. DetectThread reads and writes the stored traffic total under the literal
 * "total_traffic", which is the same text as K_TOTAL_TRAFFIC, so the two must change together.
 */
package com.tencent.halley.common.platform.handlers.common.detect;

/**
 * 探测常量定义
 * 任务类型（1尝试IDC2，2尝试公网3UrlDetect4DnsDetect12NRTIpDetect13NRTUrlDetect14NRTDnsDetect）
 */
public final class DetectConstant
{
    // //////////////////////////////////M_抛出的错误码///////////////////////////////////////////////////////////////

    /**
     * 网络切换了
     */
    public static final int C_NetSwitched = -500;

    /**
     * 探测过段超时
     */
    public static final int C_Detect_Over_Due = -501;

    /**
     * 队列太大了
     */
    public static final int C_Queue_Over_Flow = -502;

    /**
     * 流量用完了
     */
    public static final int C_Traffic_Over_Flow = -503;

    /**
     * 离上次上报的时间太短了
     */
    public static final int C_SendTooFast = -504;

    /**
     * 没网
     */
    public static final int C_NoNetwork = -505;

    /**
     * 无路由
     */
    public static final int C_NoRoute = -506;

    /**
     * 无权限
     */
    public static final int C_PermissionDenied = -507;

    /**
     * http连接失败
     */
    public static final int C_ConnectException = -511;

    /**
     * socket连接超时
     */
    public static final int C_SocketConnectTimeout = -509;

    /**
     * socket读数据时超时
     */
    public static final int C_SocketReadTimeout = -510;

    /**
     * socket异常
     */
    public static final int C_SocketException = -513;

    /**
     * UnknownHostException
     */
    public static final int C_UnknownHostException = -512;

    /**
     * Error codes run from -500 to -515 but are not declared in numeric order (-511 comes before
     * -509 and -510), so check values, not positions, before adding a new code.
     */
    public static final int C_IOException = -514;

    /**
     * Lowest value in the error-code range, one below C_IOException's -514.
     */
    public static final int C_Exception = -515;

    // ///////////////////////////////////////M_探测的全局策略//////////////////////////////////////////////////////

    /**
     * UrlDetect 默认的超时时间<br/>
     */
    public static final int DEFAULT_URL_CONNECT_TIMEOUT = 31 * 1000;

    /**
     * IpDetect 默认的超时时间<br/>
     */
    public static final int DEFAULT_IP_CONNECT_TIMEOUT = 2000;

    /**
     * 30 * 1000 = 30000, in the same units as the two connect timeouts above (31000 for URL, 2000
     * for IP), so the URL connect default is longer than this read default while the IP one is
     * much shorter.
     */
    public static final int DEFAULT_READ_TIMEOUT = 30 * 1000;
    /**
     * 探测时，每分钟最低分配的额度
     */
    public static final int DEFAULT_BASIC_TRAFFIC = 128;

    /**
     * 配置和状态的Store
     * key; 存储对应的SDK上一次流量使用的次日清零时间
     */
    public static final String K_NEXT_CLEAR_TOTAL_TRAFFIC_TIME = "next_clear_total_traffic_time";

    /**
     * 配置和状态的Store
     * key; 存储之前使用的总流量
     */
    public static final String K_TOTAL_TRAFFIC = "total_traffic";

    // ////////////////////////////////////////M_探测实例的上报参数///////////////////////////////////////////////////
    /**
     * 通用探测事件:HLDetectEvent
     */
    public static final String E_HLDetect = "HLDetectEvent";

    /**
     * 通用IP探测事件:HLIpDetectEvent
     */
    public static final String E_IpDetect = "HLIpDetectEvent";

    /**
     * 测试领域的URL探测事件:HLUrlDetectEvent
     */
    public static final String E_UrlDetect = "HLUrlDetectEvent";

    /**
     * 非实时IP探测事件:HLNotRealIpDetectEvent
     */
    public static final String E_NotRealIpDetect = "HLNotRealIpDetectEvent";

    /**
     * 非实时领域的URL探测事件:HLNotRealUrlDetectEvent
     */
    public static final String E_NotRealUrlDetect = "HLNotRealUrlDetectEvent";

    /**
     * Dns串测试事件:HLDnsDetectEvent
     */
    public static final String E_DnsDetect = "HLDnsDetectEvent";

    /**
     * 非实时Dns串测试事件:HLNotRealDnsDetectEvent
     */
    public static final String E_NotRealDnsDetect = "HLNotRealDnsDetectEvent";

    /**
     * Non-real-time counterpart of E_HLDetect, named like the other HLNotReal* events.
     */
    public static final String E_NotRealDetect = "HLNotRealDetectEvent";

    /**
     * Report field keys are "D" plus a number and are not declared in key order: D3 is declared
     * here before D1 and D2.
     */
    public static final String D_JobInfo = "D3"; // Job信息

    public static final String D_TaskId = "D1";

    public static final String D_TaskInfo = "D2";

    public static final String D_DetectType = "D4";

    public static final String D_ErrorCode = "D5";

    public static final String D_ErrorInfo = "D6"; // 错误信息

    public static final String D_Dest = "D7";

    public static final String D_ClientReportTime = "D8";

    public static final String D_IPType = "D9"; // 上报当前上网ApnType

    public static final String D_DnsLocalServer = "D10";// 上报当前本地DNS服务器

    public static final String D_DnsCostTime = "D11";// DNS解析耗时

    public static final String D_ConnIp = "D12";// 建立连接IP

    public static final String D_ConnCostTime = "D13";// 建立连接耗时

    public static final String D_SSLHandshakeCostTime = "D14";// SSL握手过程耗时

    public static final String D_HttsConnCostTime = "D15";// Https连接耗时

    // 下载
    public static final String D_WriteCostTime = "D16";// Https写请求行耗时

    public static final String D_ReadCostTime = "D17";// Https读到数据耗时

    public static final String D_FullCostTime = "D18";// Http全过程耗时

    public static final String D_ReadLen = "D19";// 返回数据长度

    /**
     * Last key of the D1 to D20 run; the traffic-control keys below jump to D32, so D21 to D31 are
     * not defined here.
     */
    public static final String D_WriteLen = "D20";// 请求包长度

    // 流量控制
    public static final String D_TotalTraffic = "D32";// 每天最大流量

    public static final String D_SendTraffic = "D33";// 已经使用流量

    public static final String D_AbandonNum = "D34";// 抛弃的队列大小

    public static final String D_ContentType = "D35";// ContentType

    public static final String D_ExecuteNum = "D36";// ExecuteNum

    public static final String D_ReportDenominatorValue = "D37";// 探测上报分母

    public static final String D_ReportRightNow = "D38";// 流量不够，马上上报

    public static final String D_NetType = "D39";// 上报当前网络

    /**
     * Highest key defined here is D40; a new field key needs a number not already taken in D1 to
     * D20 or D32 to D40.
     */
    public static final String  D_SDKVersion = "D40";// 上报当前的版本号

    // ////////////////////////////////MUrl探测常量/////////////////////////////////////////////////
    public static final String K_EXTRA_REQUEST_METHOD = "request_method";

    /**
     * 用于构建请求体
     */

    public static final String K_EXTRA_BODY = "body";

    /**
     * K_EXTRA_* values are lowercase words joined by underscores, unlike the short D-numbered
     * report keys.
     */
    public static final String K_EXTRA_CONNECT_TIMEOUT = "connect_timeout";

    public static final String K_EXTRA_READ_TIMEOUT = "read_timeout";

    public static final String K_EXTRA_IS_DNS_QUERY_ALL = "is_dns_query_all";

    // -----------------请求方式
    /**
     * GET请求方式
     */
    public static final byte Method_Get = 0;

    /**
     * POST请求方式
     */
    public static final byte Method_Post = 1;

    /**
     * HEAD请求方式
     */
    public static final byte Method_Head = 2;

    // ------------------- 所有任务类型定义
    /**
     * Ip探测，从IDC获取IP列表进行探测
     */
    public static final byte Type_IpDetect_IDC = 1;

    /**
     * Ip探测，从公网获取IP列表进行探测
     */
    public static final byte Type_IpDetect_MINE = 2;

    /**
     * 领域Url探测
     */
    public static final byte Type_UrlDetect = 3;

    /**
     * DNS串探测，查询Dns
     */
    public static final byte Type_DnsDetect = 4;

    /**
     * 领域Ip探测OfflineJob
     */
    public static final byte Type_NotRealTime_IpDetect_Mine = 12;

    /**
     * 领域Url探测OfflineJob
     */
    public static final byte Type_NotRealTime_UrlDetect = 13;

    /**
     * DNS串探测OfflineJob
     */
    public static final byte Type_NotRealTime_DnsDetect = 14;
}
