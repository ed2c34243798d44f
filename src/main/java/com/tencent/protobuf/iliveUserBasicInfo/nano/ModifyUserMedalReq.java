/*
 * Serializes a nine-field protocol buffer message of ids, codes, levels, points and times using
 * the nano runtime. The constructor runs clear, so all fields start at 0. computeSerializedSize
 * and writeTo emit only the non-zero fields, in field-number order 1 to 9. mergeFrom reads them
 * back by tag until input runs out, leaving fields it does not see unchanged.
 */
package com.tencent.protobuf.iliveUserBasicInfo.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ModifyUserMedalReq extends MessageNano
{
	private static volatile ModifyUserMedalReq[] _emptyArray;
	public long	uid;
	public int	opType;
	public int	level;
	public int	point;
	public int	medalId;
	public int	medalLevel;
	public int	medalPoint;
	public long	startTime;
	public long	endTime;

	public static ModifyUserMedalReq[] emptyArray()
	{
		// Lazily initializes the empty array
		if (_emptyArray == null)
		{
			synchronized (InternalNano.LAZY_INIT_LOCK)
			{
				if (_emptyArray == null)
				{
					_emptyArray = new ModifyUserMedalReq[0];
				}
			}
		}
		return _emptyArray;
	}

	/**
	 * Parses a full serialized message into a fresh instance; fields absent from the data stay 0.
	 */
	public static ModifyUserMedalReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
	{
		ModifyUserMedalReq medalInfo = new ModifyUserMedalReq();
		return MessageNano.mergeFrom(medalInfo, data);
	}

	public ModifyUserMedalReq()
	{
		clear();
	}

	public ModifyUserMedalReq clear()
	{
		uid = 0;
		opType = 0;
		level = 0;
		point = 0;
		medalId = 0;
		medalLevel = 0;
		medalPoint = 0;
		startTime = 0;
		endTime = 0;
		// -1 invalidates any size cached before the reset, so the next getSerializedSize
		// recomputes it.
		cachedSize = -1;
		return this;
	}

	@Override
	public int computeSerializedSize()
	{
		int size = super.computeSerializedSize();
		// Zero is the default and is never written, so after parsing a uid of 0 cannot be told
		// apart from an absent uid.
		if (uid != 0)
		{
			// uid is a long sent as unsigned 64-bit: uid = 200 costs 1 tag byte plus 2 varint
			// bytes, and a negative uid costs 1 + 10.
			size += CodedOutputByteBufferNano.computeUInt64Size(1, uid);
		}
		if (opType != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt32Size(2, opType);
		}
		if (level != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt32Size(3, level);
		}
		if (point != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt32Size(4, point);
		}
		if (medalId != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt32Size(5, medalId);
		}
		if (medalLevel != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt32Size(6, medalLevel);
		}
		if (medalPoint != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt32Size(7, medalPoint);
		}
		if (startTime != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt64Size(8, startTime);
		}
		if (endTime != 0)
		{
			size += CodedOutputByteBufferNano.computeUInt64Size(9, endTime);
		}
		return size;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException
	{
		// Uses the same fields, order and zero checks as computeSerializedSize, so the written
		// length matches the computed size.
		if (uid != 0)
		{
			output.writeUInt64(1, uid);
		}
		if (opType != 0)
		{
			output.writeUInt32(2, opType);
		}
		if (level != 0)
		{
			output.writeUInt32(3, level);
		}
		if (point != 0)
		{
			output.writeUInt32(4, point);
		}
		if (medalId != 0)
		{
			output.writeUInt32(5, medalId);
		}
		if (medalLevel != 0)
		{
			output.writeUInt32(6, medalLevel);
		}
		if (medalPoint != 0)
		{
			output.writeUInt32(7, medalPoint);
		}
		if (startTime != 0)
		{
			output.writeUInt64(8, startTime);
		}
		if (endTime != 0)
		{
			output.writeUInt64(9, endTime);
		}
		super.writeTo(output);
	}

	@Override
	public ModifyUserMedalReq mergeFrom(CodedInputByteBufferNano input) throws IOException
	{
		int tag;
		while (true)
		{
			// Every known tag here is field << 3 with wire type 0: 8 is uid (field 1) and 72 is
			// endTime (field 9). A field repeated in the data keeps its last value.
			tag = input.readTag();
			switch (tag)
			{
				case 0:
					return this;
				case 8:
					uid = input.readUInt64();
					break;
				case 16:
					opType = input.readUInt32();
					break;
				case 24:
					level = input.readUInt32();
					break;
				case 32:
					point = input.readUInt32();
					break;
				case 40:
					medalId = input.readUInt32();
					break;
				case 48:
					medalLevel = input.readUInt32();
					break;
				case 56:
					medalPoint = input.readUInt32();
					break;
				case 64:
					startTime = input.readUInt64();
					break;
				case 72:
					endTime = input.readUInt64();
					break;
				default:
					// Unknown tags are skipped; an end-group tag ends parsing with the fields read
					// so far.
					if (!WireFormatNano.parseUnknownField(input, tag))
					{
						return this;
					}
					break;
			}
		}
	}

	/**
	 * Reads from an already positioned stream into a fresh instance.
	 */
	public static ModifyUserMedalReq parseFrom(CodedInputByteBufferNano input) throws IOException
	{
		return new ModifyUserMedalReq().mergeFrom(input);
	}

}
