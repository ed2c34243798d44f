/*
 * Magic-button UI component contract; its one call, init, hands it an adapter.
 */
package com.tencent.ilive.magicbuttoncomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (MagicButtonComponentImpl). */
public interface MagicButtonComponent extends UIOuter {
    void init(MagicButtonComponentAdapter adapter);
}
