// Stand-in for the JCE (TAF) runtime: appends a structure's fields to a StringBuilder for logs. The full form puts
// one "name: value" line per field, indented by level tabs; the simple form puts the values, each followed by "|"
// unless it is the last.
package com.qq.taf.jce;

public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    private JceDisplayer line(Object value, String name) {
        for (int k = 0; k < level; k++) {
            sb.append('\t');
        }
        if (name != null) {
            sb.append(name).append(": ");
        }
        sb.append(value).append('\n');
        return this;
    }

    private JceDisplayer simple(Object value, boolean notLast) {
        sb.append(value);
        if (notLast) {
            sb.append('|');
        }
        return this;
    }

    public JceDisplayer e(int v, String name) { return line(v, name); }

    public JceDisplayer f(long v, String name) { return line(v, name); }

    public JceDisplayer i(String v, String name) { return line(v, name); }

    public JceDisplayer l(short v, String name) { return line(v, name); }

    public JceDisplayer z(int v, boolean notLast) { return simple(v, notLast); }

    public JceDisplayer A(long v, boolean notLast) { return simple(v, notLast); }

    public JceDisplayer D(String v, boolean notLast) { return simple(v, notLast); }

    public JceDisplayer G(short v, boolean notLast) { return simple(v, notLast); }
}
