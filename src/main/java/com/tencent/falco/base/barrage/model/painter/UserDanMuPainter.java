/*
 * Paints a user's own barrage entry as layers onto a Canvas: draw() calls the background, avatar,
 * level badge and text steps in that order, and skips each one whose bitmap, drawable or text is
 * missing. Each step places itself from the model's current x/y and the channel height. The steps
 * share the inherited paint and rectF, so each sets the size, color or style it needs before
 * drawing.
 */
package com.tencent.falco.base.barrage.model.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import com.tencent.falco.base.barrage.model.DanMuModel;
import com.tencent.falco.base.barrage.model.channel.DanMuChannel;

/**
 * 用户自己发的弹幕
 */

public class UserDanMuPainter extends R2LPainter {
    private final String TAG = UserDanMuPainter.class.getSimpleName();

    @Override
    public void draw(Canvas canvas, DanMuModel danMuModel, DanMuChannel danMuChannel) {
        if (danMuModel.textBackground != null) {
            drawTextBackground(danMuModel, canvas, danMuChannel);
        }

        if (danMuModel.avatar != null) {
            drawAvatar(danMuModel, canvas, danMuChannel);
        }

        if (danMuModel.levelBitmap != null) {
            drawLevel(danMuModel, canvas, danMuChannel);
        }

        if (!TextUtils.isEmpty(danMuModel.text)) {
            drawText(danMuModel, canvas, danMuChannel);
        }
    }

    /**
     * Outlines the avatar with a circle in a fixed opaque color, centered on the avatar slot and
     * vertically in the channel, with a radius of half the avatar height.
     */
    @Override
    public void drawAvatarStrokes(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel) {
        float avatarCenterX = danMuModel.getX() + danMuModel.marginLeft + danMuModel.avatarWidth / 2;
        float avatarcenterY = danMuModel.getY() + danMuChannel.height / 2;

        paint.setColor(0xffd8b554);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((int) avatarCenterX, (int) avatarcenterY, danMuModel.avatarHeight / 2, paint);
    }

    /**
     * The badge is pinned to the model's unshifted top-left corner, with coordinates truncated to
     * whole pixels.
     */
    @Override
    public void drawLevel(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel) {
        float y = danMuModel.getY();
        y = (int) y;
        float x = danMuModel.getX();
        rectF.set((int) x, y, (int) (x + danMuModel.levelBitmapWidth), danMuModel.levelBitmapHeight + y);
        canvas.drawBitmap(danMuModel.levelBitmap, null, rectF, paint);
    }

    @Override
    public void drawText(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel) {
        if (TextUtils.isEmpty(danMuModel.text)) {
            return;
        }

        paint.setTextSize(danMuModel.textSize);
        paint.setColor(danMuModel.textColor);
        paint.setStyle(Paint.Style.FILL);

        // The layout is 3000 wide, but text longer than textMaxWidth is cut with a trailing
        // ellipsis.
        StaticLayout textLayout = new StaticLayout(danMuModel.text, 0, danMuModel.text.length(), paint, 3000, Layout.Alignment.ALIGN_NORMAL, 1, 0, true, TextUtils.TruncateAt.END, danMuModel.textMaxWidth);

        int defaultGlowColor = Color.parseColor("#80000000");
        int color = defaultGlowColor;
        // A stroke color of -1 means none is set, so the half-transparent black glow is used.
        if (danMuModel.testStrokeColor != -1) {
            color = danMuModel.testStrokeColor;
        }
        paint.setShadowLayer(2, 0, 1, color);

        float xpos = danMuModel.getX() + danMuModel.marginLeft + danMuModel.avatarWidth + danMuModel.textMarginLeft;
        float ypos = danMuModel.getY();
        // Centers the text block vertically in the channel, then shifts it by marginTop; for y
        // 100, channel height 60, marginTop 4 and layout height 20, this gives 100+30+4-10=124.
        ypos = (int) ypos + danMuChannel.height / 2 + danMuModel.marginTop - textLayout.getHeight() / 2;
        xpos = (int) xpos;
        canvas.save();
        canvas.translate(xpos, ypos);
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void drawTextBackground(DanMuModel danMuModel, Canvas canvas, DanMuChannel danMuChannel) {
        paint.setTextSize(danMuModel.textSize);
        // Measures the text at its own size so the background fits it, capped at textMaxWidth.
        float measuredTextWidth = StaticLayout.getDesiredWidth(danMuModel.text, paint);
        StaticLayout textLayout = new StaticLayout(danMuModel.text, paint, (int) Math.ceil(measuredTextWidth), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        int textWidth = textLayout.getWidth();
        if (textWidth > danMuModel.textMaxWidth) {
            textWidth = danMuModel.textMaxWidth;
        }

        int dummyChannelHeight = danMuChannel.height;
        // dummyChannelHeight equals the channel height, so the centering term is zero and the top
        // is y plus marginTop.
        float ypos = danMuModel.getY() + danMuModel.marginTop + (danMuChannel.height - dummyChannelHeight) / 2;

        float left = danMuModel.getX() + danMuModel.marginLeft - danMuModel.textBackgroundMarginLeft;
        int drawableLeft = (int) left;
        int drawableTop = (int) ypos;
        // For x 10, marginLeft 5, background margin 3, text margin 4, width 100 and padding 6,
        // left is 12 and right is 12+4+3+100+6=125.
        int drawableRight = (int) (left + danMuModel.textMarginLeft + danMuModel.textBackgroundMarginLeft + textWidth + danMuModel.textBackgroundPaddingRight);
        int drawableBottom = (int) (ypos + dummyChannelHeight);
        Rect rect = new Rect(drawableLeft, drawableTop, drawableRight, drawableBottom);

        danMuModel.textBackground.setBounds(rect);
        danMuModel.textBackground.draw(canvas);
    }
}
