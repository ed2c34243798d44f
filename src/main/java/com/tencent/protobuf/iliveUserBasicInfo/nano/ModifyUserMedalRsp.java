/*
 * Wraps a single unsigned 32-bit result value as field 1 of a protocol buffer message. The value
 * is written only when non-zero and read back from tag 8, so a zero result encodes to no bytes
 * from this class.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModifyUserMedalRsp extends MessageNano
{
	private static volatile ModifyUserMedalRsp[] _emptyArray;
	/**
	 * A value of 0 is never put on the wire, so parsing data without field 1 yields 0.
	 */
	public int	result;

	public static ModifyUserMedalRsp[] emptyArray()
	{
		// Lazily initializes the empty array
		if (_emptyArray == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (_emptyArray == null)
				{
					_emptyArray = new ModifyUserMedalRsp[0];
				}
			}
		}
		return _emptyArray;
	}

	public static ModifyUserMedalRsp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		ModifyUserMedalRsp medalInfo = new ModifyUserMedalRsp();
		return MessageNano.mergeFrom(medalInfo, data);
	}

	public ModifyUserMedalRsp()
	{
		clear();
	}

	public ModifyUserMedalRsp clear()
	{
		result = 0;
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		if (result != 0)
		{
			// result = 1 gives 1 tag byte plus 1 varint byte, 2 in all; a negative result counts
			// as unsigned and costs 1 + 5 = 6.
			size += CodedOutputByteBufferNano.computeUInt32Size(1, result);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		if (result != 0)
		{
			output.writeUInt32(1, result);
		}
		super.writeTo(output);
	}

	@Override
	public ModifyUserMedalRsp mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		while (true)
		{
			tag = input.readTag();
			switch (tag)
			{
				case 0:
					return this;
				case 8:
					// Tag 8 is field 1 as a varint; when it occurs more than once, the last value
					// wins.
					result = input.readUInt32();
					break;
				default:
					// Any other tag is skipped and dropped; an end-group tag stops parsing.
					if (!WireFormatNano.parseUnknownField(input, tag))
					{
						return this;
					}
					break;
			}
		}
	}

	public static ModifyUserMedalRsp parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ModifyUserMedalRsp().mergeFrom(input);
	}

}
