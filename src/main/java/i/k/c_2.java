/*
 * Static create entry that forwards an int value to a nested factory.
 */
package i.k;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

public final class c_2 {
    @JvmStatic
    @JvmName(name = "create")
    @s.f.a.d_2
    public static d_2 a(int value) {
        return d_2.a_4.a(value);
    }
}
