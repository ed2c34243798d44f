package com.tencent.ilive.screenswipedrestorebtncomponent_interface;

/** What the restore button asks of its page; the button needs nothing yet (ScreenSwipedRestoreBtnComponentImpl.init). */
public interface ScreenSwipedRestoreBtnComponentAdapter {
}
