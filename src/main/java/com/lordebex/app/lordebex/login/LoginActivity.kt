/*
 * Drives the login screen: account and password login through LoginPresenter, plus guest, QQ,
 * Weibo and WeChat logins that all end in the companion's thirdLogin chain. Every login entry
 * point first records its code in loginType and then calls checkPrivacy; if the agreement box is
 * unchecked, the agreement dialog replays that same entry point once the user accepts. Third-party
 * flows first call PlatformManager.getPayment, then get an open id from the platform SDK and pass
 * it to thirdLogin. thirdLogin tries one or more derived account names and registers the account
 * if none works. On success, onLoginResp stores the credentials, posts events on EventBus and,
 * when the caller is this screen, finishes it with RESULT_OK.
 */
package com.lordebex.app.lordebex.login

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.lordebex.app.App
import com.lordebex.app.R
import com.lordebex.app.databinding.ActivityLoginBinding
import com.lordebex.app.lordebex.base.mvp.MvpActivity
import com.lordebex.app.lordebex.dialog.AgreeDialog
import com.lordebex.app.lordebex.dialog.OtherLoginDialog
import com.lordebex.app.lordebex.event.LoginEvent
import com.lordebex.app.lordebex.forget.ForgetActivity
import com.lordebex.app.lordebex.message.MessageActivity
import com.lordebex.app.lordebex.privacy.PrivacyDialog
import com.lordebex.app.lordebex.register.RegisterActivity
import com.lordebex.app.lordebex.utils.DialogHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.wp.commonlib.dialog.LoadingDialog
import com.wp.commonlib.enums.PersonEnum
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.LoginResp
import com.wp.commonlib.resp.PaymentResp
import com.wp.commonlib.resp.RegisterResp
import com.wp.commonlib.third.BaseWXEntryActivity
import com.wp.commonlib.third.QQService
import com.wp.commonlib.third.WeiboService
import com.wp.commonlib.third.WeixinService
import com.wp.commonlib.utils.FocusViewManager
import com.wp.commonlib.utils.PlatformManager
import com.wp.commonlib.utils.PreferenceHelper
import com.wp.commonlib.utils.TVManager
import com.wp.commonlib.utils.ToastUtil
import com.wp.commonlib.utils.UserManager

import org.greenrobot.eventbus.EventBus

/**
 * 登录页面
 *
 */
class LoginActivity : MvpActivity<LoginPresenter, ActivityLoginBinding>(), LoginView {
    /**
     * Tracks whether the password is shown as plain text; the eye toggle flips it, and copying the
     * password forces it to true so the next tap hides the password again.
     */
    var isEyeChecked = false
    /**
     * Kept so onActivityResult can forward SDK results to the dialog opened by youkeLogin; it
     * stays null until the guest button has been used.
     */
    var otherLoginDialog: OtherLoginDialog? = null

    /**
     * login type 1 普通登录  2 游客登录  3 qq 登录   4 微博登录   5 微信登录
     */
    private var loginType = 1

