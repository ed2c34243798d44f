package com.tencent.falco.base.barrage.model.channel;

import android.graphics.Canvas;

import com.tencent.falco.base.barrage.model.DanMuModel;
import com.tencent.falco.base.barrage.model.painter.R2LPainter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One row of the danmaku view: its danmaku come in at its right edge one after another and move left.
 */
public class DanMuChannel {
    /** The space kept free behind a danmaku before the next one comes in. */
    private static final int GAP = 40;

    public int top;
    public int width;
    public int height;
    public final List<DanMuModel> danMuModels = new ArrayList<>();

    /** True when the last danmaku has wholly come in, with the gap behind it. */
    public boolean isFree() {
        if (danMuModels.isEmpty()) {
            return true;
        }
        DanMuModel last = danMuModels.get(danMuModels.size() - 1);
        return last.getX() + last.width + GAP <= width;
    }

    /** Starts the danmaku at the right edge of this row. */
    public void add(DanMuModel danMuModel) {
        danMuModel.setX(width);
        danMuModel.setY(top);
        danMuModels.add(danMuModel);
    }

    /** Moves and draws each danmaku of the row and drops those that left the view; true while some remain. */
    public boolean draw(Canvas canvas, R2LPainter painter) {
        Iterator<DanMuModel> iterator = danMuModels.iterator();
        while (iterator.hasNext()) {
            DanMuModel danMuModel = iterator.next();
            painter.execute(canvas, danMuModel, this);
            if (danMuModel.getX() + danMuModel.width < 0) {
                iterator.remove();
            }
        }
        return !danMuModels.isEmpty();
    }
}
