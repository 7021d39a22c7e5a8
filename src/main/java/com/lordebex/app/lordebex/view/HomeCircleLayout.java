/*
 * Frame layout that always measures itself as a square whose side is capped at 235dp, and measures
 * its children against that exact square.
 */
package com.lordebex.app.lordebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lordebex.app.lordebex.utils.DensityUtil;

/**
 * 定制圆形
 */
public class HomeCircleLayout extends FrameLayout {

    public HomeCircleLayout(Context context) {
        super(context);
    }

    public HomeCircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The side is the smallest of 235dp, the available height and the available width. For
        // example, 300x200 px with 235dp = 470 px gives 200, so both specs become EXACTLY 200.
        final int width = Math.min(DensityUtil.dip2px(getContext(), 235), Math.min(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec
                .getSize(widthMeasureSpec)));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }
}
