// Stand-in for XPopup's CenterPopupView: content centred on a dimmed layer.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentLayoutParams() {
        // A centre dialog takes its max width, or most of the screen when it names none.
        int width = getMaxWidth() > 0 ? getMaxWidth() : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new FrameLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    int layerColor() {
        return popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT;
    }
}
