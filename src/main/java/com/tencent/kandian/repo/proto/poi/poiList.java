package com.tencent.kandian.repo.proto.poi;

import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBDoubleField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBUInt32Field;

/**
 * The nearby places query of the publisher (biz/publisher/network/FetchPoiListHelper.kt): coordinates in millionths of
 * a degree, sent as doubles as the caller sets them. Written from that caller in the form of the sibling MessageMicro
 * classes (the place's type name is not given: Location here); the tree gives neither the field numbers nor every type.
 */
public final class poiList
{
  private poiList() {}

  public static final class ReqBody extends MessageMicro<ReqBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 9, 17, 24, 32, 40, 50 }, new String[] { "lat", "lon", "num", "start", "coordinate", "key_words" }, new Object[] { Double.valueOf(0.0), Double.valueOf(0.0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), ByteStringMicro.EMPTY }, ReqBody.class);
    public final PBDoubleField lat = PBField.initDouble(0.0);
    public final PBDoubleField lon = PBField.initDouble(0.0);
    public final PBUInt32Field num = PBField.initUInt32(0);
    public final PBUInt32Field start = PBField.initUInt32(0);
    public final PBUInt32Field coordinate = PBField.initUInt32(0);
    public final PBBytesField key_words = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class Location extends MessageMicro<Location>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10, 18, 25, 33, 42 }, new String[] { "title", "address", "lat", "lon", "area_id" }, new Object[] { ByteStringMicro.EMPTY, ByteStringMicro.EMPTY, Double.valueOf(0.0), Double.valueOf(0.0), ByteStringMicro.EMPTY }, Location.class);
    public final PBBytesField title = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBBytesField address = PBField.initBytes(ByteStringMicro.EMPTY);
    public final PBDoubleField lat = PBField.initDouble(0.0);
    public final PBDoubleField lon = PBField.initDouble(0.0);
    public final PBBytesField area_id = PBField.initBytes(ByteStringMicro.EMPTY);
  }

  public static final class RspBody extends MessageMicro<RspBody>
  {
    public static final FieldMap __fieldMap__ = MessageMicro.initFieldMap(new int[] { 10 }, new String[] { "locations" }, new Object[] { null }, RspBody.class);
    public final PBRepeatMessageField<poiList.Location> locations = PBField.initRepeatMessage(poiList.Location.class);
  }
}
