/*
 * Serializes and parses a protobuf message with a string field 1, uint32 fields 2 to 4, and a
 * repeated nested OnePicFace field 5. Sizing and writing use the same guards: an empty string,
 * zero ints and null array entries are left out. mergeFrom overwrites the scalar fields and
 * appends incoming field 5 entries to the array already held. PhotoAlbums keeps arrays of this
 * type and takes its empty default from emptyArray.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/** 相册图片结构体 */
public final class PictrueStuct extends MessageNano
{
  private static volatile PictrueStuct[] _emptyArray;

  /**
   * <pre>
   * 多张主播头像的url
   * </pre>
   *
   * <code>optional string logo_url = 1;</code>
   */
  public String logoUrl;

  /**
   * <pre>
   * 是否是固定显示的url（0：不是；1：是）
   * </pre>
   *
   * <code>optional uint32 isHeadUrl = 2;</code>
   */
  public int isHeadUrl;

  /**
   * <pre>
   * 当前是哪一个主播的头像
   * </pre>
   *
   * <code>optional uint32 headId = 3;</code>
   */
  public int headId;

  /**
   * <pre>
   * 人脸数量
   * </pre>
   *
   * <code>optional uint32 face_num = 4;</code>
   */
  public int faceNum;

  /**
   * <pre>
   * 一张图片上可能有多个face实例
   * </pre>
   *
   * <code>repeated OnePicFace onePicFace = 5;</code>
   */
  public OnePicFace[] onePicFace;

  /**
   * Returns one shared zero-length array, created on the first call under
   * InternalNano.LAZY_INIT_LOCK; PhotoAlbums.clear uses it as its default.
   */
  public static PictrueStuct[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new PictrueStuct[0];
      }
    return _emptyArray;
  }

  public PictrueStuct()
  {
    clear();
  }

  public PictrueStuct clear()
  {
    // Set to empty rather than null because the size and write methods call logoUrl.equals
    // directly.
    this.logoUrl = "";
    this.isHeadUrl = 0;
    this.headId = 0;
    this.faceNum = 0;
    // The shared OnePicFace empty array, so the repeated-field loops and the append in mergeFrom
    // start from length 0.
    this.onePicFace = OnePicFace.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // computeStringSize counts the tag, a length varint and the UTF-8 byte length, which can
    // exceed the char count.
    if (!this.logoUrl.equals(""))
      i += CodedOutputByteBufferNano.computeStringSize(1, this.logoUrl);
    if (this.isHeadUrl != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(2, this.isHeadUrl);
    if (this.headId != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(3, this.headId);
    if (this.faceNum != 0)
      i += CodedOutputByteBufferNano.computeUInt32Size(4, this.faceNum);
    // Each non-null face adds its tag, a varint length and its own serialized size; null entries
    // add nothing, and writeTo skips them as well.
    if ((this.onePicFace != null) && (this.onePicFace.length > 0))
      for (int j = 0; j < this.onePicFace.length; j++)
      {
        OnePicFace face = this.onePicFace[j];
        if (face != null)
          i += CodedOutputByteBufferNano.computeMessageSize(5, face);
      }
    return i;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (!this.logoUrl.equals(""))
      output.writeString(1, this.logoUrl);
    if (this.isHeadUrl != 0)
      output.writeUInt32(2, this.isHeadUrl);
    if (this.headId != 0)
      output.writeUInt32(3, this.headId);
    if (this.faceNum != 0)
      output.writeUInt32(4, this.faceNum);
    if ((this.onePicFace != null) && (this.onePicFace.length > 0))
      for (int i = 0; i < this.onePicFace.length; i++)
      {
        OnePicFace face = this.onePicFace[i];
        if (face != null)
          output.writeMessage(5, face);
      }
    super.writeTo(output);
  }

  @Override
  public PictrueStuct mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int i = input.readTag();
      // Case values are wire tags; for example nested-message field 5 is (5 << 3) | 2 = 42.
      switch (i)
      {
      default:
        // Unrecognised tags are skipped and not stored, so they are lost if the message is
        // serialized again.
        if (WireFormatNano.parseUnknownField(input, i))
          break;
        // falls through: the field could not be skipped
      case 0:
        return this;
      case 10:
        this.logoUrl = input.readString();
        break;
      case 16:
        this.isHeadUrl = input.readUInt32();
        break;
      case 24:
        this.headId = input.readUInt32();
        break;
      case 32:
        this.faceNum = input.readUInt32();
        break;
      case 42:
        // Counts consecutive tag-42 entries starting from the current one, without consuming
        // input. For example, one face already held and two incoming entries give j = 2, k = 1 and
        // a 3-slot array.
        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
        int k = (this.onePicFace == null) ? 0 : this.onePicFace.length;
        OnePicFace[] faces = new OnePicFace[j + k];
        if (k != 0)
          System.arraycopy(this.onePicFace, 0, faces, 0, k);
        // In that example the loop reads slot 1 and consumes the tag in front of slot 2, which is
        // then read below.
        while (k < -1 + faces.length)
        {
          faces[k] = new OnePicFace();
          input.readMessage(faces[k]);
          input.readTag();
          k++;
        }
        // last element: its following tag is read by the outer loop
        faces[k] = new OnePicFace();
        input.readMessage(faces[k]);
        this.onePicFace = faces;
        break;
      }
    }
  }

  public static PictrueStuct parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new PictrueStuct(), data);
  }

  public static PictrueStuct parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new PictrueStuct().mergeFrom(input);
  }
}
