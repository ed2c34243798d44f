/*
 * Loads an SVG raw resource into a list of Paths, their stroke colours and a viewBox, then draws
 * each path as a round-capped stroke. Each stroke is scaled to fit the view and trimmed to the
 * fraction held in percentage. setSvgResource fills the lists, and onDraw maps the viewBox into
 * the view and cuts each contour to that fraction. AnimatorBuilder runs an ObjectAnimator on the
 * fraction through the PERCENTAGE property. The fraction starts at 0, so nothing shows until it is
 * set or animated.
 */
package com.tencent.ilive.uicomponent.countdowncomponent.svg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.graphics.PathParser;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the paths of an SVG resource (its path elements' "d", within its viewBox, scaled into the view) as strokes,
 * drawn up to a fraction of their length. getPathAnimator gives an animation of that fraction: it draws the paths in
 * when they are not drawn, and draws them out again when they are. Written from its caller (CountDownManager).
 */
public class PathView extends View {
    private static final String TAG = "PathView";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept in step with svgColors: index i of both lists belongs to the same path element.
     */
    private final List<Path> svgPaths = new ArrayList<>();
    /**
     * Holds null where a path names no stroke, or names "none".
     */
    private final List<Integer> svgColors = new ArrayList<>();
    private final RectF viewBox = new RectF();
    /**
     * Reused by onDraw for each path's trimmed segments.
     */
    private final Path drawn = new Path();
    private int pathColor = Color.WHITE;
    private boolean naturalColors;
    /**
     * The fraction of each contour's length that is drawn: 0 or below draws nothing, and 1 draws
     * the whole path.
     */
    private float percentage;

    /** Lets ObjectAnimator drive setPercentage without reflection. */
    public static final Property<PathView, Float> PERCENTAGE = new Property<PathView, Float>(Float.class, "percentage") {
        @Override
        public Float get(PathView pathView) {
            return pathView.getPercentage();
        }

        @Override
        public void set(PathView pathView, Float value) {
            pathView.setPercentage(value);
        }
    };

    public PathView(Context context) {
        super(context);
        init();
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        // Round caps and joins give the moving end of a partly drawn stroke a rounded tip.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPathWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setPathColor(int color) {
        pathColor = color;
        invalidate();
    }

    /** Strokes each path in its own SVG stroke colour where it names one, else in the path colour. */
    public void useNaturalColors() {
        naturalColors = true;
        invalidate();
    }

    /** Reads the SVG at rawRes (an XML resource in res/raw). */
    public void setSvgResource(int rawRes) {
        svgPaths.clear();
        svgColors.clear();
        // Clearing first makes a second call replace the previous SVG rather than add to it.
        viewBox.setEmpty();
        try (InputStream in = getResources().openRawResource(rawRes)) {
            XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("svg".equals(parser.getName())) {
                    String box = parser.getAttributeValue(null, "viewBox");
                    if (box != null) {
                        // The viewBox is min-x, min-y, width and height, separated by spaces or
                        // commas. For example, "0 0 24 24" gives the rect from 0,0 to 24,24.
                        String[] v = box.trim().split("[\\s,]+");
                        float x = Float.parseFloat(v[0]);
                        float y = Float.parseFloat(v[1]);
                        viewBox.set(x, y, x + Float.parseFloat(v[2]), y + Float.parseFloat(v[3]));
                    }
                } else if ("path".equals(parser.getName())) {
                    String data = parser.getAttributeValue(null, "d");
                    if (data != null) {
                        Path path = PathParser.createPathFromPathData(data);
                        String stroke = parser.getAttributeValue(null, "stroke");
                        // Color.parseColor takes forms such as "#RRGGBB" or colour names. A value
                        // it rejects throws, and the catch below then ends the read, keeping the
                        // paths added so far.
                        Integer color = stroke == null || "none".equals(stroke) ? null : Color.parseColor(stroke);
                        svgPaths.add(path);
                        svgColors.add(color);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "can't read the svg resource " + rawRes, e);
        }
        // Without a usable viewBox, the union of all path bounds is used, so the drawing is fitted
        // to its own extent.
        if (viewBox.isEmpty()) {
            for (Path path : svgPaths) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                viewBox.union(bounds);
            }
        }
        invalidate();
    }

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public AnimatorBuilder getPathAnimator() {
        return new AnimatorBuilder(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn when there are no paths, when the fraction is 0 or below, or when the
        // box to scale from is empty.
        if (svgPaths.isEmpty() || percentage <= 0 || viewBox.isEmpty()) {
            return;
        }
        // The view is inset by the stroke width so that strokes on the box's edge are not clipped
        // by it.
        float pad = paint.getStrokeWidth();
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio and centres the result. For example, a 24×24 viewBox in a
        // 100×200 view with stroke width 4 maps into the 92×192 inset. It is scaled by 92/24 ≈
        // 3.83, so it becomes 92×92 with its top at y = 54.
        matrix.setRectToRect(viewBox, new RectF(pad, pad, getWidth() - pad, getHeight() - pad), Matrix.ScaleToFit.CENTER);
        for (int i = 0; i < svgPaths.size(); i++) {
            // Copies the path so the stored one stays in viewBox units for the next draw.
            Path scaled = new Path(svgPaths.get(i));
            scaled.transform(matrix);
            drawn.reset();
            PathMeasure measure = new PathMeasure(scaled, false);
            do {
                // Each contour is trimmed to the same fraction of its own length and appended to
                // drawn, so all contours grow together. startWithMoveTo set to true keeps the
                // pieces apart.
                measure.getSegment(0, measure.getLength() * percentage, drawn, true);
            } while (measure.nextContour());
            Integer ownColor = svgColors.get(i);
            // useNaturalColors only affects paths that named a stroke; the others keep the path
            // colour.
            paint.setColor(naturalColors && ownColor != null ? ownColor : pathColor);
            canvas.drawPath(drawn, paint);
        }
    }

    /** One animation of the drawn fraction, set up call by call and run by start. */
    public static class AnimatorBuilder {
        private final PathView pathView;
        /**
         * In milliseconds; stays 350 unless duration is called.
         */
        private int duration = 350;
        private int delay;
        private Interpolator interpolator;
        private ListenerEnd listenerEnd;

        public AnimatorBuilder(PathView pathView) {
            this.pathView = pathView;
        }

        public AnimatorBuilder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public AnimatorBuilder delay(int delay) {
            this.delay = delay;
            return this;
        }

        public AnimatorBuilder interpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public AnimatorBuilder listenerEnd(ListenerEnd listenerEnd) {
            this.listenerEnd = listenerEnd;
            return this;
        }

        public void start() {
            // The direction comes from the current fraction: at 1 or more it animates from 1 to 0,
            // otherwise from 0 to 1. For example, from 0.5 the view jumps back to 0 and draws in.
            float from = pathView.getPercentage() >= 1f ? 1f : 0f;
            ObjectAnimator animator = ObjectAnimator.ofFloat(pathView, PERCENTAGE, from, 1f - from);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            if (interpolator != null) {
                // Without an interpolator the ObjectAnimator keeps its default one.
                animator.setInterpolator(interpolator);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // This also runs when the animation is cancelled, because an Animator calls
                    // onAnimationEnd after onAnimationCancel.
                    if (listenerEnd != null) {
                        listenerEnd.onAnimationEnd();
                    }
                }
            });
            animator.start();
        }

        public interface ListenerEnd {
            void onAnimationEnd();
        }
    }
}
