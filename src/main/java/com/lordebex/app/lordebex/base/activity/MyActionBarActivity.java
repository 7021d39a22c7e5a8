/*
 * Adds a title bar on top of BaseActivity. After each setContentView, initTitle looks up the title
 * text, back icon, right button and right text by id and caches them in fields. The public methods
 * change those views and do nothing when a view is absent. Because setContentView runs in onCreate
 * before initView, subclasses can set the title and right views in initView. On TV devices, the
 * back icon and right text become focusable and are highlighted on focus, and the back icon takes
 * the first focus.
 */
package com.lordebex.app.lordebex.base.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gyf.barlibrary.ImmersionBar;
import com.lordebex.app.R;
import com.wp.commonlib.utils.TVManager;

public abstract class MyActionBarActivity<T extends ViewDataBinding> extends BaseActivity<T> {
    protected TextView mTitleView;
    protected ImageView mIcon;
    protected ImageView mRightBtn;
    protected TextView mRightTextView;


    @Override
    public void setContentView(View view) {
        // super must run first so the layout is attached before initTitle looks up views by id.
        super.setContentView(view);
        initTitle();
    }

    @Override
    public void setTitle(CharSequence title) {
        // super is not called, so the window title is never set, and a title set before the layout
        // exists is dropped.
        if(mTitleView == null) {
            return;
        }
        mTitleView.setText(title);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so the default back action of finish() stays in place.
        if(listener != null && mIcon != null) {
            mIcon.setOnClickListener(listener);
        }
    }

    public void hideLeftIcon() {
        if(mIcon == null) {
            return;
        }
        mIcon.setVisibility(View.GONE);
    }

    public void showLeftIcon() {
        if(mIcon == null) {
            return;
        }
        mIcon.setVisibility(View.VISIBLE);
    }

    public void clearRightView() {
        // Both views must exist; if either is missing, neither is hidden.
        if(mRightBtn == null || mRightTextView == null) {
            return;
        }
        mRightBtn.setVisibility(View.GONE);
        mRightTextView.setVisibility(View.GONE);
    }

    /**
     * Shows an image button on the right; the String overload below shows text instead.
     */
    public void addRightView(int resId, View.OnClickListener listener) {
        if(mRightBtn == null) {
            return;
        }
        mRightBtn.setImageResource(resId);
        mRightBtn.setOnClickListener(listener);
        mRightBtn.setVisibility(View.VISIBLE);
    }

    public ImageView getRightBtn() {
        return mRightBtn;
    }


    public void addRightView(String title, View.OnClickListener listener) {
        if(mRightTextView == null) {
            return;
        }
        mRightTextView.setText(title);
        mRightTextView.setOnClickListener(listener);
        mRightTextView.setVisibility(View.VISIBLE);
    }

    private void initTitle() {
        // findViewById returns null when the layout lacks the id, which the guards in the methods
        // above handle.
        mTitleView = findViewById(R.id.title);
        LinearLayout linearLayout = findViewById(R.id.llTitle);
        // The status bar styling applies only to layouts that contain an llTitle container.
        if (linearLayout != null){
            ImmersionBar.with(this).
                    statusBarColor(R.color.colorPrimaryDark).
                    navigationBarEnable(false).
                    fitsSystemWindows(true).init();
        }
        mIcon = findViewById(R.id.left_img);
        if (mIcon != null) {
            // By default the back icon closes the activity; setBackClickListener can replace this.
            mIcon.setOnClickListener(view -> finish());
        }
        mRightTextView = findViewById(R.id.right_text);
        mRightBtn = findViewById(R.id.right_btn);
        // Only direct children of the decor view are checked; EditTexts nested deeper keep their
        // focusability.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View v =rootView.getChildAt(i);
            if (v instanceof EditText) {
                v.setFocusable(false);
            }
        }
        // This branch uses mIcon and mRightTextView without null checks, so on TV the layout needs
        // both left_img and right_text.
        if (TVManager.INSTANCE.isTv(this)){
            mIcon.setFocusable(true);
            mRightTextView.setFocusable(true);
            // Highlights the focused view with focus_bg so remote navigation shows where focus is,
            // and clears it when focus leaves.
            mIcon.setOnFocusChangeListener((v,hasFocus)->{
                if (hasFocus) {
                    mIcon.setBackgroundResource(R.color.focus_bg);
                } else {
                    mIcon.setBackgroundResource(android.R.color.transparent);
                }
            });
            mRightTextView.setOnFocusChangeListener((v,hasFocus)->{
                if (hasFocus) {
                    mRightTextView.setBackgroundResource(R.color.focus_bg);
                } else {
                    mRightTextView.setBackgroundResource(android.R.color.transparent);
                }
            });
            // The back icon takes the first focus so remote navigation starts from it.
            mIcon.requestFocus();
        }
    }
}
