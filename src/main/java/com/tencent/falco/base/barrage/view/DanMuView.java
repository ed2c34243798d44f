package com.tencent.falco.base.barrage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.falco.base.barrage.model.DanMuModel;
import com.tencent.falco.base.barrage.model.channel.DanMuChannel;
import com.tencent.falco.base.barrage.model.painter.R2LPainter;
import com.tencent.falco.base.barrage.model.painter.UserDanMuPainter;
import com.tencent.falco.utils.UIUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The danmaku view: its height is cut into channels; a danmaku added waits for a free channel, comes in at its
 * right edge and runs to the left, one step a frame, until it has left the view.
 */
public class DanMuView extends View {
    private final R2LPainter painter = new UserDanMuPainter();
    private final LinkedList<DanMuModel> waiting = new LinkedList<>();
    private final List<DanMuChannel> channels = new ArrayList<>();
    private final int channelHeight;

    public DanMuView(Context context) {
        super(context);
        channelHeight = UIUtil.dp2px(context, 30);
    }

    public void add(DanMuModel danMuModel) {
        danMuModel.width = painter.measure(danMuModel);
        waiting.add(danMuModel);
        postInvalidateOnAnimation();
    }

    /** The danmaku running on the view, channel by channel (those waiting for a channel not included). */
    public List<DanMuModel> getShowingDanMu() {
        List<DanMuModel> showing = new ArrayList<>();
        for (DanMuChannel channel : channels) {
            showing.addAll(channel.danMuModels);
        }
        return showing;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int count = Math.max(1, h / channelHeight);
        while (channels.size() < count) {
            channels.add(new DanMuChannel());
        }
        while (channels.size() > count) {
            waiting.addAll(0, channels.remove(channels.size() - 1).danMuModels);
        }
        for (int i = 0; i < count; i++) {
            DanMuChannel channel = channels.get(i);
            channel.top = i * channelHeight;
            channel.width = w;
            channel.height = channelHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean running = false;
        for (DanMuChannel channel : channels) {
            if (!waiting.isEmpty() && channel.isFree()) {
                channel.add(waiting.poll());
            }
            running |= channel.draw(canvas, painter);
        }
        if (running || !waiting.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
