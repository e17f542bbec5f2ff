/*
 * Keeps the size the view was created with as the largest text size. Whenever the text or the
 * width changes, it measures the whole text as one line and lowers the size one pixel at a time
 * until the text fits inside the compound padding or the size reaches 8 sp. The size is set in
 * pixels, so the measured value is applied without unit conversion.
 */
package com.melnetro.util;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text shrinks from its given size until one line of it fits the width.
 */
public class AutoResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE_SP = 8;

    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getTextSize returns pixels, the same unit fitText measures and sets in.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change of width can change the fit, so height-only changes are ignored.
        if (w != oldw) fitText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    private void fitText(int width) {
        // The super constructor sets the text before maxTextSize is known.
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout the width is 0, which makes available zero or negative, and fitting is
        // skipped until a real width arrives.
        if (maxTextSize == 0 || available <= 0) return;
        float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // Example: text that measures 300 px at 40 px size, with 250 px available, is tried at 39,
        // 38 and so on until it fits. The last step can land up to one pixel below the 8 sp floor.
        while (size > minTextSize && paint.measureText(getText().toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
