/*
 * An inheritable thread local whose toString returns the name given at construction.
 */
package com.tencent.opentelemetry.core.context.support;

public class DefaultInheritableThreadLocal<T> extends InheritableThreadLocal<T> {
    private final String name;

    public DefaultInheritableThreadLocal(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
