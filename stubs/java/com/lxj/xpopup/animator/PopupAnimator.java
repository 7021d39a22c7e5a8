// Stand-in for XPopup's PopupAnimator: the stand-in popups show and hide without animation.
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Has no show or dismiss steps, unlike XPopup's, where subclasses implement animateShow and
 * animateDismiss.
 */
public abstract class PopupAnimator {
    public View targetView;
    public int animationDuration;

    public PopupAnimator(View targetView, int animationDuration) {
        this.targetView = targetView;
        this.animationDuration = animationDuration;
    }
}
