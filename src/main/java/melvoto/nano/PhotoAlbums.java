/*
 * Serializes and parses a protobuf message whose only field, number 1, is a repeated list of
 * PictrueStuct messages held as an array. Each element is written as a length-delimited nested
 * message. Null entries are skipped both when sizing and when writing. Parsing appends to the
 * array already held instead of replacing it.
 */
package melvoto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PhotoAlbums extends MessageNano
{
  private static volatile PhotoAlbums[] _emptyArray;

  public PictrueStuct[] pictrueStuct;

  public static PhotoAlbums[] emptyArray()
  {
    if (_emptyArray == null)
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new PhotoAlbums[0];
      }
    return _emptyArray;
  }

  public PhotoAlbums()
  {
    clear();
  }

  public PhotoAlbums clear()
  {
    // Resets to PictrueStuct's shared empty array rather than null, so the loops below and the
    // append in mergeFrom see length 0.
    this.pictrueStuct = PictrueStuct.emptyArray();
    this.cachedSize = -1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    int i = super.computeSerializedSize();
    // Each non-null element adds its one-byte tag, a varint length and its own serialized size.
    if ((this.pictrueStuct != null) && (this.pictrueStuct.length > 0))
      for (int j = 0; j < this.pictrueStuct.length; j++)
      {
        PictrueStuct stuct = this.pictrueStuct[j];
        if (stuct != null)
          i += CodedOutputByteBufferNano.computeMessageSize(1, stuct);
      }
    return i;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if ((this.pictrueStuct != null) && (this.pictrueStuct.length > 0))
      for (int i = 0; i < this.pictrueStuct.length; i++)
      {
        PictrueStuct stuct = this.pictrueStuct[i];
        if (stuct != null)
          output.writeMessage(1, stuct);
      }
    super.writeTo(output);
  }

  @Override
  public PhotoAlbums mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    while (true)
    {
      int tag = input.readTag();
      if (tag == 0)
        return this;
      // Field 1 as a nested message has tag (1 << 3) | 2 = 10; any other tag is skipped and
      // discarded.
      if (tag != 10)
      {
        if (!WireFormatNano.parseUnknownField(input, tag))
          return this;
        continue;
      }
      // Counts how many tag-10 entries follow back to back, starting with the one just read, and
      // leaves the input where it was. For example, 2 elements already held and 3 consecutive
      // entries give a 5-slot array with the old 2 copied to the front.
      int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
      int k = (this.pictrueStuct == null) ? 0 : this.pictrueStuct.length;
      PictrueStuct[] stucts = new PictrueStuct[length + k];
      if (k != 0)
        System.arraycopy(this.pictrueStuct, 0, stucts, 0, k);
      // Fills slots k through length-2, each followed by a readTag that consumes the next tag 10
      // the count already found; in the example this fills slots 2 and 3.
      while (k < -1 + stucts.length)
      {
        stucts[k] = new PictrueStuct();
        input.readMessage(stucts[k]);
        input.readTag();
        k++;
      }
      // last element: its following tag is read by the outer loop
      stucts[k] = new PictrueStuct();
      input.readMessage(stucts[k]);
      this.pictrueStuct = stucts;
    }
  }

  public static PhotoAlbums parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    return MessageNano.mergeFrom(new PhotoAlbums(), data);
  }

  public static PhotoAlbums parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    return new PhotoAlbums().mergeFrom(input);
  }
}
