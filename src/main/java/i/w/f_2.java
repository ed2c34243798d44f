/*
 * Two static create overloads return a Coil ViewSizeResolver for a view by forwarding to nested
 * factory methods on ViewSizeResolver; the second also passes a boolean flag through.
 */
package i.w;

import android.view.View;

import coil.size.ViewSizeResolver;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;

public final class f_2 {
    @JvmStatic
    @JvmName(name = "create")
    @JvmOverloads
    @s.f.a.d_2
    public static <T extends View> ViewSizeResolver<T> a(@s.f.a.d_2 T view) {
        return ViewSizeResolver.b.a(view);
    }

    @JvmStatic
    @JvmName(name = "create")
    @JvmOverloads
    @s.f.a.d_2
    public static <T extends View> ViewSizeResolver<T> b(@s.f.a.d_2 T view, boolean flag) {
        return ViewSizeResolver.b.b(view, flag);
    }
}
