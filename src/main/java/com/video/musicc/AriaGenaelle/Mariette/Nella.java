/*
 * Draws a byte buffer as a connected line across the whole view. Callers pass each new buffer to
 * updateVisualizer, which stores it and requests a redraw. onDraw scales consecutive bytes into
 * line segments and draws them in one call.
 */
package com.video.musicc.AriaGenaelle.Mariette;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class Nella extends View {
    /**
     * Latest buffer; while it is null, onDraw draws nothing.
     */
    private byte[] mBytes;
    /**
     * Segment endpoints kept between frames; the array grows when needed but never shrinks.
     */
    private float[] mPoints;
    private Rect mRect = new Rect();
    private Paint mForePaint = new Paint();

    public Nella(Context context) {
        super(context);
        init();
    }

    public Nella(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Nella(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBytes = null;

        mForePaint.setStrokeWidth(1f);
        mForePaint.setAntiAlias(true);
        mForePaint.setColor(Color.rgb(0, 128, 255));
    }

    public void updateVisualizer(byte[] bytes) {
        mBytes = bytes;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mBytes == null) {
            return;
        }

        // Each segment takes four floats (x0, y0, x1, y1). The array is reallocated only when it
        // is too small, so a shorter buffer reuses the larger array and only its own segments are
        // drawn.
        if (mPoints == null || mPoints.length < mBytes.length * 4) {
            mPoints = new float[mBytes.length * 4];
        }

        mRect.set(0, 0, getWidth(), getHeight());

        for (int i = 0; i < mBytes.length - 1; i++) {
            // Integer math spreads x over length minus one steps, so a width of 1000 with three
            // bytes gives 0, 500 and 1000.
            mPoints[i * 4] = mRect.width() * i / (mBytes.length - 1);
            // Adding 128 and casting back to byte puts 0x80 at mid-height. With height 200, a byte
            // of 0 becomes -128, giving y = 100 - 100 = 0, the top edge.
            mPoints[i * 4 + 1] = mRect.height() / 2
                    + ((byte) (mBytes[i] + 128)) * (mRect.height() / 2) / 128;
            mPoints[i * 4 + 2] = mRect.width() * (i + 1) / (mBytes.length - 1);
            mPoints[i * 4 + 3] = mRect.height() / 2
                    + ((byte) (mBytes[i + 1] + 128)) * (mRect.height() / 2) / 128;
        }

        // With fewer than two bytes the segment count is clamped to zero.
        canvas.drawLines(mPoints, 0, Math.max(0, (mBytes.length - 1) * 4), mForePaint);
    }
}
