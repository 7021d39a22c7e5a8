/*
 * Membership purchase screen that loads the price list, lets the user pick one plan across two
 * radio groups, and starts an Alipay, WeChat or PayPal payment for it. initView fetches prices,
 * keeps the entry whose vip is "3", fills the plan labels, and only then sets initFinish, which
 * every pay path checks first. Each pay path then runs initPrice to copy the selected plan's
 * amounts and names into fields, and checkIsLogin to confirm the session. After that it calls
 * PayManager.init and PlatformManager.getPayment before the actual pay call. onResume refreshes
 * the account line and the logout button, and payment activity results are forwarded to
 * PayManager.
 */
package com.lordebex.app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lordebex.app.databinding.ActivityChooseDateBinding;
import com.lordebex.app.lordebex.base.mvp.MvpActivity;
import com.lordebex.app.lordebex.base.mvp.MvpPresenter;
import com.lordebex.app.lordebex.login.LoginActivity;
import com.lordebex.app.lordebex.utils.SysTools;
import com.lxj.xpopup.core.BasePopupView;
import com.paypal.android.sdk.payments.PayPalService;
import com.wp.commonlib.dialog.LoadingDialog;
import com.wp.commonlib.http.ApiService;
import com.wp.commonlib.resp.CheckLoginResp;
import com.wp.commonlib.resp.LoginResp;
import com.wp.commonlib.resp.PaymentResp;
import com.wp.commonlib.resp.PriceResp;
import com.wp.commonlib.third.PayManager;
import com.wp.commonlib.utils.PlatformManager;
import com.wp.commonlib.utils.ToastUtil;
import com.wp.commonlib.utils.UserManager;

public class ChooseTimeActivity extends MvpActivity<MvpPresenter, ActivityChooseDateBinding> {
    /**
     * The two groups act as one selection: the listeners below track the chosen button in
     * curRadio, so at most one button across both groups stays checked.
     */
    private RadioGroup groupMonth;
    private RadioGroup groupYear;
    /**
     * Currently chosen plan button. Its String tag is parsed by getCurChecked as a month count,
     * which initPrice maps to a vip entry.
     */
    private RadioButton curRadio;
    private LinearLayout llAliPay;
    private LinearLayout llWeixin;
    private PriceResp.Vips vip;
    /**
     * Placeholder amounts and names. initPrice overwrites them before each payment whenever the
     * tag matches a case.
     */
    private String priceUsd = "0.01";
    String price = "0.01";
    String payNameRmb = "";

