/*
 * Uses the Reflections library once, at class load, to collect the classes in
 * com.tencent.monet.module that carry MonetModuleInner.ModuleAnnotation into a static list.
 * findClassByModuleType scans that list for the first class whose annotation value equals the
 * requested type. If the load-time scan throws, the error is logged and the list stays empty, so
 * every lookup returns null.
 */
package com.tencent.monet.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.monet.module.MonetModuleInner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.reflections.Reflections;
import org.reflections.scanners.Scanner;

/**
 * Monet内部注解类工具
 */
public class MonetClassUtils {

    private static final String TAG = "MonetClassUtils";

    /**
     * 内部注解类所在包路径
     */
    private static final String MODULE_PACKET_NAME = "com.tencent.monet.module";

    /**
     * 注解类列表信息
     */
    private static List<Class<?>> mModuleClassList = new ArrayList<>();

    // 类加载时初始化注解类信息
    static {
        // Catching Throwable keeps a failed scan from failing the class's own initialization.
        try {
            // 因内部注解类包名定位在"com.tencent.monet.module"目录下，故通过反射的方式获取并添加
            mModuleClassList.addAll(MonetClassUtils.getAllAnnotationClass(MODULE_PACKET_NAME));
            for (Class<?> name : mModuleClassList) {
                MonetLog.i(TAG, "find class, name=" + name.getName());
            }
        } catch (Throwable e) {
            MonetLog.e(TAG, "monet annotation class find failed. ex=" + e.toString());
        }
    }

    /**
     * 获取指定包路径下带注解的类名
     *  可通过反射的方式使用
     * @param packageName 包路径
     * @return 获取类名成功的类列表
     */
    @NonNull
    private static List<Class<?>> getAllAnnotationClass(@NonNull String packageName){
        Reflections reflections = new Reflections(packageName, new Scanner[0]);
        Set<Class<?>> moduleClassNameSet = reflections.getTypesAnnotatedWith(MonetModuleInner.ModuleAnnotation.class);
        // List order follows the set's iteration order, which decides the winner when two classes
        // share a type value.
        return new ArrayList<>(moduleClassNameSet);
    }

    /**
     * 查找指定内部module type类
     * @param type 寻找类的type类型
     * @return 寻找的类，未查找到时为null
     */
    @Nullable
    public static Class<?> findClassByModuleType(String type) {
        Class<?> result = null;
        for (Class<?> classItem : mModuleClassList) {
            MonetModuleInner.ModuleAnnotation moduleAnnotationObj =
                    classItem.getAnnotation(MonetModuleInner.ModuleAnnotation.class);
            // A null type throws NullPointerException once the list holds any class; the first
            // match ends the loop.
            if (moduleAnnotationObj != null
                    && type.equals(moduleAnnotationObj.value())) {
                result = classItem;
                MonetLog.i(TAG, "find class, type=" + type);
                break;
            }
        }

        return result;
    }

}
