// Stand-in for XPopup's EmptyAnimator: no animation.
package com.lxj.xpopup.animator;

import android.view.View;

public class EmptyAnimator extends PopupAnimator {
    public EmptyAnimator(View targetView, int animationDuration) {
        super(targetView, animationDuration);
    }
}
