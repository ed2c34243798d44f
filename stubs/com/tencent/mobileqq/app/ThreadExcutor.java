// Stand-in for QQ's thread executor types (com.tencent.mobileqq.app.ThreadExcutor): only the
// listener type that callers pass (always null in this program).
package com.tencent.mobileqq.app;

public class ThreadExcutor {
    public interface IThreadListener {
    }
}
