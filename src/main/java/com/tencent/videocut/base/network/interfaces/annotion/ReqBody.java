/*
 * Marks a method parameter; RUNTIME retention keeps the mark readable through reflection while the
 * app runs.
 */
package com.tencent.videocut.base.network.interfaces.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.PARAMETER,
})
public @interface ReqBody {
}
