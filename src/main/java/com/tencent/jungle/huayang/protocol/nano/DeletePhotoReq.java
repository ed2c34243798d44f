/*
 * Wraps a repeated list of DeletePhoto entries in field 1 and converts it to and from the protobuf
 * nano wire format. Each entry is sized and written as a nested message with a length prefix. Null
 * slots are skipped in both computeSerializedSize and writeTo, so the two stay in step. mergeFrom
 * appends parsed entries to whatever the array already holds, so merging twice adds to the list
 * rather than replacing it.
 */
package com.tencent.jungle.huayang.protocol.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class DeletePhotoReq extends MessageNano {
    private static volatile DeletePhotoReq[] _emptyArray;
    /**
     * clear() sets this to DeletePhoto's shared zero-length array rather than to null.
     */
    public DeletePhoto[] deletePhoto;

    public static DeletePhotoReq[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DeletePhotoReq[0];
                }
            }
        }
        return _emptyArray;
    }

    public DeletePhotoReq() {
        clear();
    }

    public DeletePhotoReq clear() {
        this.deletePhoto = DeletePhoto.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        DeletePhoto[] photos;
        int computeSerializedSize = super.computeSerializedSize();
        DeletePhoto[] current = this.deletePhoto;
        // A null or empty array adds nothing, so such a request serializes to the base size alone.
        if (current != null && current.length > 0) {
            int i = 0;
            while (true) {
                photos = this.deletePhoto;
                if (i >= photos.length) {
                    break;
                }
                DeletePhoto photo = photos[i];
                // Null slots are skipped here, and writeTo skips the same slots, so the computed
                // size equals the bytes written.
                if (photo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, photo);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        DeletePhoto[] photos;
        DeletePhoto[] current = this.deletePhoto;
        if (current != null && current.length > 0) {
            int i = 0;
            while (true) {
                photos = this.deletePhoto;
                if (i >= photos.length) {
                    break;
                }
                DeletePhoto photo = photos[i];
                if (photo != null) {
                    output.writeMessage(1, photo);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public DeletePhotoReq mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts this tag and the run of identical tags that follow it, then rewinds the
                // input, so the array can be sized once. Tag 10 is field 1, length-delimited.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                DeletePhoto[] existing = this.deletePhoto;
                int length = existing == null ? 0 : existing.length;
                int total = arrayLength + length;
                // New entries go after the existing ones. Example: 2 existing entries and a run of
                // 3 give a total of 5. The loop fills slots 2 and 3, and slot 4 is filled after
                // the loop.
                DeletePhoto[] photos = new DeletePhoto[total];
                if (length != 0) {
                    System.arraycopy(existing, 0, photos, 0, length);
                }
                while (length < total - 1) {
                    photos[length] = new DeletePhoto();
                    input.readMessage(photos[length]);
                    // Consumes the tag of the next entry in the run. The last entry skips this
                    // step, so the outer loop reads the following tag itself.
                    input.readTag();
                    length++;
                }
                photos[length] = new DeletePhoto();
                input.readMessage(photos[length]);
                this.deletePhoto = photos;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DeletePhotoReq parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DeletePhotoReq(), data);
    }

    public static DeletePhotoReq parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new DeletePhotoReq().mergeFrom(input);
    }
}
