/*
 * Builds one protobuf FileDescriptor from an embedded serialized descriptor. For each of its 19
 * top-level message types and one nested entry type, it publishes a Descriptor and a
 * GeneratedMessageV3.FieldAccessorTable holding the property names used for reflective access. All
 * of this happens during static initialization, in textual order: the descriptor field is assigned
 * first, then each pair of public fields reads it through getDescriptor() by position. The state
 * never changes once built and is shared by every caller. The two registerAllExtensions overloads
 * add nothing to a registry.
 */
package com.tencent.trpcprotocol.weishi.common.appHeader;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Holds only static members; it is final with a private constructor, so it is never instantiated
 * or subclassed.
 */
public final class AppHeader {
    /**
     * Private, so no instance can be created; everything useful is reached through the static
     * members.
     */
    private AppHeader() {
    }

    /**
     * The body is empty, so the registry is left unchanged and calling this any number of times
     * has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Accepts the full registry type for callers that hold one, and forwards it so both overloads
     * behave the same.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast selects the Lite overload. ExtensionRegistry extends ExtensionRegistryLite, so
        // without the cast Java would pick this more specific method again and recurse until the
        // stack overflows.
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    /**
     * Returns the single descriptor built during class initialization; every caller gets the same
     * instance, and the public fields below call this while the class is still initializing.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Must stay above every other static field: Java runs static initializers top to bottom and
     * the fields below call getDescriptor(), so moving this below them would hand them null and
     * fail class initialization with a NullPointerException. The string pieces form one serialized
     * descriptor that is joined and turned back into bytes, not readable text. The empty array
     * means it depends on no other descriptor file. If the bytes do not parse into a valid
     * descriptor, class initialization fails and the class becomes unusable.
     */
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new java.lang.String[] {
          "\n\036weishi/common/app_header.proto\022\022trpc.w" +
          "eishi.common\"Z\n\016TicketWXOAuth2\022\016\n\006openI" +
          "D\030\001 \001(\t\022\023\n\013accessToken\030\002 \001(\t\022\024\n\014refreshT" +
          "oken\030\003 \001(\t\022\r\n\005appID\030\004 \001(\t\"D\n\016TicketQQOp" +
          "enID\022\016\n\006openID\030\001 \001(\t\022\023\n\013accessToken\030\002 \001(" +
          "\t\022\r\n\005appID\030\003 \001(\t\"1\n\022TicketWXOAuth2Code\022\014" +
          "\n\004code\030\001 \001(\t\022\r\n\005appID\030\002 \001(\t\"%\n\006Ticket\022\014\n" +
          "\004type\030\001 \001(\r\022\r\n\005value\030\002 \001(\014\"\307\001\n\003Net\022\017\n\007net" +
          "Type\030\001 \001(\r\022\017\n\007nacType\030\002 \001(\r\022\016\n\006nacStr\030\003 \001" +
          "(\t\022\020\n\010Operator\030\004 \001(\t\022\r\n\005isWap\030\005 \001(\010\022\020\n\010wif" +
          "iSsid\030\006 \001(\t\022\021\n\twifiBssid\030\007 \001(\t\022\020\n\010clientI" +
          "P\030\010 \001(\t\022\022\n\nclientIPv6\030\t \001(\t\022\020\n\010localDns\030" +
          "\n \001(\t\022\020\n\010cardType\030\013 \001(\t\"\220\001\n\010Terminal\022\014\n\004i" +
          "mei\030\001 \001(\t\022\021\n\tandroidID\030\002 \001(\t\022\014\n\004idfa\030\003 \001(" +
          "\t\022\014\n\004idfv\030\004 \001(\t\022\014\n\004imsi\030\005 \001(\t\022\r\n\005imsi2\030\006 " +
          "\001(\t\022\r\n\005imei2\030\007 \001(\t\022\016\n\006qqGuid\030\010 \001(\t\022\013\n\003mac" +
          "\030\t \001(\t\"\267\001\n\rTerminalExtra\022\017\n\007cpuName\030\001 \001(" +
          "\t\022\023\n\013cpuCoresNum\030\002 \001(\005\022\022\n\ncpuMaxFreq\030\003 \001(" +
          "\005\022\022\n\ncpuMinFreq\030\004 \001(\005\022\017\n\007ramSize\030\005 \001(\005\022\017\n" +
          "\007abiList\030\006 \001(\t\022\020\n\010apiLevel\030\007 \001(\005\022\021\n\tosVer" +
          "sion\030\010 \001(\t\022\021\n\tuiVersion\030\t \001(\t\"\233\002\n\003Qua\022\017\n" +
          "\007version\030\001 \001(\t\022\013\n\003app\030\003 \001(\t\022\020\n\010platform\030" +
          "\002 \001(\r\022\014\n\004type\030\004 \001(\t\022\016\n\006semver\030\005 \001(\t\022\017\n\007bu" +
          "ildNO\030\006 \001(\t\022\017\n\007channel\030\007 \001(\t\022\r\n\005brand\030\010 \001" +
          "(\t\022\r\n\005model\030\t \001(\t\022\016\n\006vendor\030\n \001(\t\022\023\n\013prod" +
          "uctName\030\013 \001(\t\022\022\n\nresolution\030\014 \001(\t\022\022\n\nrom" +
          "Version\030\r \001(\t\022\022\n\nrootStatus\030\016 \001(\r\022\020\n\brootT" +
          "emp\030\017 \001(\r\022\023\n\013versionCode\030\020 \001(\r\"a\n\020NewTur" +
          "ingSDKData\022\024\n\014openidTicket\030\001 \001(\t\022\022\n\noaid" +
          "Ticket\030\002 \001(\t\022\022\n\ntaidTicket\030\003 \001(\t\022\017\n\007aidC" +
          "ode\030\004 \001(\t\"\323\002\n\014ClientScence\022\024\n\014isForegroun" +
          "d\030\001 \001(\r\022\020\n\010callType\030\002 \001(\r\022\020\n\010callFrom\030\003 " +
          "\001(\t\022\016\n\006schema\030\004 \001(\t\022\022\n\nlastPageID\030\005 \001(\t\022\016" +
          "\n\006pageID\030\006 \001(\t\022\021\n\tsceneMode\030\007 \001(\r\022\024\n\fpreC" +
          "hannelID\030\010 \001(\t\022\030\n\020startupTimeStamp\030\t \001(\004\022" +
          "\027\n\017activeTimeStamp\030\n \001(\004\022\021\n\tchannelID\030\013 " +
          "\001(\t\0222\n\nscenceType\030\014 \001(\0162\036.trpc.weishi.com" +
          "mon.ScenceType\0222\n\naccessType\030\r \001(\0162\036.trpc" +
          ".weishi.common.AccessType\"\215\005\n\014UpstreamHe" +
          "ad\022\021\n\trequestID\030\001 \001(\r\022\020\n\010personID\030\002 \001(\t\022*" +
          "\n\006ticket\030\003 \001(\0132\032.trpc.weishi.common.Tick" +
          "et\022\r\n\005qimei\030\004 \001(\t\022\017\n\007qimei36\030\005 \001(\t\022$\n\003qua" +
          "\030\006 \001(\0132\027.trpc.weishi.common.Qua\022$\n\003net\030\007" +
          " \001(\0132\027.trpc.weishi.common.Net\022.\n\010termina" +
          "l\030\010 \001(\0132\034.trpc.weishi.common.Terminal\0228\n\r" +
          "terminalExtra\030\t \001(\0132!.trpc.weishi.common" +
          ".TerminalExtra\022\027\n\017serverTimestamp\030\n \001(\004\022\027" +
          "\n\017clientTimestamp\030\013 \001(\004\022\021\n\tlocalZone\030\014 \001(" +
          "\t\0224\n\006turing\030\r \001(\0132$.trpc.weishi.common.N" +
          "ewTuringSDKData\0220\n\006scence\030\016 \001(\0132 .trpc.w" +
          "eishi.common.ClientScence\022\023\n\013isAnonymous" +
          "\030\017 \001(\010\022\020\n\010location\030\020 \001(\t\0228\n\004sdks\030\021 \003(\0132*" +
          ".trpc.weishi.common.UpstreamHead.SdksEnt" +
          "ry\032H\n\tSdksEntry\022\013\n\003key\030\001 \001(\005\022*\n\005value\030\002 " +
          "\001(\0132\033.trpc.weishi.common.SDKInfo:\0028\001\"\207\001\n" +
          "\016DownstreamHead\022\021\n\trequestID\030\001 \001(\r\022\013\n\003ret" +
          "\030\002 \001(\021\022\020\n\010clientIP\030\003 \001(\t\022\027\n\017serverTimest" +
          "amp\030\004 \001(\004\022*\n\006ticket\030\005 \001(\0132\032.trpc.weishi.c" +
          "ommon.Ticket\"&\n\013RequestHead\022\013\n\003cmd\030\001 \001(\t" +
          "\022\n\n\002id\030\002 \001(\t\"A\n\014ResponseHead\022\013\n\003ret\030\001 \001(\005" +
          "\022\013\n\003msg\030\002 \001(\t\022\013\n\003cmd\030\003 \001(\t\022\n\n\002id\030\004 \001(\t\"F" +
          "\n\007Request\022-\n\004head\030\001 \001(\0132\037.trpc.weishi.com" +
          "mon.RequestHead\022\014\n\004body\030\002 \001(\014\"H\n\010Response" +
          "\022.\n\004head\030\001 \001(\0132 .trpc.weishi.common.Respo" +
          "nseHead\022\014\n\004body\030\002 \001(\014\"h\n\010Upstream\022.\n\004head" +
          "\030\001 \001(\0132 .trpc.weishi.common.UpstreamHead\022" +
          ",\n\007request\030\002 \003(\0132\033.trpc.weishi.common.Req" +
          "uest\"n\n\nDownstream\0220\n\004head\030\001 \001(\0132\".trpc.w" +
          "eishi.common.DownstreamHead\022.\n\010response\030" +
          "\002 \003(\0132\034.trpc.weishi.common.Response\"1\n\007SD" +
          "KInfo\022\017\n\007version\030\001 \001(\t\022\025\n\rcapacityLevel\030\002" +
          " \001(\005*l\n\nTicketType\022\022\n\016TicketTypeNull\020\000\022\026\n" +
          "\022TicketTypeWXOAuth2\020\001\022\026\n\022TicketTypeQQOpen" +
          "ID\020\002\022\032\n\026TicketTypeWXOAuth2Code\020\004*\211\002\n\007NetT" +
          "ype\022\023\n\017NetTypeUnDetect\020\000\022\017\n\013NetTypeWIFI\020" +
          "\001\022\020\n\014NetTypeCMWAP\020\002\022\020\n\014NetTypeCMNET\020\003\022\021\n\r" +
          "NetTypeUNIWAP\020\004\022\021\n\rNetTypeUNINET\020\005\022\020\n\014Net" +
          "TypeWAP3G\020\006\022\020\n\014NetTypeNet3G\020\007\022\020\n\014NetType" +
          "CTWAP\020\b\022\020\n\014NetTypeCTNET\020\t\022\016\n\nNetTypeLTE\020\n" +
          "\022\024\n\020NetTypeNoNetWork\020\013\022\021\n\rNetTypeUnkown\020\014" +
          "\022\r\n\tNetType5G\020\r*\212\002\n\nScenceType\022\023\n\017ScenceT" +
          "ypeWesee\020\000\022\025\n\021ScenceTypeApplets\020\001\022\036\n\032Sce" +
          "nceTypeOfficialAccounts\020\002\022\025\n\021ScenceTypeB" +
          "rowser\020\003\022\022\n\016ScenceTypeNews\020\004\022\032\n\026ScenceTy" +
          "peTencentVideo\020\005\022\030\n\024ScenceTypeHonorKings\020" +
          "\006\022\021\n\rScenceTypeLOL\020\007\022\022\n\016ScenceTypeLite\020\010\022\023" +
          "\n\017ScenceTypeQzone\020\t\022\023\n\017ScenceTypeFocus\020\n*" +
          "\212\001\n\nAccessType\022\025\n\021AccessTypedefault\020\000\022\020\n\f" +
          "AccessTypeH5\020\001\022\030\n\024AccessTypeWelfareSDK\020\002\022" +
          "\034\n\030AccessTypeInteractiveSDK\020\003\022\033\n\027AccessTy" +
          "peHonorKingsSDK\020\004*T\n\010Platform\022\022\n\016Platform" +
          "Unkown\020\000\022\023\n\017PlatformAndroid\020\001\022\017\n\013Platform" +
          "IOS\020\002\022\016\n\nPlatformH5\020\003*6\n\007SDKType\022\013\n\007Unkno" +
          "wn\020\000\022\007\n\003Pag\020\001\022\t\n\005Light\020\002\022\n\n\006Tavcut\020\003Bk\n0c" +
          "om.tencent.trpcprotocol.weishi.common.ap" +
          "pHeaderP\001Z5srcrepo.example/trpcprotocol/" +
          "weishi/common_app_headerb\006proto3"
      }, new Descriptors.FileDescriptor[] {
      });
    /**
     * Position 0 of getMessageTypes(), which lists top-level messages in declaration order. Each
     * index used below, 0 through 18, must match that order, or a table would be paired with the
     * wrong message and its names would not line up with its fields.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_TicketWXOAuth2_descriptor =
            getDescriptor().getMessageTypes().get(0);
    /**
     * FieldAccessorTable keeps these camel-case names and resolves them to methods only later,
     * when ensureFieldAccessorsInitialized is called with the message and builder classes; OpenID,
     * for example, becomes getOpenID. Names pair with the descriptor's fields by position, so
     * these four must follow the order of the four fields.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_TicketWXOAuth2_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_TicketWXOAuth2_descriptor,
            new java.lang.String[]{"OpenID", "AccessToken", "RefreshToken", "AppID",});
    /**
     * Position 1, the message declared immediately after the one at position 0.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_TicketQQOpenID_descriptor =
            getDescriptor().getMessageTypes().get(1);
    /**
     * Three names for three fields. An array shorter than the field list would make accessor setup
     * run past its end, and swapped entries would bind a field to another field's methods.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_TicketQQOpenID_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_TicketQQOpenID_descriptor,
            new java.lang.String[]{"OpenID", "AccessToken", "AppID",});
    /**
     * Position 2 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_TicketWXOAuth2Code_descriptor =
            getDescriptor().getMessageTypes().get(2);
    /**
     * Two names, Code then AppID, in the order of the descriptor's two fields.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_TicketWXOAuth2Code_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_TicketWXOAuth2Code_descriptor,
            new java.lang.String[]{"Code", "AppID",});
    /**
     * Position 3 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Ticket_descriptor =
            getDescriptor().getMessageTypes().get(3);
    /**
     * Type and Value map to getType and getValue once accessors are initialized for the matching
     * message class.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Ticket_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Ticket_descriptor,
            new java.lang.String[]{"Type", "Value",});
    /**
     * Position 4 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Net_descriptor =
            getDescriptor().getMessageTypes().get(4);
    /**
     * Eleven names for the message at index 4. Setup walks the fields by index, so the eleventh
     * field, index 10, takes the eleventh name, CardType.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Net_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Net_descriptor,
            new java.lang.String[]{"NetType", "NacType", "NacStr", "Operator", "IsWap",
                    "WifiSsid", "WifiBssid", "ClientIP", "ClientIPv6", "LocalDns", "CardType",});
    /**
     * Position 5 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Terminal_descriptor =
            getDescriptor().getMessageTypes().get(5);
    /**
     * Nine names, matched one to one with the fields; Mac is the ninth, at index 8.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Terminal_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Terminal_descriptor,
            new java.lang.String[]{"Imei", "AndroidID", "Idfa", "Idfv", "Imsi", "Imsi2", "Imei2",
                    "QqGuid", "Mac",});
    /**
     * Position 6 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_TerminalExtra_descriptor =
            getDescriptor().getMessageTypes().get(6);
    /**
     * Nine names again. Equal counts in two tables do not make them interchangeable, because each
     * table is bound to its own descriptor.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_TerminalExtra_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_TerminalExtra_descriptor,
            new java.lang.String[]{"CpuName", "CpuCoresNum", "CpuMaxFreq", "CpuMinFreq",
                    "RamSize", "AbiList", "ApiLevel", "OsVersion", "UiVersion",});
    /**
     * Position 7 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Qua_descriptor =
            getDescriptor().getMessageTypes().get(7);
    /**
     * Sixteen names; the last one, VersionCode, pairs with the field at index 15.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Qua_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Qua_descriptor,
            new java.lang.String[]{"Version", "App", "Platform", "Type", "Semver", "BuildNO",
                    "Channel", "Brand", "Model", "Vendor", "ProductName", "Resolution", "RomVersion",
                    "RootStatus", "RootTemp", "VersionCode",});
    /**
     * Position 8 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_NewTuringSDKData_descriptor =
            getDescriptor().getMessageTypes().get(8);
    /**
     * Four names, all ending in Ticket except AidCode, in the order of the descriptor's fields.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_NewTuringSDKData_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_NewTuringSDKData_descriptor,
            new java.lang.String[]{"OpenidTicket", "OaidTicket", "TaidTicket", "AidCode",});
    /**
     * Position 9 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_ClientScence_descriptor =
            getDescriptor().getMessageTypes().get(9);
    /**
     * Thirteen names. ScenceType and AccessType are last, so they pair with field indexes 11 and
     * 12.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_ClientScence_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_ClientScence_descriptor,
            new java.lang.String[]{"IsForeground", "CallType", "CallFrom", "Schema", "LastPageID",
                    "PageID", "SceneMode", "PreChannelID", "StartupTimeStamp", "ActiveTimeStamp",
                    "ChannelID", "ScenceType", "AccessType",});
    /**
     * Position 10 in the top-level list. The nested lookup below reads from this field, so it must
     * be assigned first, and textual order ensures that.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_UpstreamHead_descriptor =
            getDescriptor().getMessageTypes().get(10);
    /**
     * Seventeen names, the most of any table here. Sdks comes last, at index 16, and its entries
     * use the nested type looked up next.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_UpstreamHead_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_UpstreamHead_descriptor,
            new java.lang.String[]{"RequestID", "PersonID", "Ticket", "Qimei", "Qimei36", "Qua",
                    "Net", "Terminal", "TerminalExtra", "ServerTimestamp", "ClientTimestamp",
                    "LocalZone", "Turing", "Scence", "IsAnonymous", "Location", "Sdks",});
    /**
     * Taken from UpstreamHead's own descriptor through getNestedTypes().get(0), not from the
     * file's top-level list, because this entry type is declared inside UpstreamHead. It has no
     * index among the 19 top-level types.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_UpstreamHead_SdksEntry_descriptor =
            internal_static_trpc_weishi_common_UpstreamHead_descriptor.getNestedTypes().get(0);
    /**
     * Key and Value are the two names protobuf uses for the entries of a map field, here the Sdks
     * property above.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_UpstreamHead_SdksEntry_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_UpstreamHead_SdksEntry_descriptor,
            new java.lang.String[]{"Key", "Value",});
    /**
     * Position 11 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_DownstreamHead_descriptor =
            getDescriptor().getMessageTypes().get(11);
    /**
     * Five names. RequestID, ClientIP, ServerTimestamp and Ticket also appear in the UpstreamHead
     * table, but each table resolves names only against its own message class.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_DownstreamHead_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_DownstreamHead_descriptor,
            new java.lang.String[]{"RequestID", "Ret", "ClientIP", "ServerTimestamp",
                    "Ticket",});
    /**
     * Position 12 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_RequestHead_descriptor =
            getDescriptor().getMessageTypes().get(12);
    /**
     * Two names, Cmd then Id, in the order of the descriptor's fields.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_RequestHead_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_RequestHead_descriptor,
            new java.lang.String[]{"Cmd", "Id",});
    /**
     * Position 13 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_ResponseHead_descriptor =
            getDescriptor().getMessageTypes().get(13);
    /**
     * Four names. Cmd and Id come after Ret and Msg here, so their positions differ from those in
     * the RequestHead table.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_ResponseHead_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_ResponseHead_descriptor,
            new java.lang.String[]{"Ret", "Msg", "Cmd", "Id",});
    /**
     * Position 14 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Request_descriptor =
            getDescriptor().getMessageTypes().get(14);
    /**
     * Head and Body; the same names recur in the Response table, but each list is bound only to
     * the descriptor passed beside it.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Request_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Request_descriptor,
            new java.lang.String[]{"Head", "Body",});
    /**
     * Position 15 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Response_descriptor =
            getDescriptor().getMessageTypes().get(15);
    /**
     * Same two names as the Request table, resolved separately against this descriptor's fields.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Response_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Response_descriptor,
            new java.lang.String[]{"Head", "Body",});
    /**
     * Position 16 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Upstream_descriptor =
            getDescriptor().getMessageTypes().get(16);
    /**
     * Head then Request, in the order of the descriptor's two fields.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Upstream_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Upstream_descriptor,
            new java.lang.String[]{"Head", "Request",});
    /**
     * Position 17 in the top-level list.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_Downstream_descriptor =
            getDescriptor().getMessageTypes().get(17);
    /**
     * Head then Response, mirroring the Upstream table with its own descriptor.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_Downstream_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_Downstream_descriptor,
            new java.lang.String[]{"Head", "Response",});
    /**
     * Index 18 is the highest used. If the descriptor held fewer than 19 top-level messages, get
     * would throw IndexOutOfBoundsException here and class initialization would fail.
     */
    public static final Descriptors.Descriptor
            internal_static_trpc_weishi_common_SDKInfo_descriptor =
            getDescriptor().getMessageTypes().get(18);
    /**
     * Two names, Version then CapacityLevel. This is the last static initializer to run, so every
     * descriptor and table is set once it completes.
     */
    public static final GeneratedMessageV3.FieldAccessorTable
            internal_static_trpc_weishi_common_SDKInfo_fieldAccessorTable = new
            GeneratedMessageV3.FieldAccessorTable(
            internal_static_trpc_weishi_common_SDKInfo_descriptor,
            new java.lang.String[]{"Version", "CapacityLevel",});
}
