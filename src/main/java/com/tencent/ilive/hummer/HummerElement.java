/*
 * Decodes and encodes message elements laid out as a one-byte type, a two-byte body length and a
 * body made of attributes, each with a one-byte type, a two-byte length and its bytes.
 * decodeElement and valueOf pick a subclass by type code (1 text, 2 system face, 100 image), then
 * rely on decodeAttrs, which walks the attribute headers and hands each body to the subclass's
 * decodeAttr. encode writes the type and the subclass's length() before encodeAttrs, so length()
 * must equal the byte count encodeAttrs emits.
 */
package com.tencent.ilive.hummer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class HummerElement {
    /**
     * Bytes in each attribute header: one type byte plus two length bytes.
     */
    public static final int ATTR_HEAD_LEN = 3;
    private int type;

    public HummerElement(int type) {
        this.type = type;
    }

    /**
     * Returns null for an unrecognised type code, but still consumes that element's length and
     * body so the stream stays aligned.
     */
    public static HummerElement decodeElement(InputStream in) throws IOException {
        int type = in.read();
        HummerElement element = null;
        switch (type) {
            case 1:
                element = new TextElement();
                break;
            case 2:
                element = new SysFaceElement();
                break;
            case 100:
                element = new ImageElement();
                break;
        }

        if (element != null) {
            element.decode(in);
        } else {
            // an unknown element's body is skipped so the next element is read from its start
            IOUtil.skip(in, (int) IOUtil.readShort(in, false));
        }
        return element;
    }

    public static HummerElement decodeElement(byte[] data) throws IOException {
        InputStream in = new ByteArrayInputStream(data);
        return decodeElement(in);
    }

    /**
     * The TLV values already hold the attribute list, so no element length is read and the TLV
     * length bounds the attributes; an unknown type id returns null.
     */
    public static HummerElement valueOf(TLV tlv) throws IOException {
        if (tlv == null || tlv.length() == 0)
            throw new IllegalArgumentException("tlv is empty!");
        HummerElement element = null;
        int type = tlv.typeId;
        int len = tlv.length();
        InputStream in = new ByteArrayInputStream(tlv.values);
        switch (type) {
            case 1:
                element = new TextElement();
                element.decodeAttrs(in, len);
                break;
            case 2:
                element = new SysFaceElement();
                element.decodeAttrs(in, len);
                break;
            case 100:
                element = new ImageElement();
                element.decodeAttrs(in, len);
                break;
        }
        return element;
    }

    /**
     * Subclass hook that returns the bytes it consumed, or zero or less so that decodeAttrs skips
     * the attrLen bytes itself.
     */
    public abstract int decodeAttr(InputStream in, int attrType, int len) throws IOException;

    public abstract void encodeAttrs(OutputStream out) throws IOException;

    /**
     * The type byte has already been consumed by decodeElement, so the next two bytes are the body
     * length.
     */
    public void decode(InputStream in) throws IOException {
        int totalLen = (int) IOUtil.readShort(in, false);
        decodeAttrs(in, totalLen);
    }

    public void decode(byte[] data) throws IOException {
        InputStream in = new ByteArrayInputStream(data);
        decode(in);
    }

    /**
     * Example: len 10 and a first attribute of 4 bytes leave 10-3-4 = 3, which is still at least
     * ATTR_HEAD_LEN, so another header is read.
     */
    public void decodeAttrs(InputStream in, int len) throws IOException {
        if (len <= 0) return;
        int attrType;
        int attrLen = 0;
        int total = len;
        do {
            attrType = in.read();
            attrLen = (int) IOUtil.readShort(in, false);


            // A zero or negative attribute length ends the whole list, not just this attribute.
            if (attrLen <= 0) break;
            total -= ATTR_HEAD_LEN;
            int readLen = decodeAttr(in, attrType, attrLen);
            // skip attributes the subclass did not consume
            if (readLen <= 0) {
                IOUtil.skip(in, attrLen);
            }
            // The running count assumes that a positive return from decodeAttr means exactly
            // attrLen bytes were consumed.
            total -= attrLen;
        } while (total >= ATTR_HEAD_LEN);
    }

    /**
     * length() covers only the attribute bytes, because decode hands the whole read length to
     * decodeAttrs.
     */
    public void encode(OutputStream out) throws IOException {
        out.write(type);
        IOUtil.writeShort(out, length(), false);
        encodeAttrs(out);
    }

    public byte[] encode() throws IOException {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        encode(bao);
        return bao.toByteArray();
    }

    public abstract int length();

    public int getType() {
        return type;
    }
}
