// Stand-in for the JCE (TAF) runtime: reads JCE fields (see JceType for the encoding). Fields are looked up by tag
// in increasing order; fields of other tags are skipped. The one-letter method names are the ones the generated
// structures call: g int, h long, l short, F String, i struct, j map. A missing optional field gives the value
// passed in (null for String, struct and map); a missing required field, a type mismatch or truncated input throw
// JceDecodeException.
package com.qq.taf.jce;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class JceInputStream {
    private final ByteBuffer bs;
    private int headType;
    private int headTag;

    public JceInputStream(byte[] data) {
        bs = ByteBuffer.wrap(data);
    }

    private void need(int n) {
        if (n < 0 || bs.remaining() < n) {
            throw new JceDecodeException("JCE input ended inside a field");
        }
    }

    private void readHead() {
        need(1);
        int b = bs.get() & 0xFF;
        headType = b & 0x0F;
        headTag = b >> 4;
        if (headTag == 15) {
            need(1);
            headTag = bs.get() & 0xFF;
        }
    }

    /** Moves to the field of this tag and reads its head; false (nothing read) when the structure has none. */
    private boolean skipToTag(int tag) {
        while (bs.hasRemaining()) {
            int start = bs.position();
            readHead();
            if (headType == JceType.STRUCT_END || headTag > tag) {
                bs.position(start);
                return false;
            }
            if (headTag == tag) {
                return true;
            }
            skipField(headType);
        }
        return false;
    }

    private boolean find(int tag, boolean isRequire) {
        if (skipToTag(tag)) {
            return true;
        }
        if (isRequire) {
            throw new JceDecodeException("required field " + tag + " not found");
        }
        return false;
    }

    private void skipField(int type) {
        switch (type) {
            case JceType.BYTE: need(1); bs.position(bs.position() + 1); break;
            case JceType.SHORT: need(2); bs.position(bs.position() + 2); break;
            case JceType.INT: case JceType.FLOAT: need(4); bs.position(bs.position() + 4); break;
            case JceType.LONG: case JceType.DOUBLE: need(8); bs.position(bs.position() + 8); break;
            case JceType.STRING1: need(1); skipBytes(bs.get() & 0xFF); break;
            case JceType.STRING4: need(4); skipBytes(bs.getInt()); break;
            case JceType.MAP: skipElements(2 * readSize()); break;
            case JceType.LIST: skipElements(readSize()); break;
            case JceType.SIMPLE_LIST: readHead(); skipBytes(readSize()); break;
            case JceType.STRUCT_BEGIN: skipToStructEnd(); break;
            case JceType.ZERO: case JceType.STRUCT_END: break;
            default: throw new JceDecodeException("unknown JCE type " + type);
        }
    }

    private void skipBytes(int n) {
        need(n);
        bs.position(bs.position() + n);
    }

    private void skipElements(int n) {
        for (int k = 0; k < n; k++) {
            readHead();
            skipField(headType);
        }
    }

    private void skipToStructEnd() {
        do {
            readHead();
            skipField(headType);
        } while (headType != JceType.STRUCT_END);
    }

    private int readSize() {
        int size = g(0, 0, true);
        if (size < 0) {
            throw new JceDecodeException("negative JCE size " + size);
        }
        return size;
    }

    /** The number under the head just read, of any width up to maxType. */
    private long readNumber(int maxType) {
        if (headType > maxType && headType != JceType.ZERO) {
            throw new JceDecodeException("JCE type " + headType + " where a number was expected");
        }
        switch (headType) {
            case JceType.ZERO: return 0;
            case JceType.BYTE: need(1); return bs.get();
            case JceType.SHORT: need(2); return bs.getShort();
            case JceType.INT: need(4); return bs.getInt();
            default: need(8); return bs.getLong();
        }
    }

    public int g(int n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (int) readNumber(JceType.INT) : n;
    }

    public long h(long n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? readNumber(JceType.LONG) : n;
    }

    public short l(short n, int tag, boolean isRequire) {
        return find(tag, isRequire) ? (short) readNumber(JceType.SHORT) : n;
    }

    public String F(int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        int len;
        if (headType == JceType.STRING1) {
            need(1);
            len = bs.get() & 0xFF;
        } else if (headType == JceType.STRING4) {
            need(4);
            len = bs.getInt();
        } else {
            throw new JceDecodeException("JCE type " + headType + " where a string was expected");
        }
        need(len);
        byte[] b = new byte[len];
        bs.get(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    /** Reads a structure of the class of proto (a new instance). */
    public JceStruct i(JceStruct proto, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (headType != JceType.STRUCT_BEGIN) {
            throw new JceDecodeException("JCE type " + headType + " where a structure was expected");
        }
        JceStruct s;
        try {
            s = proto.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        s.readFrom(this);
        skipToStructEnd();
        return s;
    }

    /** Reads a map whose keys and values have the types of proto's first entry. */
    public <K, V> Map<K, V> j(Map<K, V> proto, int tag, boolean isRequire) {
        if (!find(tag, isRequire)) {
            return null;
        }
        if (headType != JceType.MAP) {
            throw new JceDecodeException("JCE type " + headType + " where a map was expected");
        }
        Map.Entry<K, V> first = proto.entrySet().iterator().next();
        int size = readSize();
        Map<K, V> m = new HashMap<>();
        for (int k = 0; k < size; k++) {
            m.put(readObject(first.getKey(), 0), readObject(first.getValue(), 1));
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private <T> T readObject(T proto, int tag) {
        Object o;
        if (proto instanceof Integer) {
            o = g(0, tag, true);
        } else if (proto instanceof Long) {
            o = h(0L, tag, true);
        } else if (proto instanceof Short) {
            o = l((short) 0, tag, true);
        } else if (proto instanceof String) {
            o = F(tag, true);
        } else if (proto instanceof JceStruct) {
            o = i((JceStruct) proto, tag, true);
        } else if (proto instanceof Map) {
            o = j((Map<?, ?>) proto, tag, true);
        } else {
            throw new IllegalArgumentException("JCE cannot read " + proto.getClass().getName());
        }
        return (T) o;
    }
}
