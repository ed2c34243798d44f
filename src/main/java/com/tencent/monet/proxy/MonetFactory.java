/*
 * Static entry points that build the processor, a module picked by class name, and surface input
 * and output streams. Module creation loads a class by name from MonetModuleInner's package and
 * calls its no-argument constructor. The output stream is returned only when its render setup
 * succeeds, so callers must handle null from both of those methods.
 */
package com.tencent.monet.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.monet.api.IMonetProcessor;
import com.tencent.monet.api.MonetContext;
import com.tencent.monet.api.inputstream.IMonetSurfaceInputStream;
import com.tencent.monet.api.module.IMonetSingleInputModule;
import com.tencent.monet.api.outputstream.IMonetSurfaceOutputStream;
import com.tencent.monet.inputstream.MonetSurfaceInputStream;
import com.tencent.monet.module.MonetModuleInner;
import com.tencent.monet.outputstream.MonetSurfaceOutputStream;
import com.tencent.monet.process.MonetProcessor;
import com.tencent.monet.utils.MonetLog;

import java.lang.reflect.Constructor;

/**
 * 工程工厂类
 */
public class MonetFactory {

    private static final String TAG = "MonetFactory";

    /**
     * 创建Monet处理工程实例
     *
     * @return 工程实例
     */
    @NonNull
    public static IMonetProcessor createMonetProcessor() {
        return new MonetProcessor();
    }

    /**
     * 创建Monet处理组件实例
     *
     * @param monetContext Monet处理上下文
     * @param classPathAlia 组件类名（位于MonetModuleInner所在包下）
     * @return 处理组件实例
     */
    @Nullable
    public static IMonetSingleInputModule createSingleInputModule(@NonNull MonetContext monetContext,
                                                                  String classPathAlia) {
        IMonetSingleInputModule singleInputModule;
        try {
            Class<?> clazz;
            // The alias is joined to MonetModuleInner's package name with a dot, e.g. "Foo"
            // becomes that package name plus ".Foo".
            clazz = Class.forName(MonetModuleInner.class.getPackage().getName() + "." + classPathAlia);
            // getConstructor finds only a public no-argument constructor and throws if there is
            // none, which lands in the catch.
            Constructor<?> ctor = clazz.getConstructor();
            // A class not implementing IMonetSingleInputModule throws ClassCastException here,
            // which is also caught.
            singleInputModule = (IMonetSingleInputModule) ctor.newInstance();
        } catch (Exception e) {
            MonetLog.e(TAG, "createSingleInputModule failed, ex=" + e.toString());
            singleInputModule = null;
        }

        return singleInputModule;

    }

    /**
     * 创建Monet平台输入流
     *
     * @param monetContext Monet处理上下文
     * @return Monet平台输入流实例
     */
    @NonNull
    public static IMonetSurfaceInputStream createSurfaceInputStream(@NonNull MonetContext monetContext) {
        MonetSurfaceInputStream monetSurfaceInputStream = new MonetSurfaceInputStream(monetContext);

        return monetSurfaceInputStream;
    }

    /**
     * 创建Monet平台输出流
     *
     * @param monetContext Monet处理上下文
     * @return Monet平台输出流实例
     */
    @Nullable
    public static IMonetSurfaceOutputStream createSurfaceOutputStream(@NonNull MonetContext monetContext) {
        MonetSurfaceOutputStream monetSurfaceOutputStream = new MonetSurfaceOutputStream(monetContext);
        // When initRender fails, the new stream is dropped and null is returned instead.
        if (monetSurfaceOutputStream.initRender()) {
            return monetSurfaceOutputStream;
        } else {
            return null;
        }
    }

}
