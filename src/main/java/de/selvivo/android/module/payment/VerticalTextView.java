package de.selvivo.android.module.payment;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text runs vertically, for the badge at the side of a subscription plan card.
 * The text reads from bottom to top, or from top to bottom when the vertical gravity is BOTTOM.
 */
public class VerticalTextView extends AppCompatTextView {

    private final boolean topDown;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int gravity = getGravity();
        // With BOTTOM gravity, onDraw uses the -90 degree turn. The gravity is replaced by TOP,
        // and the horizontal bits are kept.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
    }

    /**
     * Measured as a horizontal text view, then turned: its width becomes the height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The specs are swapped, so the available height limits the text's length. Example: with
        // 40 x 200 available, the text is measured within 200 x 40, and a 150 x 30 result turns
        // into 30 x 150.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        // save/restore keeps the rotation from affecting anything drawn after this view.
        canvas.save();
        if (topDown) {
            // Rotating 90 degrees moves the text to negative x, and shifting by the width first
            // brings it back into the view.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }
        // Padding is applied in the rotated frame, so the left padding lies along the text's
        // direction.
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
