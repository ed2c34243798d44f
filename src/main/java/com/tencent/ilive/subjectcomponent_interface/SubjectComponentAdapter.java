/*
 * Gives the subject component its logger and the subject URL string it needs.
 */
package com.tencent.ilive.subjectcomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/** Written from its implementations (SubjectCreateBuilder). */
public interface SubjectComponentAdapter {
    LogInterface getLogger();
    String getSubjectUrl();
}
