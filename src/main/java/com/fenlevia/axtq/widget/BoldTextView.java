package com.fenlevia.axtq.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenlevia.axtq.R;

/**
 * A TextView that draws its glyphs with both a fill and a stroke of configurable width, which
 * looks heavier than plain text. The two- and three-argument constructors read the width from the
 * bold_stroke_width attribute. The one-argument constructor keeps the 0.8 field default.
 */
public class BoldTextView extends AppCompatTextView {
    private float strokeWidth = 0.8f;
    public BoldTextView(Context context) {
        super(context);
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BoldTextView);
        // The stroke width defaults to 0.8 when unset.
        strokeWidth = ta.getFloat(R.styleable.BoldTextView_bold_stroke_width, 0.8f);
        // The TypedArray is returned to the pool here and must not be read afterwards.
        ta.recycle();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint pt = getPaint();
        // These settings go on the paint before super.onDraw, so the text the parent draws uses
        // the stroke.
        pt.setStrokeWidth(strokeWidth);
        pt.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