    /**
     * 复制账号
     */
    private fun copyAccount() {
        // An empty account shows an error dialog and returns early, so nothing is written to the
        // clipboard.
        if ("" == binding.etUser.text.toString()) {
            val dialogHelper = DialogHelper.getInstance()
            dialogHelper.loadDialog(
                this,
                2,
                "复制失败",
                "账号为空无法复制",
                "确定",
                ""
            )
            dialogHelper.setOnBtn1ClickListener { dialogHelper.dismiss() }
            dialogHelper.show()
            return
        }
        //获取剪贴板管理器
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData =
            ClipData.newPlainText(null, binding.etUser.text.toString())
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        // The negative button doubles as a shortcut to MessageActivity, where the notice mentioned
        // in the message text is shown.
        val message = AlertDialog.Builder(this)
            .setMessage(
                """复制成功

此账号可用于电脑端和苹果端登录
更多说明请查看《公告》对应条目

通过ＱＱ发送到电脑:
联系人→设备→我的电脑→发送

通过微信发送到电脑:
通讯录→搜索→文件传输助手→发送
"""
            )
            .setPositiveButton("确定") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
            .setNegativeButton("公告") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                startActivity(Intent(this, MessageActivity::class.java))
            }
            .show().findViewById<TextView>(android.R.id.message)
    }

    /**
     * Guest login does not call the server directly; it opens OtherLoginDialog, and the account
     * and LoginType that the dialog reports are passed unchanged to thirdLogin.
     */
    fun youkeLogin(view: View?) {
        // Code 2 lets checkPrivacy call this method again after the user accepts the agreement.
        loginType = 2
        if (!checkPrivacy()) {
            return
        }
        otherLoginDialog = OtherLoginDialog(this@LoginActivity, object : OtherLoginDialog.OnOtherLoginHandler {
            override fun onChooseType(account: String, loginType: LoginType) {
                thirdLogin(this@LoginActivity, account, loginType)
            }
        })
        XPopup.Builder(this@LoginActivity).asCustom(otherLoginDialog).show()
    }

    /**
     * The WeChat flow starts with PlatformManager.getPayment, and the SDK login begins only inside
     * its onResp callback.
     */
    fun wxLogin(view: View?) {
        loginType = 5
        if (!checkPrivacy()) {
            return
        }
        PlatformManager.getPayment(this, object : ApiService.OnFinishListener<PaymentResp>() {
            override fun onResp(resp: PaymentResp) {
                // The handler is registered before WeixinService.wxLogin starts, so
                // BaseWXEntryActivity has a place to deliver the open id when the WeChat result
                // comes back.
                BaseWXEntryActivity.setHandler(object : WeiboService.OnAuthHandler {
                    override fun onComplete(openid: String) {
                        // Only the WeChat path counts a login in UserManager here; the QQ and
                        // Weibo paths do not.
                        UserManager.addPersonCount(PersonEnum.WXLogin)
                        thirdLogin(this@LoginActivity, openid, LoginType.WECHAT)
                    } // 微信第三方登录流程
                })
                WeixinService.wxLogin(this@LoginActivity)
            }
        })
    }

    fun weiboLogin(view: View?) {
        loginType = 4
        if (!checkPrivacy()) {
            return
        }
        PlatformManager.getPayment(this, object : ApiService.OnFinishListener<PaymentResp>() {
            override fun onResp(resp: PaymentResp) {
                WeiboService.wbLogin(this@LoginActivity, object : WeiboService.OnAuthHandler {
                    override fun onComplete(openid: String) {
                        thirdLogin(this@LoginActivity, openid, LoginType.WEIBO)
                    }
                })
            }
        })
    }

    /**
     * 判断一下隐私
     *
     * @return 是否已同意
     */
    private fun checkPrivacy(): Boolean {
        // If the box is unchecked, the method shows the agreement dialog and returns false at
        // once; the caller stops, and the dialog's accept callback resumes the flow later.
        if (!binding.cbPrivacy.isChecked) {
            XPopup.Builder(this)
                .asCustom(AgreeDialog(this) { view: View? ->
                    binding.cbPrivacy.isChecked = true
                    // Replays the action chosen by loginType. Cases 2 to 5 call the same public
                    // entry points again, which now pass checkPrivacy because the box is checked.
                    // Case 1 calls the presenter directly.
                    when (loginType) {
                        1 -> presenter?.login(this@LoginActivity)
                        2 -> youkeLogin(null)
                        3 -> qqLogin(null)
                        4 -> weiboLogin(null)
                        5 -> wxLogin(null)
                    }
                }).show()
            return false
        } else {
            return true
        }
    }

    fun qqLogin(view: View?) {
        loginType = 3
        if (!checkPrivacy()) {
            return
        }
        PlatformManager.getPayment(this, object : ApiService.OnFinishListener<PaymentResp>() {
            override fun onResp(resp: PaymentResp) {
                // 获取openid
                QQService.beforeQqLogin(this@LoginActivity, object : WeiboService.OnAuthHandler {
                    override fun onComplete(openid: String) {
                        thirdLogin(this@LoginActivity, openid, LoginType.QQ)
                    }
                })
            }
        })
    }

    /**
     * Calls start again each time the activity receives a new intent, so the presenter can refresh
     * the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        presenter!!.start()
    }

    /**
     * Called by the presenter to fill both fields; either value may be null.
     */
    override fun setUserAndPwd(username: String?, pwd: String?) {
        binding.etUser.setText(username)
        binding.etPass.setText(pwd)
    }

    override fun getUserName(): String {
        return binding.etUser.text.toString()
    }

    override fun getPassword(): String {
        return binding.etPass.text.toString()
    }

    /**
     * Reports the "remember" checkbox, which the presenter reads when logging in.
     */
    override fun getIsRemenber(): Boolean {
        return binding.check.isChecked
    }

    /**
     * Password login: code 1 is recorded before the privacy check, so accepting the agreement
     * later goes straight to presenter.login.
     */
    override fun login(view: View) {
        loginType = 1
        if (!checkPrivacy()) {
            return
        }
        presenter!!.login(this)
    }

    override fun register(view: View) {
        startActivity(Intent(this, RegisterActivity::class.java))
    }

    override fun forgetPassword(view: View) {
        startActivity(Intent(this, ForgetActivity::class.java))
    }

    /**
     * The presenter's result goes to the shared companion handler with this activity, so the
     * screen finishes with RESULT_OK.
     */
    override fun onLoginResp(resp: LoginResp, user: String, pwd: String) {
        onLoginResp(this, resp, user, pwd)
    }

    /**
     * Reads the "type" extra from the launching intent and falls back to 2 when it is absent.
     */
    override fun getState(): Int {
        return intent.getIntExtra("type", 2)
    }

    /**
     * Back handling and the title bar's back button both go through back().
     */
    override fun onBackPressed() {
        back()
    }

    fun back() {
        finish()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Weibo, QQ and any open OtherLoginDialog all need the SDK results that come back to this
     * activity, so each one receives every result before the superclass handles it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        WeiboService.onActivityResult(this, requestCode, resultCode, data)
        QQService.onActivityResult(requestCode, resultCode, data)
        if (otherLoginDialog != null) {
            otherLoginDialog!!.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    /**
     * Sets up the views, then creates and starts the presenter. presenter!! in the other methods
     * depends on this running first.
     */
    override fun initView() {
        // On TV devices these views are made focusable so a remote control can reach them.
        if (TVManager.isTv(this)) {
            binding.tvCopyPassword.isFocusable = true
            binding.tvCopyAccount.isFocusable = true
            binding.tvForget.isFocusable = true
            binding.tvYouke.isFocusable = true
            binding.rlQQ.isFocusable = true
            binding.rlWechat.isFocusable = true
            binding.rlWeibo.isFocusable = true
        }
        FocusViewManager.setFocusWithRedStroke(binding.rlCopy, binding.rlEye)
        // Switches the password between plain and masked text, and changes the eye icon to match
        // isEyeChecked.
        binding.rlEye.setOnClickListener { view: View? ->
            isEyeChecked = !isEyeChecked
            if (isEyeChecked) {
                binding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
                binding.imgEye.setBackgroundResource(R.mipmap.eye)
            } else {
                binding.etPass.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                binding.imgEye.setBackgroundResource(R.mipmap.eye_off)
            }
        }
        binding.rlWeibo.setOnClickListener { view: View? -> weiboLogin(view) }
        binding.rlQQ.setOnClickListener { view: View? -> qqLogin(view) }
        binding.rlWechat.setOnClickListener { view: View? -> wxLogin(view) }
        binding.rlCopy.setOnClickListener { view: View? -> copyAccount() }
        binding.tvCopyAccount.setOnClickListener { view: View? -> copyAccount() }
        // Copies the password the same way copyAccount copies the account: an empty field shows an
        // error, otherwise the text goes to the clipboard and a hint dialog appears.
        binding.tvCopyPassword.setOnClickListener { view: View? ->
            if ("" == binding.etPass.text.toString()) {
                val dialogHelper = DialogHelper.getInstance()
                dialogHelper.loadDialog(
                    this,
                    2,
                    "复制失败",
                    "密码为空无法复制",
                    "确定",
                    ""
                )
                dialogHelper.setOnBtn1ClickListener { dialogHelper.dismiss() }
                dialogHelper.show()
                return@setOnClickListener
            }
            //获取剪贴板管理器
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData =
                ClipData.newPlainText(null, binding.etPass.text.toString())
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            AlertDialog.Builder(this)
                .setMessage(
                    """复制成功

已经将密码显示为明文方便您查看

通过ＱＱ发送到电脑:
联系人→设备→我的电脑→发送

通过微信发送到电脑:
通讯录→搜索→文件传输助手→发送
"""
                )
                .setNegativeButton("确定") { dialog, which ->
                    dialog?.dismiss()
                }.show()
            // After copying, the password is shown as plain text and the eye state is updated, so
            // the icon and the next toggle stay consistent.
            isEyeChecked = true
            binding.etPass.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.imgEye.setBackgroundResource(R.mipmap.eye)
        }
        // The presenter must be set before start(), because start() may call back into this view,
        // for example setUserAndPwd.
        setPresenter(LoginPresenter(this@LoginActivity))
        presenter!!.start()
        // Saves every change of the agreement checkbox, including the one made by the agreement
        // dialog's accept action.
        binding.cbPrivacy.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            //保存状态
            PreferenceHelper.write("is_choose_privacy", isChecked)
        }
        setBackClickListener { v: View? -> back() }
        title = "登录"
        // The link ranges are character offsets into this 15-character string: 我同意 takes 0 to 2,
        // 《用户协议》 takes 3 to 8 (range 3 to 9), and 《隐私政策》 takes 9 to 14 (range 9 to 15). Changing
        // the text means changing these numbers.
        val s = SpannableStringBuilder()
        s.append("我同意《用户协议》《隐私政策》")
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyDialog.toUserAgreement(this@LoginActivity, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Turns off the default underline of ClickableSpan; the color comes from the
                // separate ForegroundColorSpan applied to the same range.
                ds.isUnderlineText = false
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            ), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyDialog.toPrivacyAgreement(this@LoginActivity, null)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            ), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvPrivacy.text = s
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Callback pair: onGet receives an open id when it is obtained, and onFail receives the error
     * when it is not.
     */
    interface OnGetOpenIdListener {
        fun onGet(openId: String)
        fun onFail(e: Throwable)
    }

    companion object {
        @JvmStatic
        fun commonToLogin(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        /**
         * One loading popup shared by the whole asynchronous chain. Each thirdLogin call replaces
         * it, and every success or failure callback further down hides it.
         */
        var loading: BasePopupView? = null
        /**
         * Public so other screens can log in with an open id; when the activity is not a
         * LoginActivity, handler.onLogin is the caller's signal of success.
         */
        fun thirdLogin(
            activity: AppCompatActivity,
            userName: String,
            type: LoginType,
            handler: LoginHandler? = null
        ) {
            val instance = ApiService.getInstance(activity)
            loading = LoadingDialog.showLoading(activity)
            if (type === LoginType.WECHAT) {
                val name = "$userName@app.example"
                instance.login(name, userName, object : ApiService.OnFinishListener<LoginResp>() {
                    override fun onResp(loginResp: LoginResp) {
                        if (loginResp.isNotOk) {
                            // 再以游客账号后缀尝试登录
                            val name1 = userName + "@guest.example"
                            instance.login(
                                name1,
                                userName,
                                object : ApiService.OnFinishListener<LoginResp>() {
                                    override fun onResp(loginResp: LoginResp) {
                                        if (loginResp.isNotOk) {
                                            // 注册并登录
                                            registerAndLogin(activity, userName, type, handler)
                                        } else {
                                            LoadingDialog.hideLoading(loading)
                                            // For these two names, the open id alone is stored as
                                            // both user name and password, not the suffixed
                                            // account name.
                                            initLoginResp(activity, loginResp, userName, userName)
                                            handler?.onLogin()
                                        }
                                    }

                                    override fun onFail(t: Throwable) {
                                        super.onFail(t)
                                        LoadingDialog.hideLoading(loading)
                                    }
                                })
                        } else {
                            LoadingDialog.hideLoading(loading)
                            initLoginResp(activity, loginResp, userName, userName)
                            handler?.onLogin()
                        }
                    }

                    override fun onFail(t: Throwable) {
                        super.onFail(t)
                        LoadingDialog.hideLoading(loading)
                    }
                })
            } else {
                // Non-WeChat types skip the extra attempts and start with the type-specific
                // account name.
                registerAndLogin(activity, userName, type, handler)
            }
        }

        /**
         * 注册并且登录
         */
        private fun registerAndLogin(
            activity: AppCompatActivity,
            unid: String,
            type: LoginType,
            handler: LoginHandler? = null
        ) {
            val instance = ApiService.getInstance(activity)
            val user = "$unid@" + type.type + ".com"
            instance.login(user, unid, object : ApiService.OnFinishListener<LoginResp>() {
                override fun onResp(loginResp: LoginResp) {
                    // A failed first login is treated as "account does not exist": the method
                    // registers the account and then logs in again with the same name and
                    // password.
                    if (loginResp.isNotOk) {
                        instance.Register(
                            user,
                            unid,
                            object : ApiService.OnFinishListener<RegisterResp>() {
                                override fun onResp(registerResp: RegisterResp) {
                                    // Registration counts as successful only when the code is the
                                    // string "200"; anything else shows the server's error text
                                    // and hides the loading popup.
                                    if (registerResp.code == "200") {
                                        instance.login(
                                            user,
                                            unid,
                                            object : ApiService.OnFinishListener<LoginResp>() {
                                                override fun onResp(resp: LoginResp) {
                                                    if (resp.isNotOk) {
                                                        //登录失败
                                                        showError(resp.msg)
                                                    } else {
                                                        initLoginResp(activity, resp, user, unid)
                                                        handler?.onLogin()
                                                    }
                                                    // Runs after both branches, so the popup is hidden
                                                    // whether or not the final login succeeded.
                                                    LoadingDialog.hideLoading(loading)
                                                }

                                                override fun onFail(t: Throwable) {
                                                    super.onFail(t)
                                                    LoadingDialog.hideLoading(loading)
                                                }
                                            })
                                    } else {
                                        LoadingDialog.hideLoading(loading)
                                        showError(registerResp.data.getError())
                                    }
                                }

                                override fun onFail(t: Throwable) {
                                    super.onFail(t)
                                    LoadingDialog.hideLoading(loading)
                                }
                            })
                    } else {
                        LoadingDialog.hideLoading(loading)
                        initLoginResp(activity, loginResp, user, unid)
                        handler?.onLogin()
                    }
                }

                override fun onFail(t: Throwable) {
                    super.onFail(t)
                    LoadingDialog.hideLoading(loading)
                }
            })
        }

        /**
         * 登录成功处理
         *
         * @param activity activity
         * @param resp     resp
         * @param user     user
         * @param pwd      pwd
         */
        private fun initLoginResp(
            activity: AppCompatActivity,
            resp: LoginResp,
            user: String,
            pwd: String
        ) {
            // Acts only on a successful response; on any other response it stores and posts
            // nothing.
            if (resp.isOk) {
                onLoginResp(activity, resp, user, pwd)
            }
        }

        private fun showError(msg: String?) {
            // Falls back to a fixed message when the server sends no text.
            ToastUtil.showCenterToast(App.app, msg ?: "登录失败")
        }

        /**
         * Shared success path for the presenter and thirdLogin: it stores the credentials and
         * login info in UserManager and shows the server message.
         */
        fun onLoginResp(activity: AppCompatActivity, resp: LoginResp, user: String, pwd: String) {
            UserManager.setUserName(user)
            UserManager.setPassword(pwd)
            UserManager.setLoginInfo(resp)
            Toast.makeText(activity, resp.msg, Toast.LENGTH_SHORT).show()
            // Only this screen sets a result, posts LoginEvent and closes; other callers rely on
            // the event posted below or on their handler.
            if (activity is LoginActivity) {
                activity.setResult(Activity.RESULT_OK, Intent())
                EventBus.getDefault().post(LoginEvent())
                activity.finish()
            }
            // The response itself is posted for every caller, including non-login screens.
            EventBus.getDefault().post(resp)
        }
    }

    enum class LoginType(var type: String) {
        IMEI("imei"), WECHAT("wechat"), QQ("qqchat"), WEIBO("weibo"), ANDROID_ID("android"), PHOTO(
            "image"
        );
    }
}
