/*
 * Forwards every logging call to one LogInterface shared by the whole process and installed
 * through init. Each method checks that shared field first, so calls made before init, or after
 * init(null), are dropped silently and never throw. Callers therefore never need their own null
 * checks.
 */
package com.tencent.ilivesdk.webcomponent.utils;

import com.tencent.falco.base.libapi.log.LogInterface;

public class LogUtil {

    /**
     * The single delegate that every static method reads; it stays null until init is called.
     */
    private static LogInterface log;

    /**
     * Replaces any earlier logger. A later call therefore redirects all output from then on.
     */
    public static void init(LogInterface logger){
        log = logger;

    }

    public static void v(String tag, String msg, Object... v){
        if(log != null){
            log.v(tag,msg,v);
        }
    }
    public static void d(String tag, String msg, Object... v){
        if(log != null){
            log.d(tag,msg,v);
        }
    }
    public static void i(String tag, String msg, Object... v){
        if(log != null){
            log.i(tag,msg,v);
        }
    }
    public static void w(String tag, String msg, Object... v){
        if(log != null){
            log.w(tag,msg,v);
        }
    }
    public static void e(String tag, String msg, Object... v){
        if(log != null){
            log.e(tag,msg,v);
        }
    }

    public static void printException(String tag, Throwable e) {
        if(log != null){
            log.printException(tag,e);
        }
    }

    public static void printException(String tag,Throwable e, String msg){
        if(log != null){
            log.printException(tag,e,msg);
        }
    }

    public static void printException(Throwable e){
        if(log != null){
            log.printException(e);
        }
    }

    public static void printStackTrace(Throwable e){
        if(log != null){
            log.printStackTrace(e);
        }
    }

}
