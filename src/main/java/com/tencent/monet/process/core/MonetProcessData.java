/*
 * Bundles a MonetPacket, a name and a list of MonetProcessParams into one value, all set by the
 * public constructor and exposed through getters.
 */
package com.tencent.monet.process.core;

import androidx.annotation.Keep;

import com.tencent.monet.api.data.MonetPacket;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MonetProcessData {

    private ArrayList<MonetProcessParams> mParams;

    private MonetPacket mPacketData;
    private String mName;

    private MonetProcessData() {
        mParams = new ArrayList<>();
    }

    @Keep
    public String getName() {
        return mName;
    }

    @Keep
    public MonetPacket getPacketData() {
        return mPacketData;
    }

    @Keep
    public ArrayList<MonetProcessParams> getParams() {
        // Returns the internal list itself, so a caller's changes alter this object's params.
        return mParams;
    }

    @Keep
    public MonetProcessData(MonetPacket data, List<MonetProcessParams> param, String name) {
        mParams = new ArrayList<>();
        mPacketData = data;
        // A null list leaves mParams empty rather than null; otherwise elements are copied, so
        // later changes to the caller's list do not show here.
        if (param != null) {
            mParams.addAll(param);
        }
        mName = name;
    }

}
