/*
 * Wraps a repeated list of AppidConf records as field 1, each written as a length-delimited nested
 * message. clear() sets the list to the shared empty array from AppidConf.emptyArray(). mergeFrom
 * appends parsed records to whatever the list already holds rather than replacing it.
 */
package com.tencent.protobuf.tliveBusinessCallbackSvr.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Confs extends MessageNano {
    private static volatile Confs[] _emptyArray;
    public AppidConf[] appidConfs;

    public Confs() {
        clear();
    }

    public static Confs[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Confs[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Confs parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Confs(), data);
    }

    public static Confs parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Confs().mergeFrom(input);
    }

    public Confs clear() {
        this.appidConfs = AppidConf.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null slots are skipped here and in writeTo alike, so the size counted matches the bytes
        // written.
        if (this.appidConfs != null && this.appidConfs.length > 0) {
            for (int i = 0; i < this.appidConfs.length; i++) {
                AppidConf element = this.appidConfs[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.appidConfs != null && this.appidConfs.length > 0) {
            for (int i = 0; i < this.appidConfs.length; i++) {
                AppidConf element = this.appidConfs[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public Confs mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // getRepeatedFieldArrayLength counts how many tag-10 entries follow one another
                // from this point without consuming them, so the array grows once for the whole
                // run instead of once per record.
                int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int i2 = this.appidConfs == null ? 0 : this.appidConfs.length;
                AppidConf[] newArray = new AppidConf[(i2 + length)];
                if (i2 != 0) {
                    System.arraycopy(this.appidConfs, 0, newArray, 0, i2);
                }
                // Each record but the last is followed by readTag to consume the next entry's tag;
                // the last is not, leaving the following tag for the outer loop. Example: 2
                // existing records and a run of 3 give a 5-slot array, with slots 2 and 3 read in
                // this loop and slot 4 below.
                while (i2 < newArray.length - 1) {
                    newArray[i2] = new AppidConf();
                    input.readMessage(newArray[i2]);
                    input.readTag();
                    i2++;
                }
                newArray[i2] = new AppidConf();
                input.readMessage(newArray[i2]);
                this.appidConfs = newArray;
            }
        }
    }
}
