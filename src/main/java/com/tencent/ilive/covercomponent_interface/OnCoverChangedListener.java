package com.tencent.ilive.covercomponent_interface;

import com.tencent.ilive.covercomponent_interface.model.CoverInfo;

/** Written from its implementations (CoverModule). */
public interface OnCoverChangedListener {
    void OnCoverChanged(CoverInfo coverInfo);
}
