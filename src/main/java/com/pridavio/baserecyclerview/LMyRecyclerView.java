/*
 * RecyclerView that measures itself to the full height of its content, so it can sit inside a
 * scrolling parent without scrolling itself.
 */
package com.pridavio.baserecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * @描述：在 scrollview无限滚动的情况下不会留白, 同时不在滚动，所以可以减少父类的滚动冲突，如下拉加载
 */

public class LMyRecyclerView extends LRecyclerView {

    public LMyRecyclerView(Context context) {
        super(context);
    }

    public LMyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the XML constructor turns off nested scrolling; the code-only constructor leaves it
        // on.
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because the top two
        // bits store the mode. With AT_MOST it lets the list take the height of all its rows.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }

}
