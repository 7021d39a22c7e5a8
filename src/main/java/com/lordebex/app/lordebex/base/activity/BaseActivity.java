/*
 * Base for data-bound activities. onCreate gets the ApiService, inflates the layout from
 * getLayoutId and binds it, wrapping it in a ScrollView unless needScrollView says otherwise. It
 * then registers the app start with the push agent, adds the activity to AppManager and finally
 * calls initView. Because binding is assigned inside setContentView before initView runs,
 * subclasses can use binding there. onDestroy removes the activity from the stack and calls
 * ApiService.disposeAll for it, and activity results are forwarded to UpdateManager.
 */
package com.lordebex.app.lordebex.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lordebex.app.lordebex.utils.UpdateManager;
import com.lordebex.app.lordebex.view.HomeRootView;
import com.umeng.message.PushAgent;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.utils.AppManager;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    public ApiService apiService;
    protected T binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiService.getInstance(this);
        // Must run before initView, because this call is where binding gets assigned.
        setContentView(getLayoutId());

        PushAgent.getInstance(this).onAppStart();
        AppManager.getInstance().addActivity(this);
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent gives a standalone view that the View overload can bind and
        // wrap.
        View view = View.inflate(this, layoutResID, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // binding refers to the layout's own root, never to the ScrollView wrapper added below.
        binding = DataBindingUtil.bind(view);
        boolean needScrollView = needScrollView();
        if (needScrollView){
            // The wrapper spans the width and sizes its height to its content, while the inner
            // layout fills the wrapper.
            ViewGroup.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewGroup.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(relativeLayoutParams);
            HomeRootView rootView = new HomeRootView(this);
            rootView.setLayoutParams(linearLayoutParams);
            rootView.addView(view);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ScrollView scrollView = new ScrollView(this);
            // With fillViewport, short content is still stretched to the screen height, and taller
            // content scrolls.
            scrollView.setFillViewport(true);
            scrollView.setLayoutParams(params);
            scrollView.addView(rootView);
            // Calls super directly; calling this class's setContentView(View) would rebind and
            // wrap again.
            super.setContentView(scrollView);
        }else {
            super.setContentView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removed from the stack before super.onDestroy so AppManager no longer lists a destroyed
        // activity.
        AppManager.getmActivityStack().remove(this);
        ApiService.disposeAll(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UpdateManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Defaults to wrapping in a ScrollView; subclasses return false to set their layout directly.
     */
    protected boolean needScrollView(){
        return true;
    }
}
