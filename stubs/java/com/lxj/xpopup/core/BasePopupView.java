// Stand-in for XPopup's BasePopupView: a full-screen layer over the activity content holding the popup's own layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private FrameLayout contentView;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Layout inflated into the popup on first show; 0 = none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the popup's content in px; 0 = no cap. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the popup's content in px; 0 = no cap. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Runs once, after the layout is inflated and the popup is attached. */
    protected void onCreate() {
    }

    /** Runs after each dismiss, once the popup is detached. */
    protected void doAfterDismiss() {
    }

    /** Returns true when the popup handled back itself. */
    protected boolean onBackPressed() {
        return false;
    }

    /** Places the content inside the full-screen layer. */
    abstract FrameLayout.LayoutParams contentLayoutParams();

    /** Background of the full-screen layer. */
    abstract int layerColor();

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("a popup needs an Activity context");
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        boolean first = contentView == null;
        if (first) {
            contentView = new CappedFrame(getContext());
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            }
            FrameLayout.LayoutParams params = contentLayoutParams();
            if (popupInfo.popupWidth > 0) {
                params.width = popupInfo.popupWidth;
            }
            addView(contentView, params);
            setBackgroundColor(layerColor());
            setFocusableInTouchMode(true);
        }
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (first) {
            onCreate();
            if (callback != null) callback.onCreated(this);
        }
        // beforeShow and onShow fire back to back, unlike XPopup, where onShow waits for the show
        // animation.
        if (callback != null) callback.beforeShow(this);
        if (callback != null) callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        XPopupCallback callback = popupInfo == null ? null : popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        ((ViewGroup) getParent()).removeView(this);
        doAfterDismiss();
        if (callback != null) callback.onDismiss(this);
    }

    /** Hides the soft keyboard if the popup holds it, and dismisses. */
    public void dismissOrHideSoftInput() {
        // Always hides the keyboard and dismisses together; XPopup only hides the keyboard while
        // it is open, and dismisses otherwise.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        dismiss();
    }

    /** Back release: the popup's own onBackPressed, then the callback, then dismiss if allowed. */
    protected boolean processKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && popupInfo != null) {
            if (onBackPressed()) return true;
            if (popupInfo.isDismissOnBackPressed
                    && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
                dismissOrHideSoftInput();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (processKeyEvent(event.getKeyCode(), event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches that reach the layer are kept from the screen below; a tap outside the content may dismiss. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && contentView != null && popupInfo != null
                && !isInside(contentView, event)) {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo.isDismissOnTouchOutside) dismiss();
        }
        return true;
    }

    private static boolean isInside(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        return x >= v.getLeft() && x < v.getRight() && y >= v.getTop() && y < v.getBottom();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int cap(int measureSpec, int max) {
        if (max <= 0) {
            return measureSpec;
        }
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(measureSpec), max), mode);
    }

    /** Holds the popup's layout, measured within getMaxWidth()/getMaxHeight(). */
    private final class CappedFrame extends FrameLayout {
        CappedFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(cap(widthMeasureSpec, getMaxWidth()), cap(heightMeasureSpec, getMaxHeight()));
        }
    }
}
