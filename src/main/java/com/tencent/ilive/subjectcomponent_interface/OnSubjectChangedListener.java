/*
 * Callback handed the new SubjectBean when the subject changes.
 */
package com.tencent.ilive.subjectcomponent_interface;

import com.tencent.ilive.subjectcomponent_interface.model.SubjectBean;

/** Written from its implementations (SubjectModule). */
public interface OnSubjectChangedListener {
    void OnSubjectChanged(SubjectBean subjectbean);
}
