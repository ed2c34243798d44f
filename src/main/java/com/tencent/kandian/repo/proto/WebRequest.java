package com.tencent.kandian.repo.proto;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBStringField;

/**
 * The web-request proxy command (JsOidbProxy and other commands sent for web pages) of JSViolaCommonUtils and the debug
 * screen. Written from those callers in the form of the sibling MessageMicro classes; the tree gives neither the field
 * numbers nor every type.
 */
public final class WebRequest
{
  private WebRequest() {}

  public static final class Request extends MessageMicro<Request>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 26, 34 }, new String[] { "command", "headers", "body", "page_info" }, new Object[] { "", "", ByteStringMicro.EMPTY, null }, Request.class);
    public final PBStringField command = PBField.initString("");
    public final PBStringField headers = PBField.initString("");
    public final PBBytesField body = PBField.initBytes(ByteStringMicro.EMPTY);
    public WebRequest.PageInfo page_info = new WebRequest.PageInfo();
  }

  public static final class PageInfo extends MessageMicro<PageInfo>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18 }, new String[] { "origin", "referer" }, new Object[] { "", "" }, PageInfo.class);
    public final PBStringField origin = PBField.initString("");
    public final PBStringField referer = PBField.initString("");
  }

  public static final class Response extends MessageMicro<Response>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 8, 18 }, new String[] { "result", "body" }, new Object[] { Integer.valueOf(0), "" }, Response.class);
    public final PBInt32Field result = PBField.initInt32(0);
    public final PBStringField body = PBField.initString("");
  }
}
