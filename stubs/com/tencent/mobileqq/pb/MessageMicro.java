// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a message whose fields are public PBField
// members, found through the FieldMap that each generated class holds (tags, names, defaults). Encodes and decodes
// the protobuf wire format; a message can itself be a field of another message.
package com.tencent.mobileqq.pb;

import java.io.IOException;
import java.lang.reflect.Field;

public class MessageMicro<T extends MessageMicro<T>> extends PBField<T> {

    /** Tags (field number << 3 | wire type) and the public fields that hold them, index by index. */
    public static final class FieldMap {
        final int[] tags;
        final Field[] fields;

        FieldMap(int[] tags, String[] names, Class<?> clazz) {
            this.tags = tags;
            this.fields = new Field[names.length];
            try {
                for (int i = 0; i < names.length; i++) {
                    fields[i] = clazz.getField(names[i]);
                }
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException(clazz.getName() + ": " + e.getMessage(), e);
            }
        }
    }

    private static final ClassValue<FieldMap> MAPS = new ClassValue<FieldMap>() {
        @Override
        protected FieldMap computeValue(Class<?> type) {
            try {
                return (FieldMap) type.getField("__fieldMap__").get(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(type.getName() + " has no __fieldMap__", e);
            }
        }
    };

    public static FieldMap initFieldMap(int[] tags, String[] names, Object[] defaults, Class<?> clazz) {
        return new FieldMap(tags, names, clazz);
    }

    static <T extends MessageMicro<T>> T newInstance(Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private PBField<?> fieldAt(FieldMap map, int i) {
        try {
            return (PBField<?>) map.fields[i].get(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) this;
    }

    /** Copies the fields of value into this message and marks it set. */
    public void set(T value) {
        byte[] data = value.toByteArray();
        clear();
        try {
            mergeFrom(data);
        } catch (InvalidProtocolBufferMicroException e) {
            throw new IllegalStateException(e);
        }
        setHasFlag(true);
    }

    @Override
    public void clear() {
        FieldMap map = MAPS.get(getClass());
        for (int i = 0; i < map.fields.length; i++) {
            fieldAt(map, i).clear();
        }
        setHasFlag(false);
    }

    public int getSerializedSize() {
        FieldMap map = MAPS.get(getClass());
        int size = 0;
        for (int i = 0; i < map.fields.length; i++) {
            size += fieldAt(map, i).computeSize(map.tags[i] >>> 3);
        }
        return size;
    }

    /** Writes the fields of this message (without a tag or length of its own). */
    public void writeTo(CodedOutputStreamMicro output) throws IOException {
        FieldMap map = MAPS.get(getClass());
        for (int i = 0; i < map.fields.length; i++) {
            fieldAt(map, i).writeTo(output, map.tags[i] >>> 3);
        }
    }

    public final byte[] toByteArray() {
        byte[] data = new byte[getSerializedSize()];
        CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(data);
        try {
            writeTo(output);
        } catch (IOException e) {
            throw new IllegalStateException("serializing to a byte array", e);
        }
        output.checkNoSpaceLeft();
        return data;
    }

    /** Reads fields until the end of the input (or of the current limit); unknown fields are skipped. */
    @SuppressWarnings("unchecked")
    public T mergeFrom(CodedInputStreamMicro input) throws IOException {
        FieldMap map = MAPS.get(getClass());
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return (T) this;
            }
            int index = -1;
            for (int i = 0; i < map.tags.length; i++) {
                if (map.tags[i] == tag || (map.tags[i] >>> 3 == tag >>> 3 && map.fields[i].getType() == PBRepeatField.class)) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                fieldAt(map, index).readFrom(input);
            } else if (!input.skipField(tag)) {
                return (T) this;
            }
        }
    }

    public final T mergeFrom(byte[] data) throws InvalidProtocolBufferMicroException {
        try {
            return mergeFrom(CodedInputStreamMicro.newInstance(data));
        } catch (InvalidProtocolBufferMicroException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferMicroException(e.getMessage());
        }
    }

    @Override
    public int computeSize(int fieldNumber) {
        return has() ? CodedOutputStreamMicro.computeMessageSize(fieldNumber, this) : 0;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output, int fieldNumber) throws IOException {
        if (has()) {
            output.writeMessage(fieldNumber, this);
        }
    }

    @Override
    public void readFrom(CodedInputStreamMicro input) throws IOException {
        input.readMessage(this);
        setHasFlag(true);
    }
}
