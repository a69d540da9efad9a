/*
 * Clips the normal ImageView drawing to a rounded rectangle the size of the view, and can stroke a
 * white rounded border over it. Both setters store the values and call invalidate to redraw.
 */
package com.galnera.mobile.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners. setRectAdius(radius, border) also draws a white border of
 * the given width; a radius of half the view's size gives a round image. A radius of 0 draws a
 * plain image.
 */
public class FilletImageView extends ImageView {

    private int radius = 0;
    private int border = 0;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FilletImageView(Context context) {
        this(context, null);
    }

    public FilletImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilletImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke style makes drawRoundRect paint only the outline.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * 设置圆角半径
     */
    public void setAdius(int radius) {
        setRectAdius(radius, 0);
    }

    /**
     * 设置圆角半径和边框宽度
     */
    public void setRectAdius(int radius, int border) {
        this.radius = radius;
        this.border = border;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With a border but radius 0, the custom path still runs and draws a square-cornered
        // border.
        if (radius <= 0 && border <= 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The save keeps the clip to the image only and is undone before the border is drawn, so
        // the border is not clipped.
        int count = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
        if (border > 0) {
            borderPaint.setStrokeWidth(border);
            // The stroke is centered on the rect, so insetting by half its width keeps it inside
            // the view: border 4 centers it 2 px in, covering pixels 0 to 4.
            rect.inset(border / 2f, border / 2f);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
    }
}
