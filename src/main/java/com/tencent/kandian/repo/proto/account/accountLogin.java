/*
 * Defines the messages of the account login exchange. A LoginRequest carries the third-party
 * LoginInfo plus the previous KdLoginSig, and a LoginTemporaryRequest carries one LoginSig. A
 * LoginResponse returns the Account with two LoginSig values. LoginSig is the shared building
 * block: KdLoginSig wraps one with a kdId. Each class pairs its PB fields with a static map of
 * wire keys, names and defaults for the MessageMicro base class.
 */
package com.tencent.kandian.repo.proto.account;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

/**
 * The backend login (QQ or WeChat token for a kd login signature) and the temporary login of
 * base/account/AccountProtoUtil.kt. Written from that caller in the form of the sibling MessageMicro classes (the type
 * name of the response's account is not given: Account here); the tree gives neither the field numbers nor every type.
 */
public final class accountLogin
{
  /**
   * Only a namespace; the nested static classes are the messages.
   */
  private accountLogin() {}

  public static final class LoginInfo extends MessageMicro<LoginInfo>
  {
    /**
     * Key 8 is field 1 as a varint (type); keys 18, 26, 34 and 42 are fields 2 to 5, all
     * length-delimited.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18, 26, 34, 42 }, new String[] { "type", "openid", "access_token", "appid", "code" }, new Object[] { Integer.valueOf(0), "", ByteStringMicro.EMPTY, "", "" }, LoginInfo.class);
    public final PBUInt32Field type = PBField.initUInt32(0);
    public final PBStringField openid = PBField.initString("");
    /**
     * Unlike openid, access_token is bytes rather than a string, so callers set and read it as a
     * ByteStringMicro.
     */
    public final PBBytesField access_token = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBStringField appid = PBField.initString("");
    public final PBStringField code = PBField.initString("");
  }

  public static final class LoginSig extends MessageMicro<LoginSig>
  {
    /**
     * type is field 1 (key 8) and sig is field 2 (key 18), the reverse of KDRequest.LoginSig, so
     * the two are not interchangeable on the wire.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "type", "sig" }, new Object[] { Integer.valueOf(0), ByteStringMicro.EMPTY }, LoginSig.class);
    public final PBUInt32Field type = PBField.initUInt32(0);
    public final PBBytesField sig = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class KdLoginSig extends MessageMicro<KdLoginSig>
  {
    /**
     * The nested login_sig has null as its map default, while the Java field starts as an empty
     * LoginSig.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "kdId", "login_sig" }, new Object[] { Long.valueOf(0L), null }, KdLoginSig.class);
    public final PBUInt64Field kdId = PBField.initUInt64(0L);
    public accountLogin.LoginSig login_sig = new accountLogin.LoginSig();
  }

  public static final class LoginRequest extends MessageMicro<LoginRequest>
  {
    /**
     * Both entries are nested messages, fields 1 and 2, so both keys end in wire type 2 (10 = 1 ×
     * 8 + 2, 18 = 2 × 8 + 2).
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "login", "last_login_sig" }, new Object[] { null, null }, LoginRequest.class);
    public accountLogin.LoginInfo login = new accountLogin.LoginInfo();
    public accountLogin.KdLoginSig last_login_sig = new accountLogin.KdLoginSig();
  }

  public static final class LoginTemporaryRequest extends MessageMicro<LoginTemporaryRequest>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "permanent_login_sin" }, new Object[] { null }, LoginTemporaryRequest.class);
    public accountLogin.LoginSig permanent_login_sin = new accountLogin.LoginSig();
  }

  public static final class Account extends MessageMicro<Account>
  {
    /**
     * kdid is field 1 as a varint (key 8), held in a Java long, so values from 2^63 up read back
     * negative.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8 }, new String[] { "kdid" }, new Object[] { Long.valueOf(0L) }, Account.class);
    public final PBUInt64Field kdid = PBField.initUInt64(0L);
  }

  public static final class LoginResponse extends MessageMicro<LoginResponse>
  {
    /**
     * All three entries are nested messages, fields 1 to 3. login_sig and temporary_login_sig
     * share the LoginSig type and are told apart only by field number, 2 versus 3.
     */
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26 }, new String[] { "account", "login_sig", "temporary_login_sig" }, new Object[] { null, null, null }, LoginResponse.class);
    public accountLogin.Account account = new accountLogin.Account();
    public accountLogin.LoginSig login_sig = new accountLogin.LoginSig();
    public accountLogin.LoginSig temporary_login_sig = new accountLogin.LoginSig();
  }
}
