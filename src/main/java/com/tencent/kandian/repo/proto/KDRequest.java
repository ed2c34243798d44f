/*
 * Defines the protobuf envelope for a backend call. A Request pairs a Header with an opaque byte
 * body, and a Reply returns an error code, a message and its own byte body. The Header names the
 * command and carries app, login, client and trace data through the nested ClientData, LoginSig
 * and TraceInfo messages. Each message declares its fields twice: once as PB field objects, and
 * once in a static map of wire keys, names and defaults that it hands to the MessageMicro base
 * class.
 */
package com.tencent.kandian.repo.proto;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The request envelope that Wns sends for every command and the reply it unwraps. Written from its caller
 * base/wns/Wns.kt in the form of the sibling MessageMicro classes: the fields are the ones it sets or reads; the tree
 * gives neither their numbers (in the order of use here) nor every type.
 */
public final class KDRequest
{
  private KDRequest() {}

  public static final class Header extends MessageMicro<Header>
  {
    /**
     * Wire keys follow the protobuf rule key = field number × 8 + wire type. For example, 10 is
     * field 1 length-delimited (command), 24 is field 3 as a varint (login_type) and 56 is field 7
     * as a varint (kdid). The three arrays line up by index with each other and with the fields
     * below. Nested messages have null in the defaults but start as empty instances in their Java
     * fields.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 24, 34, 42, 50, 56, 66, 74 }, new String[] { "command", "appid", "login_type", "openid", "access_token", "client_data", "kdid", "login_sig", "trace_info" }, new Object[] { "", "", Integer.valueOf(0), "", "", null, Long.valueOf(0L), null, null }, Header.class);
    public final PBStringField command = PBField.initString("");
    public final PBStringField appid = PBField.initString("");
    public final PBUInt32Field login_type = PBField.initUInt32(0);
    public final PBStringField openid = PBField.initString("");
    public final PBStringField access_token = PBField.initString("");
    /**
     * Nested message fields are not final, so a caller may swap in a whole ClientData as well as
     * fill the one created here.
     */
    public KDRequest.ClientData client_data = new KDRequest.ClientData();
    /**
     * A uint64 held in a Java long, so values from 2^63 up read back negative.
     */
    public final PBUInt64Field kdid = PBField.initUInt64(0L);
    public KDRequest.LoginSig login_sig = new KDRequest.LoginSig();
    public KDRequest.TraceInfo trace_info = new KDRequest.TraceInfo();
  }

  public static final class ClientData extends MessageMicro<ClientData>
  {
    /**
     * Only client_type (key 8, field 1) is a varint; keys 18 to 66 are fields 2 to 8, all
     * length-delimited.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34, 42, 50, 58, 66 }, new String[] { "client_type", "client_version", "qimei", "phone_brand", "system_os_version", "device_id", "app_name", "client_ip" }, new Object[] { Integer.valueOf(0), "", "", "", "", "", "", ByteStringMicro.EMPTY }, ClientData.class);
    public final PBUInt32Field client_type = PBField.initUInt32(0);
    public final PBStringField client_version = PBField.initString("");
    public final PBStringField qimei = PBField.initString("");
    public final PBStringField phone_brand = PBField.initString("");
    public final PBStringField system_os_version = PBField.initString("");
    public final PBStringField device_id = PBField.initString("");
    public final PBStringField app_name = PBField.initString("");
    /**
     * Bytes rather than a string, so the value travels as raw octets with no charset applied.
     */
    public final PBBytesField client_ip = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class LoginSig extends MessageMicro<LoginSig>
  {
    /**
     * Here sig is field 1 (key 10) and type is field 2 (key 16). accountLogin.LoginSig numbers
     * them the other way round, so the encoded bytes of one do not read correctly as the other,
     * and values must be copied field by field.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 16 }, new String[] { "sig", "type" }, new Object[] { ByteStringMicro.EMPTY, Integer.valueOf(0) }, LoginSig.class);
    public final PBBytesField sig = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBUInt32Field type = PBField.initUInt32(0);
  }

  public static final class TraceInfo extends MessageMicro<TraceInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26 }, new String[] { "trace_parent", "trace_state", "baggage" }, new Object[] { "", "", "" }, TraceInfo.class);
    public final PBStringField trace_parent = PBField.initString("");
    public final PBStringField trace_state = PBField.initString("");
    public final PBStringField baggage = PBField.initString("");
  }

  public static final class Request extends MessageMicro<Request>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "header", "body" }, new Object[] { null, ByteStringMicro.EMPTY }, Request.class);
    public KDRequest.Header header = new KDRequest.Header();
    /**
     * Kept as raw bytes, so this envelope never parses the command's payload.
     */
    public final PBBytesField body = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class Reply extends MessageMicro<Reply>
  {
    /**
     * err_code is field 1 as a varint (key 8); err_msg and body are fields 2 and 3 (keys 18, 26).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26 }, new String[] { "err_code", "err_msg", "body" }, new Object[] { Integer.valueOf(0), "", ByteStringMicro.EMPTY }, Reply.class);
    /**
     * Signed int32, so negative codes keep their sign; protobuf encodes a negative int32 as a
     * ten-byte varint.
     */
    public final PBInt32Field err_code = PBField.initInt32(0);
    public final PBStringField err_msg = PBField.initString("");
    public final PBBytesField body = PBField.initBytes(ByteStringMicro.EMPTY);
  }
}
