// Stand-in for the JCE (TAF) runtime: the type codes of the JCE encoding. Each field starts with a head byte,
// (tag << 4) | type, or 0xF0 | type followed by a tag byte when the tag is 15 or more; numbers are big-endian and
// written in the smallest type that holds them (0 as ZERO, with no bytes).
package com.qq.taf.jce;

final class JceType {
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    static final int STRING1 = 6;
    static final int STRING4 = 7;
    static final int MAP = 8;
    static final int LIST = 9;
    static final int STRUCT_BEGIN = 10;
    static final int STRUCT_END = 11;
    static final int ZERO = 12;
    static final int SIMPLE_LIST = 13;

    private JceType() {}
}
