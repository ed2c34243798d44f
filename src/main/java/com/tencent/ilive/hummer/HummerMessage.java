/*
 * Converts chat messages between a list of elements and a binary layout, and builds element lists
 * from text containing face tags. The binary form is read and written in a fixed order: header
 * (magic, a byte, an int, timestamp in seconds, id), style, a length-prefixed block of reserved
 * TLVs, then elements until the input runs out. During decoding, a type-0 reserved TLV that holds
 * a client type field is turned into clientType instead of being stored. createClientTypeReserved
 * builds that TLV, but encode does not add it by itself. Strings are UTF-16 with the byte order
 * mark dropped.
 */
package com.tencent.ilive.hummer;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HummerMessage {
    /**
     * Two-byte marker that opens a type-0 reserved TLV carrying the client type.
     */
    public static final byte[] TXDATA_HEAD = {(byte) 0x54, (byte) 0x44};
    public static final int TXDATA_MAIN_VERSION = 1;
    /**
     * Field name that createClientTypeReserved writes in masked form.
     */
    public static final byte[] wClientType = {
            119, 0, 67, 0, 108, 0

            , 105, 0, 101, 0, 110, 0, 116, 0, 84, 0, 121, 0, 112, 0, 101, 0,
    };
    public static final int TXDATA_SUB_VERSION = 1;
    private int id;
    private long timestamp;
    private HummerStyle style;
    private List<HummerElement> elements;
    private List<TLV> reserved;
    /**
     * Set from a reserved TLV while decoding; written out only through createClientTypeReserved.
     */
    private int clientType = 0;

    /**
     * Swaps each adjacent byte pair in place and leaves an odd trailing byte as is; for example
     * {1,2,3} becomes {2,1,3}.
     */
    public static void correctBytesForString(byte[] data) {
        for (int i = 0; i < data.length - 1; i += 2) {
            byte tmp = data[i];
            data[i] = data[i + 1];
            data[i + 1] = tmp;
        }
    }

    /**
     * The length prefix is one byte when byteLen is true and two otherwise, and a length of zero
     * yields null rather than "". Java's "utf-16" decoder assumes big-endian when there is no byte
     * order mark, so the pair swap makes the wire bytes read as little-endian text.
     */
    public static String decodeString(InputStream in, boolean byteLen) throws IOException {
        int len = (int) IOUtil.readNumber(in, byteLen ? 1 : 2, false);
        if (len <= 0) {
            return null;
        } else {
            byte[] buf = new byte[len];
            in.read(buf);
            correctBytesForString(buf);
            return new String(buf, "utf-16");
        }
    }

    /**
     * Java's "utf-16" encoder prepends a two-byte byte order mark, so both the length and the
     * written range leave out the first two bytes.
     */
    public static void encodeString(OutputStream out, String str,
                                    boolean byteLen) throws IOException {


        byte[] buf = str.getBytes("utf-16");
        IOUtil.writeNumber(out, buf.length - 2, byteLen ? 1 : 2, false);
        out.write(buf, 2, buf.length - 2);

    }

    /**
     * Returns the client type, or -1 on a marker mismatch, an empty field list, no matching field
     * or an I/O error. Each field is a type byte, a name read by readWLenData, a four-byte value
     * length and the value.
     */
    public static int parseClientType(TLV tlv) {


        try {
            InputStream in = new ByteArrayInputStream(tlv.values);
            byte[] typeBuf = new byte[2];
            in.read(typeBuf);

            if (!Arrays.equals(typeBuf, HummerMessage.TXDATA_HEAD)) {
                Log.w("HummerMessage", "parse client type failed!tx data header not match");
                return -1;
            }
            //解析子类型和版本号
            int subType = in.read();
            int ver = in.read();
            //not support version
            if (!(subType == HummerMessage.TXDATA_MAIN_VERSION || ver == HummerMessage.TXDATA_SUB_VERSION)) {
                Log.w("HummerMessage", "parse client type failed! version not match");
                return -1;
            }


            int fieldCount = (int) IOUtil.readShort(in, false);
            if (fieldCount <= 0) {
                Log.w("HummerMessage", "parse client type failed! fieldCount is empty");
                return -1;
            }
            int type = -1;
            int len = -1;
            for (int i = 0; i < fieldCount; i++) {
                type = in.read();
                IOUtil.readWLenData(in, false);
                len = (int) IOUtil.readInt(in, false);
                // Only a field of type 4 with a two-byte value is taken as the client type; any
                // other value is skipped by its length.
                if (type == 4 && len == 2) {
                    int res = (int) IOUtil.readShort(in, false);
                    return res;

                } else if (len > 0) {
                    in.skip(len);

                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;

    }

    /**
     * Only null or empty input throws; a decoding failure is printed and yields null.
     */
    public static HummerMessage valueOf(byte[] data) {
        if (data == null || data.length == 0)
            throw new IllegalArgumentException("content is empty!");
        try {
            HummerMessage msg = new HummerMessage();
            msg.decode(new ByteArrayInputStream(data));
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The list is created lazily, so getElements returns null until the first add, and contains
     * drops an element equal to one already present.
     */
    public void addElement(HummerElement element) {
        if (elements == null) {
            elements = new ArrayList<HummerElement>();
        }
        if (!elements.contains(element))
            elements.add(element);
    }

    /**
     * Unlike addElement, duplicates are kept.
     */
    public void addReserved(TLV reserved) {
        if (this.reserved == null)
            this.reserved = new ArrayList<TLV>();
        this.reserved.add(reserved);
    }

    /**
     * Builds the TLV in the layout that parseClientType reads back: the marker, two version bytes,
     * a field count of 1, then field type 4, a masked name, a four-byte length of 2 and clientType
     * as two bytes. It returns null if writing throws.
     */
    public TLV createClientTypeReserved() {
        TLV tlv = null;
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            bao.write(HummerMessage.TXDATA_HEAD);
            bao.write(HummerMessage.TXDATA_MAIN_VERSION);
            bao.write(HummerMessage.TXDATA_SUB_VERSION);
            IOUtil.writeShort(bao, 1, false);//field count
            bao.write(4);//field type
            // the field name is masked with a byte derived from its length
            short nameMask = (short) HummerMessage.wClientType.length;
            // XORs the low and high bytes of the table length; for a 22-byte table the high byte
            // is 0, so head equals 22.
            byte head = (byte) ((byte) (nameMask) ^ (byte) (nameMask >> 8));
            // The fixed size 22 equals the table's length, which the loop indexes.
            byte[] name = new byte[22];
            for (int i = 0; i < name.length; i++) {
                // Each name byte is the complement of the table byte, XORed with head.
                name[i] = (byte) (head ^ (~HummerMessage.wClientType[i]));
            }
            // The length written before the name is the unmasked table length.
            IOUtil.writeShort(bao, nameMask, false);
            bao.write(name, 0, name.length);
            IOUtil.writeInt(bao, 2, false);//length
            IOUtil.writeShort(bao, clientType, false);

            tlv = new TLV();
            tlv.typeId = 0;
            tlv.values = bao.toByteArray();

        } catch (IOException e) {
        }
        return tlv;
    }

    /**
     * A bad magic throws IOException before the style or anything later is read.
     */
    public void decode(InputStream in) throws IOException {
        decodeHeader(in);
        style = new HummerStyle();
        style.decode(in);

        decodeReserved(in);
        decodeElements(in);

    }

    /**
     * On a ByteArrayInputStream, available() is the exact remainder, so three or fewer trailing
     * bytes are ignored; unknown elements come back as null and are dropped.
     */
    public void decodeElements(InputStream in) throws IOException {
        while (in.available() > HummerElement.ATTR_HEAD_LEN) {
            HummerElement element = HummerElement.decodeElement(in);
            if (element != null) {
                addElement(element);
            }
        }

    }

    /**
     * One byte and one int after the magic are read and discarded; the wire timestamp is in
     * seconds and is stored in milliseconds.
     */
    public void decodeHeader(InputStream in) throws IOException {
        byte[] header = new byte[3];
        in.read(header);
        if (!Arrays.equals(header, HummerDefines.MAGIC))
            throw new IOException("hummer magic invalid!");
        in.read();
        IOUtil.readInt(in, false);
        timestamp = ((long) IOUtil.readInt(in, false)) * 1000L;//timestamp
        id = (int) IOUtil.readInt(in, false);

    }

    /**
     * Each TLV counts as 3 header bytes plus its values, which matches encodeReserved; the loop
     * stops once three or fewer counted bytes remain.
     */
    public void decodeReserved(InputStream in) throws IOException {
        int len = (int) IOUtil.readShort(in, false);
        //read reserved
        while (len > 3) {
            TLV tlv = new TLV();
            tlv.readFrom(in, false);
            len -= 3 + tlv.length();
            if (tlv.typeId == 0) {//解析出ClientType放入消息的clientType字段,解析失败将其放入消息的reserved列表

                int cType = parseClientType(tlv);
                if (cType != -1) {
                    clientType = cType;
                    // Skips addReserved; len has already been reduced for this TLV.
                    continue;
                }

            }
            addReserved(tlv);
        }
    }

    /**
     * Each call replaces this message's timestamp and id, because encodeHeader generates new ones.
     */
    public void encode(OutputStream out) throws IOException {
        encodeHeader(out);
        encodeStyle(out);
        encodeReserved(out);
        encodeElements(out);

    }


    public void encodeElements(OutputStream out) throws IOException {
        if (elements == null || elements.size() == 0) {
            return;
        }
        for (HummerElement element : elements) {
            element.encode(out);
        }
    }

    /**
     * Writes a zero byte and a zero int after the magic; the timestamp is kept in milliseconds but
     * sent in seconds, and id is a new random int seeded from the clock.
     */
    public void encodeHeader(OutputStream out) throws IOException {
        out.write(HummerDefines.MAGIC);
        out.write(0);
        IOUtil.writeInt(out, 0, false);
        timestamp = System.currentTimeMillis();
        IOUtil.writeInt(out, timestamp / 1000, false);//timestamp
        id = new Random(System.currentTimeMillis()).nextInt();
        IOUtil.writeInt(out, id, false);//id
    }

    /**
     * The length is summed before any TLV is written, so the decoder knows where elements start; a
     * null list writes a length of 0.
     */
    public void encodeReserved(OutputStream out) throws IOException {
        int len = 0;
        if (reserved != null) {
            for (TLV tlv : reserved) {
                len += 3 + tlv.length();
            }
        }
        IOUtil.writeShort(out, len, false);
        if (reserved != null) {
            for (TLV tlv : reserved) {
                tlv.writeTo(out, false);
            }
        }
    }

    public void encodeStyle(OutputStream out) throws IOException {
        // A message without a style still writes DEFAULT_STYLE, because decode always reads a
        // style.
        HummerStyle style = this.style == null ? HummerStyle.DEFAULT_STYLE : this.style;
        style.encode(out);
    }

    public List<HummerElement> getElements() {
        return elements;
    }

    public List<TLV> getReserved() {
        return reserved;
    }

    public HummerStyle getStyle() {
        return style;
    }


    public void setReserved(List<TLV> reserved) {
        this.reserved = reserved;
    }

    public void setStyle(HummerStyle style) {
        this.style = style;
    }

    @Override
    public String toString() {
        // Joins each element's toString with no separator.
        if (elements == null || elements.size() == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        for (HummerElement element : elements) {
            sb.append(element);
        }
        return sb.toString();
    }

    /**
     * Swallows an IOException and returns whatever bytes were written before it.
     */
    public byte[] encode() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        try {
            encode(bao);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bao.toByteArray();
    }


    /**
     * Text between tags becomes text elements, and each [:name:] tag whose name SystemFaces finds
     * becomes a face element. An unknown name stays inside the surrounding text because end does
     * not move past it. Example: "hi[:x:]!" with a known x gives text "hi", a face and text "!".
     */
    public static HummerMessage valueOf(String content) {
        if (TextUtils.isEmpty(content))
            throw new IllegalArgumentException("text is empty!");
        HummerMessage msg = new HummerMessage();

        // The captured name is one or more characters other than '(', ':', ']' and ')'.
        Pattern p = Pattern.compile("\\[\\:([^(\\:\\])]+)\\:\\]");
        Matcher m = p.matcher(content);
        TextElement te = null;
        SysFaceElement se = null;

        int end = 0;
        int start = 0;
        while (m.find()) {
            String name = m.group(1);
            int index = SystemFaces.findIndexByName(name, 0);
            if (index == -1) continue;
            start = m.start(0);
            if (end < start) {
                String faceStr = content.substring(end, start);
                te = new TextElement();
                te.setWord(faceStr);
                msg.addElement(te);
            }
            index = SystemFaces.findIndexByName(name, 0);
            if (index != -1) {
                se = new SysFaceElement();
                se.setFaceIndex(index);
                msg.addElement(se);
            }
            end = m.end(0);
        }
        // The text after the last known tag, or the whole string when no tag matched, becomes a
        // final text element.
        if (end < content.length()) {
            String faceStr = content.substring(end, content.length());
            te = new TextElement();
            te.setWord(faceStr);
            msg.addElement(te);
        }
        return msg;
    }

    /**
     * Errors are printed and swallowed, which can leave the message partly filled.
     */
    public void decode(byte[] data) {
        InputStream in = new ByteArrayInputStream(data);
        try {
            decode(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
