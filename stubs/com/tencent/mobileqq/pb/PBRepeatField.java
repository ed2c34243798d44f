// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a repeated scalar field. It is written one
// tagged value per element; packed input (one length-delimited block) is read too.
package com.tencent.mobileqq.pb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PBRepeatField<T> extends PBField<List<T>> {
    private final PBPrimitiveField<T> helper;
    private List<T> list = new ArrayList<>();

    PBRepeatField(PBPrimitiveField<T> helper) {
        this.helper = helper;
    }

    public List<T> get() {
        return list;
    }

    public T get(int index) {
        return list.get(index);
    }

    public void set(List<T> values) {
        list = new ArrayList<>(values);
    }

    public void add(T value) {
        list.add(value);
    }

    public void addAll(Collection<? extends T> values) {
        list.addAll(values);
    }

    public int size() {
        return list.size();
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean has() {
        return !list.isEmpty();
    }

    @Override
    public void clear() {
        list = new ArrayList<>();
    }

    @Override
    public int computeSize(int fieldNumber) {
        int size = 0;
        for (T v : list) {
            size += helper.computeValueSize(fieldNumber, v);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output, int fieldNumber) throws IOException {
        for (T v : list) {
            helper.writeValue(output, fieldNumber, v);
        }
    }

    @Override
    public void readFrom(CodedInputStreamMicro input) throws IOException {
        if (CodedInputStreamMicro.isLengthDelimited(input.getLastTag())
                && !(helper instanceof PBStringField) && !(helper instanceof PBBytesField)) {
            int oldLimit = input.pushLimit(input.readRawVarint32());
            while (!input.isAtEnd()) {
                list.add(helper.readValue(input));
            }
            input.popLimit(oldLimit);
        } else {
            list.add(helper.readValue(input));
        }
    }
}
