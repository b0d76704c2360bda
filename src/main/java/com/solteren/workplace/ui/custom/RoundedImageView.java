/*
 * Clips an image view's drawing to the largest circle that fits its bounds, centred on the view.
 * Loading and scaling the image stay with the parent class.
 */
package com.solteren.workplace.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that draws its content clipped to a circle (profile pictures).
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * One path is reused and reset on each draw, so onDraw allocates nothing.
     */
    private final Path mClipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 120×80 view gets radius 40 centred at (60, 40), which cuts off the left
        // and right sides.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        mClipPath.reset();
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore limit the clip to the parent's drawing.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
