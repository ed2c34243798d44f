/*
 * Static create entry that obtains a Coil ImageLoader for a Context through a nested factory.
 */
package i;

import android.content.Context;

import coil.ImageLoader;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

public final class g_2 {
    @JvmStatic
    @JvmName(name = "create")
    @s.f.a.d_2
    public static ImageLoader a(@s.f.a.d_2 Context context) {
        return ImageLoader.a_4.a(context);
    }
}
