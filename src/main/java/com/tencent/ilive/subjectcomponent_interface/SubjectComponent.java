/*
 * Contract for the live's subject view: init with its adapter, set the subject, toggle visibility
 * with a boolean, open the subject picker dialog, and register click and subject-change listeners.
 */
package com.tencent.ilive.subjectcomponent_interface;

import com.tencent.ilive.subjectcomponent_interface.model.SubjectBean;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (SubjectComponentImpl). */
public interface SubjectComponent extends UIOuter {
    void init(SubjectComponentAdapter adapter);
    void setOnClickListener(OnClickViewListener onClickViewListener);
    void setOnSubjectChangedListener(OnSubjectChangedListener onSubjectChangedListener);
    void setSubject(SubjectBean subjectBean);
    void setVisibility(boolean visibility);
    void showSubjectSelectDialog();
}
