/*
 * Carries the effect picked on the prepare page to other modules; a null item means none is
 * selected, so receivers must check for it before use.
 */
package com.tencent.ilive.pages.liveprepare.events;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.ilive.base.event.ModuleEventInterface;

/** An effect was picked on the prepare page (null: none). */
@SuppressLint("ParcelCreator")
public class EffectItemSelectEvent implements ModuleEventInterface {
    public final EffectProcessItem effectProcessItem;

    public EffectItemSelectEvent(EffectProcessItem effectProcessItem) {
        this.effectProcessItem = effectProcessItem;
    }

    /**
     * Returns the same reference as the public final field.
     */
    public EffectProcessItem getEffectProcessItem() {
        return effectProcessItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
