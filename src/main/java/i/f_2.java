/*
 * Static create entry that hands the request to a nested factory method.
 */
package i;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

public final class f_2 {
    @JvmStatic
    @JvmName(name = "create")
    @s.f.a.d_2
    public static e_2.d_2 a(@s.f.a.d_2 e_2 imageRequest) {
        return e_2.d_2.a_4.a(imageRequest);
    }
}
