package com.tencent.ilive.subjectcomponent_interface;

/** Written from its implementations (SubjectModule). */
public interface OnClickViewListener {
    void onClickView();
}
