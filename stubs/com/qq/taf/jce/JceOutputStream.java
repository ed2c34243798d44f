// Stand-in for the JCE (TAF) runtime: writes JCE fields (see JceType for the encoding). The one-letter method names
// are the ones the generated structures call: j int, k long, x short, u String, l struct, w map.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class JceOutputStream {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public JceOutputStream() {}

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void writeHead(int type, int tag) {
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write(0xF0 | type);
            // In this stub, tags of 256 or more are cut to their low byte, unlike the TAF runtime,
            // which throws JceEncodeException for them.
            out.write(tag);
        }
    }

    private void writeBig(long v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (v >>> (8 * i)));
        }
    }

    /** Any whole number, in the smallest type that holds it. */
    private void writeNumber(long v, int tag) {
        if (v == 0) {
            writeHead(JceType.ZERO, tag);
        } else if (v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE) {
            writeHead(JceType.BYTE, tag);
            writeBig(v, 1);
        } else if (v >= Short.MIN_VALUE && v <= Short.MAX_VALUE) {
            writeHead(JceType.SHORT, tag);
            writeBig(v, 2);
        } else if (v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE) {
            writeHead(JceType.INT, tag);
            writeBig(v, 4);
        } else {
            writeHead(JceType.LONG, tag);
            writeBig(v, 8);
        }
    }

    public void j(int v, int tag) {
        writeNumber(v, tag);
    }

    public void k(long v, int tag) {
        writeNumber(v, tag);
    }

    public void x(short v, int tag) {
        writeNumber(v, tag);
    }

    public void u(String s, int tag) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (b.length > 255) {
            writeHead(JceType.STRING4, tag);
            writeBig(b.length, 4);
        } else {
            writeHead(JceType.STRING1, tag);
            out.write(b.length);
        }
        out.write(b, 0, b.length);
    }

    public void l(JceStruct s, int tag) {
        writeHead(JceType.STRUCT_BEGIN, tag);
        s.writeTo(this);
        writeHead(JceType.STRUCT_END, 0);
    }

    public <K, V> void w(Map<K, V> m, int tag) {
        writeHead(JceType.MAP, tag);
        writeNumber(m.size(), 0);
        for (Map.Entry<K, V> e : m.entrySet()) {
            writeObject(e.getKey(), 0);
            writeObject(e.getValue(), 1);
        }
    }

    private void writeObject(Object o, int tag) {
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            writeNumber(((Number) o).longValue(), tag);
        } else if (o instanceof String) {
            u((String) o, tag);
        } else if (o instanceof JceStruct) {
            l((JceStruct) o, tag);
        } else if (o instanceof Map) {
            w((Map<?, ?>) o, tag);
        } else {
            // This stub writes only whole numbers, strings, structures and maps, unlike the TAF
            // runtime's writer, which also takes booleans, floats, doubles, byte arrays and lists.
            throw new IllegalArgumentException("JCE cannot write " + (o == null ? "null" : o.getClass().getName()));
        }
    }
}
