/*
 * Draws a filled white circle with radius equal to the view's width, centred horizontally and
 * below or at the bottom of the view. Only the part inside the view's bounds shows, as an arc
 * curving down toward the sides.
 */
package com.lordebex.app.lordebex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 底部圆弧
 */

public class RoundView extends View {
    private Context context;
    private Paint paint;
    private int roundColor;
    private int margin = 26;

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        roundColor = Color.parseColor("#FFFFFF");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.FILL);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Worked example for a 1000x200 view: y = 200 + 800 = 1000 and the radius is 1000. The
        // circle's top touches the view's top at the centre, and at each side edge the arc sits
        // about 134 px down.
        int y = getHeight() + Math.abs(getWidth() - getHeight());
        //下半圆
        canvas.drawCircle(getWidth() / 2, y, getWidth(), paint);
    }
}
