// Stand-in for the monitor SDK's not-null marker annotation (outside code); nothing reads it.
package support.framework.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NotNull {}
