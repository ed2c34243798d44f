/*
 * Static helpers read and write protobuf-micro fields with guards. Getters check has(), and for
 * byte fields also a non-null value, then fall back to null, zero, false or a caller default
 * instead of exposing an unset field. Setters skip a sentinel input (-1 for unsigned integers,
 * empty text for bytes), so the field stays unset. A message list is encoded by wrapping it in a
 * repeated field written under field number 1. readRepeatMessageFromStream turns such bytes back
 * into a list by reading tag and element pairs until the stream ends. The list reader and the
 * writer report errors as null, while mergeFrom returns the message as far as it was merged.
 */
package com.tencent.kandian.base.ktx;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.kandian.log.QLog;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.CodedInputStreamMicro;
import com.tencent.mobileqq.pb.CodedOutputStreamMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.pb.MessageMicro;
import com.tencent.mobileqq.pb.PBBoolField;
import com.tencent.mobileqq.pb.PBBytesField;
import com.tencent.mobileqq.pb.PBEnumField;
import com.tencent.mobileqq.pb.PBField;
import com.tencent.mobileqq.pb.PBInt32Field;
import com.tencent.mobileqq.pb.PBInt64Field;
import com.tencent.mobileqq.pb.PBRepeatMessageField;
import com.tencent.mobileqq.pb.PBStringField;
import com.tencent.mobileqq.pb.PBUInt32Field;
import com.tencent.mobileqq.pb.PBUInt64Field;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class RIJPBFieldUtils {
    private static final String TAG = "RIJPBFieldUtils";

    /**
     * True only when the field is non-null, marked present and holds a non-null ByteStringMicro;
     * readPBBytesToString relies on this before decoding.
     */
    public static boolean checkPBBytesField(PBBytesField pBBytesField) {
        return pBBytesField != null && pBBytesField.has() && pBBytesField.get() != null;
    }

    public static <T extends MessageMicro<T>> boolean isNotEmpty(List<T> list) {
        return list != null && list.size() > 0;
    }

    /**
     * has() alone is not enough, because a repeated field can be marked present yet hold zero
     * elements, so the size is checked too.
     */
    public static boolean isPBListNotEmpty(PBRepeatMessageField pBRepeatMessageField) {
        return pBRepeatMessageField != null && pBRepeatMessageField.has() && pBRepeatMessageField.get().size() > 0;
    }

    @Nullable
    public static <T extends MessageMicro<T>> T mergeFrom(byte[] bytes, T t) {
        // Null or empty input returns null rather than the untouched message, so callers can tell
        // missing data from a parsed message.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        try {
            t.mergeFrom(bytes);
        } catch (InvalidProtocolBufferMicroException e) {
            if (QLog.isColorLevel()) {
                StringBuilder sb = new StringBuilder();
                sb.append("postRead_mergeFrom");
                sb.append(e);
                QLog.eWithReport(TAG, 1, sb.toString(), "com/tencent/kandian/base/ktx/RIJPBFieldUtils", "mergeFrom", "246");
            }
        }
        // On a parse error the exception is swallowed and t is still returned, possibly holding
        // only the fields merged before the failure.
        return t;
    }

    /**
     * Returns null when bytes are empty, decoding fails, or the decoded field does not report
     * has(); otherwise it returns the field's own element list.
     */
    public static <T extends MessageMicro<T>> List<T> readFromStream(byte[] bytes, Class<T> infoClass) {
        if (bytes != null && bytes.length > 0) {
            PBRepeatMessageField field = readRepeatMessageFromStream(bytes, infoClass);
            if (field != null && field.has()) {
                return field.get();
            }
        }
        return null;
    }

    @Nullable
    public static String readPBBytesToString(PBBytesField pBBytesField) {
        if (checkPBBytesField(pBBytesField)) {
            return pBBytesField.get().toStringUtf8();
        }
        return null;
    }

    @Nullable
    public static <T extends MessageMicro<T>> PBRepeatMessageField<T> readRepeatMessageFromStream(byte[] bytes, Class<T> infoClass) {
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        // The whole array is read as a sequence of tag and element pairs, and the tag's field
        // number is never checked, so every element lands in the same repeated field in stream
        // order.
        CodedInputStreamMicro input = CodedInputStreamMicro.newInstance(bytes);
        PBRepeatMessageField field = PBField.initRepeatMessage(infoClass);
        try {
            while (!input.isAtEnd()) {
                // skip the tag that precedes each element
                input.readTag();
                field.readFrom(input);
            }
            return field;
        } catch (Exception e) {
            // Any exception, not only malformed protobuf, ends the read; elements already decoded
            // are dropped and null is returned whether or not logging is on.
            if (QLog.isColorLevel()) {
                StringBuilder sb = new StringBuilder();
                sb.append("postRead_readFromStream");
                sb.append(e);
                QLog.eWithReport(TAG, 1, sb.toString(), "com/tencent/kandian/base/ktx/RIJPBFieldUtils", "readRepeatMessageFromStream", "205");
                return null;
            }
            return null;
        }
    }

    /**
     * Null or empty text leaves the field untouched, so has() keeps its prior state instead of
     * becoming true with an empty value.
     */
    public static void setBytesField(PBBytesField pBBytesField, String value) {
        if (!TextUtils.isEmpty(value)) {
            pBBytesField.set(ByteStringMicro.copyFromUtf8(value));
        }
    }

    public static void setUInt32IntField(PBUInt32Field pBUInt32Field, int value) {
        // -1 means no value: for example, value -1 skips the set, while 0 sets the field and makes
        // has() true.
        if (value != -1) {
            pBUInt32Field.set(value);
        }
    }

    public static void setUInt64IntField(PBUInt64Field pBUInt64Field, long value) {
        // Uses the same -1 sentinel as the 32-bit setter, compared as a long.
        if (value != -1) {
            pBUInt64Field.set(value);
        }
    }

    public static boolean toBoolean(PBBoolField pBBoolField) {
        if (pBBoolField.has()) {
            return pBBoolField.get();
        }
        return false;
    }

    @Nullable
    public static byte[] toByteArrayOrNull(@Nullable PBBytesField pBBytesField) {
        if (pBBytesField == null || !pBBytesField.has() || pBBytesField.get() == null) {
            return null;
        }
        return pBBytesField.get().toByteArray();
    }

    public static int toEnum(PBEnumField pBEnumField) {
        if (pBEnumField.has()) {
            return pBEnumField.get();
        }
        return 0;
    }

    public static int toInt(PBEnumField pBEnumField, int defaultValue) {
        if (pBEnumField.has()) {
            return pBEnumField.get();
        }
        return defaultValue;
    }

    @Nullable
    public static <P extends MessageMicro<P>, R> R toPBParseValue(P pb, R defaultValue, IPbParser<P, R> iPbParser) {
        // The parser runs only for a present message, and its own result may be null, so a
        // non-null default does not guarantee a non-null return.
        return pb.has() ? iPbParser.parse(pb.get()) : defaultValue;
    }

    @Nullable
    public static <T extends MessageMicro<T>> T toPBValue(T t) {
        if (t.has()) {
            return t.get();
        }
        return null;
    }

    public static String toString(PBStringField pBStringField, String defaultValue) {
        return pBStringField.has() ? pBStringField.get() : defaultValue;
    }

    @Nullable
    public static String toStringOrNull(PBStringField pBStringField) {
        if (pBStringField.has()) {
            return pBStringField.get();
        }
        return null;
    }

    public static String toStringUtf8(PBBytesField pBBytesField, String defaultValue) {
        // Besides an unset field, a null ByteStringMicro also yields the default, so decoding
        // never dereferences null.
        return (!pBBytesField.has() || pBBytesField.get() == null) ? defaultValue : pBBytesField.get().toStringUtf8();
    }

    @Nullable
    public static String toStringUtf8OrNull(PBBytesField pBBytesField) {
        if (!pBBytesField.has() || pBBytesField.get() == null) {
            return null;
        }
        return pBBytesField.get().toStringUtf8();
    }

    @Nullable
    public static <T extends MessageMicro<T>> byte[] writePBArrayToByteArray(List<T> list, Class<T> infoClass) {
        // Null or empty lists return null, so this method never produces an empty byte array.
        if (list == null || list.size() <= 0) {
            return null;
        }
        PBRepeatMessageField field = PBField.initRepeatMessage(infoClass);
        // The repeated field is created fresh for each call and serves only to drive the encoder
        // below.
        field.addAll(list);
        return writePBRepeatMessageToByteArray(field);
    }

    @Nullable
    public static <T extends MessageMicro<T>> byte[] writePBRepeatMessageToByteArray(PBRepeatMessageField<T> pBRepeatMessageField) {
        byte[] bytes;
        // Pre-sizing with computeSize(1) matches the field number passed to writeTo, so the buffer
        // normally needs no growth.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(pBRepeatMessageField.computeSize(1));
        try {
            CodedOutputStreamMicro output = CodedOutputStreamMicro.newInstance(byteArrayOutputStream);
            // Field number 1 must stay in step with computeSize above; readRepeatMessageFromStream
            // ignores the number when reading.
            pBRepeatMessageField.writeTo(output, 1);
            // Flushing before toByteArray moves any bytes still buffered in the coded stream into
            // the array.
            output.flush();
            bytes = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (QLog.isColorLevel()) {
                StringBuilder sb = new StringBuilder();
                sb.append("writePBToByteArray");
                sb.append(e);
                QLog.eWithReport(TAG, 1, sb.toString(), "com/tencent/kandian/base/ktx/RIJPBFieldUtils", "writePBRepeatMessageToByteArray", "285");
            }
            bytes = null;
        }
        return bytes;
    }

    public static long toLong(PBUInt64Field pBUInt64Field) {
        if (pBUInt64Field.has()) {
            return pBUInt64Field.get();
        }
        return 0L;
    }

    @Nullable
    public static <T extends MessageMicro<T>> List<T> toPBListValue(PBRepeatMessageField<T> pBRepeatMessageField) {
        // Null signals an absent field; a present field returns its list even when that list is
        // empty.
        return pBRepeatMessageField.has() ? pBRepeatMessageField.get() : null;
    }

    @Nullable
    public static <T extends MessageMicro<T>> T toPBValue(T t, T defaultValue) {
        return t.has() ? t.get() : defaultValue;
    }

    public static int toEnum(PBEnumField pBEnumField, int defaultValue) {
        return pBEnumField.has() ? pBEnumField.get() : defaultValue;
    }

    public static int toInt(PBInt32Field pBInt32Field, int defaultValue) {
        return pBInt32Field.has() ? pBInt32Field.get() : defaultValue;
    }

    public static long toLong(PBUInt64Field pBUInt64Field, long defaultValue) {
        return pBUInt64Field.has() ? pBUInt64Field.get() : defaultValue;
    }

    public static int toInt(PBUInt32Field pBUInt32Field) {
        if (pBUInt32Field.has()) {
            return pBUInt32Field.get();
        }
        return 0;
    }

    public static int toInt(PBUInt32Field pBUInt32Field, int defaultValue) {
        return pBUInt32Field.has() ? pBUInt32Field.get() : defaultValue;
    }

    public static long toLong(PBInt64Field pBInt64Field) {
        if (pBInt64Field.has()) {
            return pBInt64Field.get();
        }
        return 0L;
    }

    /**
     * Callback for toPBParseValue that turns a present message into a result of another type; it
     * may return null.
     */
    public interface IPbParser<P, R> {
        @Nullable
        R parse(P pb);
    }
}
