/*
 * Static create entry that passes a Coil Size to a nested factory method.
 */
package i.w;

import coil.size.Size;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

public final class d_2 {
    @JvmStatic
    @JvmName(name = "create")
    @s.f.a.d_2
    public static e_2 a(@s.f.a.d_2 Size size) {
        return e_2.a_4.a(size);
    }
}
