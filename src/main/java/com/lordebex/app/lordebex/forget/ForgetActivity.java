/*
 * Password-reset screen: initView creates its ForgetPresenter, which fills the username field from
 * stored user data, and the reset handler passes this activity to the presenter, which reads the
 * typed username back through getUserName and sends the request.
 */
package com.lordebex.app.lordebex.forget;

import android.view.View;

import com.lordebex.app.R;
import com.lordebex.app.databinding.ActivityForgetPassBinding;
import com.lordebex.app.lordebex.base.mvp.MvpActivity;
import com.wp.commonlib.resp.ForgetPwdResp;

public class ForgetActivity extends MvpActivity<ForgetPresenter, ActivityForgetPassBinding> implements ForgetView {


    @Override
    protected void initView() {
        setPresenter(new ForgetPresenter(this));
        setTitle("忘记密码");
    }

    @Override
    public void reset(View view) {
        getPresenter().reset(this);
    }

    /**
     * Left empty because the presenter reports the result itself with a toast.
     */
    @Override
    public void onResetResp(ForgetPwdResp resetResp) {
    }

    @Override
    public void init(String username) {
        binding.etUsername.setText(username);
    }

    @Override
    public String getUserName() {
        return binding.etUsername.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }
}
