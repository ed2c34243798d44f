// Stand-in for the JCE (TAF) runtime: field comparisons that the generated structures' equals() calls.
package com.qq.taf.jce;

import java.util.Objects;

public final class JceUtil {
    private JceUtil() {}

    public static boolean x(int a, int b) { return a == b; }

    public static boolean y(long a, long b) { return a == b; }

    public static boolean z(Object a, Object b) { return Objects.equals(a, b); }

    public static boolean A(short a, short b) { return a == b; }
}
