package com.tencent.monet.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the Monet core (the maker's video post-processing engine): the package of the built-in modules, each marked with its type. None is built in here. */
public class MonetModuleInner {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ModuleAnnotation {
        String value();
    }
}
