/*
 * Image view whose height is always one tenth of the screen width after removing 40dp of margin,
 * while its width still follows the parent's spec.
 */
package com.lordebex.app.lordebex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lordebex.app.lordebex.utils.DensityUtil;

/**
 * 定制图片
 */

public class MyImageView extends AppCompatImageView {
    private Context context;

    public MyImageView(Context context) {
        super(context);
        this.context = context;
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //去掉总共40dp的边距后取十分之一
        int valuewidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40)) / 10;
        //得到高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(valuewidth,
                MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
