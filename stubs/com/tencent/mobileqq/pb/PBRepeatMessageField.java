// Stand-in for QQ's protobuf-micro runtime (com.tencent.mobileqq.pb): a repeated message field, one
// length-delimited message per element.
package com.tencent.mobileqq.pb;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PBRepeatMessageField<T extends MessageMicro<T>> extends PBField<List<T>> {
    private final Class<T> clazz;
    private List<T> list = new ArrayList<>();

    PBRepeatMessageField(Class<T> clazz) {
        this.clazz = clazz;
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
            size += CodedOutputStreamMicro.computeMessageSize(fieldNumber, v);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputStreamMicro output, int fieldNumber) throws IOException {
        for (T v : list) {
            output.writeMessage(fieldNumber, v);
        }
    }

    @Override
    public void readFrom(CodedInputStreamMicro input) throws IOException {
        T msg = MessageMicro.newInstance(clazz);
        input.readMessage(msg);
        msg.setHasFlag(true);
        list.add(msg);
    }
}
