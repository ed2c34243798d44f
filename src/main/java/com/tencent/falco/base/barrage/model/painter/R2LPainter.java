package com.tencent.falco.base.barrage.model.painter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.tencent.falco.base.barrage.model.DanMuModel;
import com.tencent.falco.base.barrage.model.channel.DanMuChannel;

/**
 * Paints danmaku that run from right to left: each frame moves a danmaku left by its speed, then draws its
 * pieces (background, avatar, level badge, text), which a subclass paints.
 */
public abstract class R2LPainter {
    protected final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF rectF = new RectF();

    /** Moves the danmaku one frame to the left and draws it in its channel. */
    public void execute(Canvas canvas, DanMuModel danMuModel, DanMuChannel danMuChannel) {
        danMuModel.setX(danMuModel.getX() - danMuModel.speed);
        draw(canvas, danMuModel, danMuChannel);
    }

    /** The width the danmaku takes: its margins, avatar and text (cut at its maximum width). */
    public int measure(DanMuModel danMuModel) {
        int textWidth = 0;
        if (!TextUtils.isEmpty(danMuModel.text)) {
            paint.setTextSize(danMuModel.textSize);
            textWidth = Math.min((int) Math.ceil(paint.measureText(danMuModel.text, 0, danMuModel.text.length())),
                    danMuModel.textMaxWidth);
        }
        return danMuModel.marginLeft + danMuModel.avatarWidth + danMuModel.textMarginLeft + textWidth
                + danMuModel.textBackgroundPaddingRight;
    }

    public abstract void draw(Canvas canvas, DanMuModel danMuModel, DanMuChannel danMuChannel);

    /** Draws the avatar, centred in the channel's height, then its ring. */
    public void drawAvatar(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel) {
        float left = danMuModel.getX() + danMuModel.marginLeft;
        float top = danMuModel.getY() + (danMuChannel.height - danMuModel.avatarHeight) / 2;
        rectF.set(left, top, left + danMuModel.avatarWidth, top + danMuModel.avatarHeight);
        canvas.drawBitmap(danMuModel.avatar, null, rectF, paint);
        drawAvatarStrokes(danMuModel, canvas, danMuChannel);
    }

    public abstract void drawAvatarStrokes(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel);

    public abstract void drawLevel(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel);

    public abstract void drawText(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel);

    public abstract void drawTextBackground(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel);
}
