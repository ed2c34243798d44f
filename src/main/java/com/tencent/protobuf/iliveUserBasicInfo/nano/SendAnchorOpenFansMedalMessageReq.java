/*
 * Encodes three unsigned 64-bit ids (uid, anchorId, roomId) as fields 1 to 3 of a protocol buffer
 * message. Each id is written only when non-zero, in that order. mergeFrom restores them from tags
 * 8, 16 and 24 and leaves absent ones at the 0 that clear set.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SendAnchorOpenFansMedalMessageReq extends MessageNano
{
	private static volatile SendAnchorOpenFansMedalMessageReq[] _emptyArray;
	public long	uid;
	public long	anchorId;
	public long	roomId;

	public static SendAnchorOpenFansMedalMessageReq[] emptyArray()
	{
		// Lazily initializes the empty array
		if (_emptyArray == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (_emptyArray == null)
				{
					_emptyArray = new SendAnchorOpenFansMedalMessageReq[0];
				}
			}
		}
		return _emptyArray;
	}

	public static SendAnchorOpenFansMedalMessageReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		SendAnchorOpenFansMedalMessageReq medalInfo = new SendAnchorOpenFansMedalMessageReq();
		return MessageNano.mergeFrom(medalInfo, data);
	}

	public SendAnchorOpenFansMedalMessageReq()
	{
		clear();
	}

	public SendAnchorOpenFansMedalMessageReq clear()
	{
		uid = 0;
		anchorId = 0;
		roomId = 0;
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (uid != 0)
		{
			// uid = 1000 adds 1 tag byte plus 2 varint bytes; the largest cost is 1 + 10, for a
			// negative long read as unsigned.
			size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
		}
		if (anchorId != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt64Size(2, anchorId);
		}
		if (roomId != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt64Size(3, roomId);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// The checks and order match computeSerializedSize, so the bytes written equal the size it
		// reported.
		if (uid != 0)
		{
			output.writeUInt64(1, uid);
		}
		if (anchorId != 0)
		{
			output.writeUInt64(2, anchorId);
		}
		if (roomId != 0)
		{
			output.writeUInt64(3, roomId);
		}
		super.writeTo(output);
	}

	@Override
	public SendAnchorOpenFansMedalMessageReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		while (true)
		{
			// Tag 0 marks the end of input. A field repeated in the data is overwritten, so its
			// last value wins.
			tag = input.readTag();
			switch (tag)
			{
				case 0:
					return this;
				case 8:
					uid = input.readUInt64();
					break;
				case 16:
					anchorId = input.readUInt64();
					break;
				case 24:
					roomId = input.readUInt64();
					break;
				default:
					// Unknown tags are skipped, and an end-group tag stops parsing.
					if (!WireFormatNano.parseUnknownField(input, tag))
					{
						return this;
					}
					break;
			}
		}
	}

	public static SendAnchorOpenFansMedalMessageReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		// Reads from an already positioned stream into a fresh instance.
		return new SendAnchorOpenFansMedalMessageReq().mergeFrom(input);
	}

}
