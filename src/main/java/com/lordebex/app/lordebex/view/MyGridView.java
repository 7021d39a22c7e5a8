/*
 * Grid view that measures its height with an AT_MOST spec of Integer.MAX_VALUE >> 2, so it grows
 * to fit every row instead of scrolling.
 */
package com.lordebex.app.lordebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展示标签组件，禁止上下滑动
 */

public class MyGridView extends GridView {
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Shifting right by 2 keeps the size inside the 30 bits a MeasureSpec leaves beside its
        // two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
