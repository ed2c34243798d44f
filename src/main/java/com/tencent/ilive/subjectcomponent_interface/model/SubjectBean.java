/*
 * Subject text compared by value, so two beans with the same text, or both null, are equal.
 */
package com.tencent.ilive.subjectcomponent_interface.model;

import android.text.TextUtils;

/** The live's subject (topic) text. */
public class SubjectBean {
    public String subject;

    @Override
    public boolean equals(Object o) {
        return o instanceof SubjectBean && TextUtils.equals(subject, ((SubjectBean) o).subject);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null subject hashes to 0, as the empty string does.
        return subject == null ? 0 : subject.hashCode();
    }
}
