// Stand-in for XPopup's PopupInfo: the options a popup was built with.
package com.lxj.xpopup.core;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public XPopupCallback xPopupCallback;
    public PopupAnimator customAnimator;
    public boolean hasShadowBg = true;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow = false;
    public boolean isViewMode = false;
    public boolean isCenterHorizontal = false;
    public int offsetY;
    public int popupWidth;
}
