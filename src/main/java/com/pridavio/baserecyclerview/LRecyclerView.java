/*
 * A RecyclerView that sets its own LinearLayoutManager in both constructors, so it works as a list
 * whether created in code or from XML.
 */
package com.pridavio.baserecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @描述：自带纵向LinearLayoutManager的RecyclerView，使用处无需再设置
 */

public class LRecyclerView extends RecyclerView {

    public LRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        // LinearLayoutManager(context) is vertical by default; because it is set after super, it
        // replaces any manager the XML attributes created.
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

}