    private String payNameUsd = "";
    /**
     * Becomes true only when the price list contained a vip "3" entry. This guards every pay path,
     * so initPrice never reads a null vip.
     */
    private boolean initFinish = false;
    TextView tvName;

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        groupMonth = findViewById(R.id.groupMonth);
        groupYear = findViewById(R.id.groupYear);
        tvName = findViewById(R.id.tv);
        // Placeholder account and expiry text, replaced in onResume once the server confirms the
        // login.
        tvName.setText("会员账号:---\n到期时间:---");
        groupMonth.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Ignores a notification for the button already held, such as one raised by
                // checking curRadio itself below, so the listener does not loop.
                if (curRadio == findViewById(checkId)) return;
                // The previous button may sit in the other group, so it is unchecked by hand here.
                curRadio.setChecked(false);
                curRadio = findViewById(checkId);
                curRadio.setChecked(true);
            }
        });
        groupYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkId) {
                if (curRadio == findViewById(checkId)) return;
                curRadio.setChecked(false);
                curRadio = findViewById(checkId);
                curRadio.setChecked(true);
            }
        });
        llAliPay = findViewById(R.id.llAlipay);
        llWeixin = findViewById(R.id.llWechat);
        // Default selection. It must be set before any click reaches the listeners or initPrice,
        // which both dereference curRadio.
        curRadio = findViewById(R.id.radio1);
        llAliPay.setOnClickListener(view -> {
            if (!SysTools.isNetworkAvailable(this)) {
                ToastUtil.showNetError(this);
                return;
            }
            // Without loaded prices vip is null and initPrice would throw.
            if (!initFinish) {
                Toast.makeText(this, "参数错误,请重进本页面", Toast.LENGTH_SHORT).show();
                return;
            }
            // Resolved before the login check, so the callbacks below use the plan selected at
            // click time.
            initPrice();
            checkIsLogin(new ApiService.OnFinishListener<CheckLoginResp>() {

                @Override
                public void onResp(CheckLoginResp checkLoginResp) {
                    // PayManager is initialised, then the payment config is fetched, and the
                    // Alipay call runs only after that succeeds.
                    PayManager.init(ChooseTimeActivity.this, payNameRmb);
                    PlatformManager.getPayment(ChooseTimeActivity.this, new ApiService.OnFinishListener<PaymentResp>() {
                        @Override
                        public void onResp(PaymentResp paymentResp) {
                            PayManager.alipay(ChooseTimeActivity.this,payNameRmb,payNameRmb,price);
                        }
                    }, true);

                }
            });
        });
        // Same flow as Alipay, ending in a WeChat payment with the RMB name and price.
        llWeixin.setOnClickListener(view -> {
            if (!SysTools.isNetworkAvailable(this)) {
                ToastUtil.showNetError(this);
                return;
            }
            if (!initFinish) {
                Toast.makeText(this, "数据错误,请重进本页面", Toast.LENGTH_SHORT).show();
                return;
            }
            initPrice();
            checkIsLogin(new ApiService.OnFinishListener<CheckLoginResp>() {
                @Override
                public void onResp(CheckLoginResp checkLoginResp) {
                    PayManager.init(ChooseTimeActivity.this, payNameRmb);
                    PlatformManager.getPayment(ChooseTimeActivity.this, new ApiService.OnFinishListener<PaymentResp>() {
                        @Override
                        public void onResp(PaymentResp paymentResp) {
                            PayManager.wxpay(ChooseTimeActivity.this,payNameRmb,price);
                        }
                    }, true);
                }
            });
        });
        // Kept in a field so checkIsLogin and the logout action reuse the same popup.
        loading = LoadingDialog.Companion.showLoading(this);
        apiService.getPrice(new ApiService.OnFinishListener<PriceResp>() {
            @Override
            public void onResp(PriceResp priceResp) {

                // Scans every entry, so if several carry vip "3" the last one wins.
                for (PriceResp.Vips vips : priceResp.getVips()) {
                    if (vips.getVip().equals("3")) {
                        vip = vips;
                    }
                }
                // On no match, initFinish stays false and each payment button only shows an error
                // toast.
                if (vip == null) {
                    Toast.makeText(ChooseTimeActivity.this, "数据有误", Toast.LENGTH_SHORT).show();
                    LoadingDialog.Companion.hideLoading(loading);
                } else {
                    initFinish = true;
                    initText();
                    LoadingDialog.Companion.hideLoading(loading);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
                LoadingDialog.Companion.hideLoading(loading);
            }
        });
    }
    BasePopupView loading;
    @Override
    public void onResume() {
        super.onResume();
        // Name and expiry come from the locally stored login, not from the check response, so the
        // shown expiry is the cached value.
        String userName = UserManager.INSTANCE.getUserName();
        String expire = UserManager.INSTANCE.getLoginInfo().getExpire();
        apiService.getIslogin(userName,new ApiService.OnFinishListener<CheckLoginResp>(){
            @Override
            public void onResp(CheckLoginResp loginResp) {
                if(loginResp.isOk()){
                    tvName.setText("会员账号:"+userName+"\n到期时间:"+expire);
                    addRightView("退出", view -> {
                        LoadingDialog.Companion.showLoading(loading);
                        // After a successful logout the screen closes. On failure it stays open
                        // with the popup hidden.
                        apiService.Logout(userName,new ApiService.OnFinishListener<LoginResp>(){
                            @Override
                            public void onResp(LoginResp loginResp) {
                                finish();
                                LoadingDialog.Companion.hideLoading(loading);
                            }

                            @Override
                            public void onFail(Throwable throwable) {
                                super.onFail(throwable);
                                LoadingDialog.Companion.hideLoading(loading);
                            }
                        });
                    });
                }else{
                    // A session that is not logged in loses the logout button, but tvName keeps
                    // whatever text it already had.
                    clearRightView();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
                clearRightView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the PayPal service when this screen is destroyed.
        stopService(new Intent(this, PayPalService.class));
    }

    /**
     * Copies the four price fields of the selected duration from vip. For example, tag "12" takes
     * the one-year RMB and USD amounts and names. A tag outside 1, 3, 6, 12, 24 and 36 matches no
     * case and leaves the previous values, initially "0.01" and empty names.
     */
    private void initPrice() {
        switch (getCurChecked()) {
            case 1:
                price = vip.getOnemonths_rmb();
                priceUsd = vip.getOnemonths_usd();
                payNameRmb=vip.getOnemonths_rmb_name();
                payNameUsd = vip.getOnemonths_usd_name();
                break;
            case 3:
                price = vip.getThreemonths_rmb();
                priceUsd = vip.getThreemonths_usd();
                payNameRmb=vip.getThreemonths_rmb_name();
                payNameUsd = vip.getThreemonths_usd_name();
                break;
            case 6:
                price = vip.getSixmonths_rmb();
                priceUsd = vip.getSixmonths_usd();
                payNameRmb=vip.getSixmonths_rmb_name();
                payNameUsd = vip.getSixmonths_usd_name();
                break;
            case 12:
                price = vip.getOneyears_rmb();
                priceUsd = vip.getOneyears_usd();
                payNameRmb=vip.getOneyears_rmb_name();
                payNameUsd = vip.getOneyears_usd_name();
                break;
            case 24:
                price = vip.getTwoyears_rmb();
                priceUsd = vip.getTwoyears_usd();
                payNameRmb=vip.getTwoyears_rmb_name();
                payNameUsd = vip.getTwoyears_usd_name();
                break;
            case 36:
                price = vip.getThreeyears_rmb();
                priceUsd = vip.getThreeyears_usd();
                payNameRmb=vip.getThreeyears_rmb_name();
                payNameUsd = vip.getThreeyears_usd_name();
                break;
        }
    }

    /**
     * Labels radio1 to radio6 with the one-, three- and six-month and one-, two- and three-year
     * RMB names. Each tv1 to tv6 shows both prices, e.g. rmb "30" and usd "4.5" give "¥30/$4.5".
     */
    private void initText() {
        ((TextView) findViewById(R.id.radio1)).setText(vip.getOnemonths_rmb_name());
        ((TextView) findViewById(R.id.radio2)).setText(vip.getThreemonths_rmb_name());
        ((TextView) findViewById(R.id.radio3)).setText(vip.getSixmonths_rmb_name());
        ((TextView) findViewById(R.id.radio4)).setText(vip.getOneyears_rmb_name());
        ((TextView) findViewById(R.id.radio5)).setText(vip.getTwoyears_rmb_name());
        ((TextView) findViewById(R.id.radio6)).setText(vip.getThreeyears_rmb_name());
        ((TextView) findViewById(R.id.tv1)).setText("¥" + vip.getOnemonths_rmb() + "/$" + vip.getOnemonths_usd());
        ((TextView) findViewById(R.id.tv2)).setText("¥" + vip.getThreemonths_rmb() + "/$" + vip.getThreemonths_usd());
        ((TextView) findViewById(R.id.tv3)).setText("¥" + vip.getSixmonths_rmb() + "/$" + vip.getSixmonths_usd());
        ((TextView) findViewById(R.id.tv4)).setText("¥" + vip.getOneyears_rmb() + "/$" + vip.getOneyears_usd());
        ((TextView) findViewById(R.id.tv5)).setText("¥" + vip.getTwoyears_rmb() + "/$" + vip.getTwoyears_usd());
        ((TextView) findViewById(R.id.tv6)).setText("¥" + vip.getThreeyears_rmb() + "/$" + vip.getThreeyears_usd());
    }

    /**
     * The tag must be a numeric String. A non-String tag fails the cast, and a non-numeric one
     * makes parseInt throw NumberFormatException.
     */
    private int getCurChecked() {
        return Integer.parseInt((String) curRadio.getTag());
    }


    /**
     * PayPal entry point taking the pressed view. It uses the same guards, price resolution and
     * login check as the Alipay and WeChat handlers.
     */
    public void onBuyPressed(View pressed) {
        if (!SysTools.isNetworkAvailable(this)) {
            ToastUtil.showNetError(this);
            return;
        }
        if (!initFinish) {
            Toast.makeText(this, "数据错误,请重进本页面", Toast.LENGTH_SHORT).show();
            return;
        }
        initPrice();
        checkIsLogin(new ApiService.OnFinishListener<CheckLoginResp>() {

            @Override
            public void onResp(CheckLoginResp checkLoginResp) {
                PayManager.init(ChooseTimeActivity.this, payNameRmb);
                PlatformManager.getPayment(ChooseTimeActivity.this, new ApiService.OnFinishListener<PaymentResp>() {
                    @Override
                    public void onResp(PaymentResp paymentResp) {
                        // A press on llPaypal selects method 1, and any other view selects 2.
                        int method = pressed.getId() == R.id.llPaypal ? 1 : 2;
                        // The USD amount string is parsed to a float, e.g. "4.99" becomes 4.99f. A
                        // non-numeric string throws here.
                        PayManager.paypal(ChooseTimeActivity.this,Float.parseFloat(priceUsd),payNameUsd,method);
                    }
                }, true);

            }
        });
    }

    /**
     * Runs the given listener only when a logged-in user name exists and the server confirms the
     * session. An empty name opens the login screen without a request. A rejected session also
     * opens login, and a request failure is passed on to the listener's onFail.
     */
    private void checkIsLogin(ApiService.OnFinishListener<CheckLoginResp> onResponseListener) {
        String userName = UserManager.INSTANCE.getUserName();
        if (TextUtils.isEmpty(userName)) {
            LoginActivity.commonToLogin(ChooseTimeActivity.this);
            return;
        }
        // Shown before the request and hidden in both callbacks, so it closes whatever the
        // outcome.
        LoadingDialog.Companion.showLoading(loading);
        apiService.getIslogin(userName, new ApiService.OnFinishListener<CheckLoginResp>() {
            @Override
            public void onResp(CheckLoginResp checkLoginResp) {
                if (checkLoginResp.isOk()) {
                    onResponseListener.onResp(checkLoginResp);
                } else {
                    LoginActivity.commonToLogin(ChooseTimeActivity.this);
                }
                LoadingDialog.Companion.hideLoading(loading);
            }

            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
                onResponseListener.onFail(throwable);
                LoadingDialog.Companion.hideLoading(loading);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards payment screen results so PayManager can process the outcome.
        PayManager.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen. Views are then looked up by id from it.
        return R.layout.activity_choose_date;
    }


}
