/*
 * Shows a web page whose URL and title come from the "url", "title" and "index" intent extras that
 * startSelf writes. On initView the presenter reads those extras back through the WebViewView
 * getters and pushes them into the title and the web view. Page script can reach the inner Android
 * class as "android" to log out, open line selection or open the main screen. Back presses step
 * through the web history before the screen closes.
 */
package com.lordebex.app.lordebex.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lordebex.app.MainActivity;
import com.lordebex.app.R;
import com.lordebex.app.databinding.ActivityWebviewBinding;
import com.lordebex.app.lordebex.base.activity.BaseActivity;
import com.lordebex.app.lordebex.base.mvp.MvpActivity;
import com.lordebex.app.lordebex.line.LineActivity;
import com.lordebex.app.lordebex.login.LoginActivity;
import com.pridavio.shadowsocks.core.Core;
import com.pridavio.shadowsocks.core.VpnManager;
import com.lxj.xpopup.core.BasePopupView;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.LoginResp;
import com.wp.commonlib.utils.ToastUtil;
import com.wp.commonlib.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WebViewActivity extends MvpActivity<WebViewPresenter, ActivityWebviewBinding> implements WebViewView {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_webview;
  }


  @Override
  protected void initView() {
    // start() calls getName and getUrl, then setName and setUrl, so the title is set and the page
    // starts loading as soon as initView runs.
    setPresenter(new WebViewPresenter(this)).start();
    setBackClickListener(v -> back());
    // Only the "personal" index adds the title-bar logout action; a null index from the
    // two-argument startSelf adds nothing, and the null check keeps equals from being called on
    // null.
    if (getIndex() != null && getIndex().equals("personal")) {
      addRightView("退出登录", v -> {
        logout(this, true);
      });
    }
    // Script in the page calls these as android.logout(), android.toChooseLine() and
    // android.main(); only methods marked @JavascriptInterface are reachable from script.
    binding.web.addJavascriptInterface(new Android(), "android");


  }

  @Override
  public void setUrl(String url) {
    binding.web.loadUrl(url);
  }

  @Override
  public void setName(String name) {
    setTitle(name);
  }

  @Override
  public String getName() {
    return getIntent().getStringExtra("title");
  }

  @Override
  public String getUrl() {
    return getIntent().getStringExtra("url");
  }

  @Override
  public String getIndex() {
    return getIntent().getStringExtra("index");
  }

  @Override
  public void onBackPressed() {
    back();
  }

  private void back() {
    if (binding.web.canGoBack()) {
      binding.web.goBack();
    } else {
      finish();
    }
  }

  @Override
  protected boolean needScrollView() {
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.web.onResume();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to the web view component, not only results this activity
    // requested.
    binding.web.onActivityResult(requestCode, resultCode, data);

  }


  /**
   * Shows a loading popup, then sends a logout request for the current user name. An ok response
   * opens the login screen and, if canFinish, closes the given activity; any other response shows
   * its message as a toast. The popup is hidden after either response and on failure. It is static
   * so other BaseActivity screens can call it.
   */
  public static void logout(BaseActivity activity, boolean canFinish) {

    ApiService apiService = ApiService.getInstance(activity);
    BasePopupView loading = LoadingDialog.Companion.showLoading(activity);
    apiService.Logout(UserManager.INSTANCE.getUserName(), new ApiService.OnFinishListener<LoginResp>() {
      @Override
      public void onResp(LoginResp resp) {
        if (resp.isOk()) {
          LoginActivity.commonToLogin(activity);
          if (canFinish) {
            activity.finish();
          }
        } else {
          ToastUtil.showCenterToast(activity, resp.getMsg());
        }
        LoadingDialog.Companion.hideLoading(loading);
      }

      @Override
      public void onFail(Throwable throwable) {
        super.onFail(throwable);
        LoadingDialog.Companion.hideLoading(loading);
      }
    });
  }

  /**
   * Passes a null index, so the opened screen shows no logout action.
   */
  public static void startSelf(Context context, String url, String name) {
    WebViewActivity.startSelf(context, url, name, null);
  }

  public static void startSelf(Context context, String url, String name, String index) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", name);
    intent.putExtra("index", index);
    context.startActivity(intent);
  }


  /**
   * Bridge object exposed to page script; WebView calls these methods on a background thread, not
   * the UI thread.
   */
  public class Android {

    @JavascriptInterface
    public void logout() {
      // The VPN service is stopped only when its current state allows stopping, and this happens
      // before the logout request is sent.
      if (VpnManager.Companion.getInstance().getState().getCanStop()) {
        Core.INSTANCE.stopService();
      }
      // The logout popup and navigation touch views, so they are posted to the UI thread.
      runOnUiThread(() -> WebViewActivity.logout(WebViewActivity.this, true));

    }

    @JavascriptInterface
    public void toChooseLine() {
      // The Observable never emits; subscribing on the main thread only moves the toast and the
      // navigation off the bridge thread. Any exception thrown inside goes to the empty error
      // handler.
      Observable.create(emitter -> {
        ToastUtil.showToast(WebViewActivity.this, "恭喜支付成功\n" +
          "请您选择线路");
        LineActivity.Companion.startUs(WebViewActivity.this);
      }).observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(ignored -> {
        }, e -> {

        });
    }

    @JavascriptInterface
    public void main() {
      Intent intent = new Intent(WebViewActivity.this, MainActivity.class);
      startActivity(intent);
    }
  }
}
