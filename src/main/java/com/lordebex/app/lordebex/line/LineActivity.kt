/*
 * Shows the list of proxy lines and lets the user pick a rule mode (customer rule, direct or
 * transit); the companion object decides whether the user may reach this screen at all. Outside
 * callers enter through startUs, which fetches the no-choose-line info and checks the account,
 * then goes through realToLine (location permission, local login, env/cloud preferences) before
 * MainActivity.mainActivity starts the activity. Inside, initView settles the rule mode from the
 * "rule_mode" preference or from the server, and only then attaches the radio listener. initData
 * starts a LinePresenter, which answers through the LineView callbacks setData and onLoadFail.
 * State shared across calls includes the DialogHelper.instance singleton, the static
 * MainActivity.mainActivity and the companion's line field.
 */
package com.lordebex.app.lordebex.line

import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.lordebex.app.MainActivity
import com.lordebex.app.R
import com.lordebex.app.databinding.ActivityLineBinding
import com.lordebex.app.lordebex.base.mvp.MvpActivity
import com.lordebex.app.lordebex.dialog.OtherLoginDialog
import com.lordebex.app.lordebex.event.LoginEvent
import com.lordebex.app.lordebex.event.ToUserEvent
import com.lordebex.app.lordebex.login.LoginActivity
import com.lordebex.app.lordebex.login.LoginHandler
import com.lordebex.app.lordebex.utils.DialogHelper
import com.lordebex.app.lordebex.utils.YoukuAccountChecker
import com.pridavio.shadowsocks.core.VpnManager
import com.pridavio.shadowsocks.core.bg.BaseService
import com.lxj.xpopup.XPopup
import com.wp.commonlib.CommonManager
import com.wp.commonlib.dialog.LoadingDialog
import com.wp.commonlib.enums.RuleMode
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.permission.OnCheckPermissionHandler
import com.wp.commonlib.permission.PermissionManager
import com.wp.commonlib.permission.WpPermission
import com.wp.commonlib.resp.LoginResp
import com.wp.commonlib.resp.ModeResp
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.utils.BaseAccountChecker
import com.wp.commonlib.utils.EnvManager
import com.wp.commonlib.utils.ErrorInfoManager
import com.wp.commonlib.utils.NetUtils
import com.wp.commonlib.utils.PreferenceHelper
import com.wp.commonlib.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements LineView so the presenter can push a loaded list into setData and report failures to
 * onLoadFail.
 */
class LineActivity : MvpActivity<LinePresenter, ActivityLineBinding>(), LineView {
    /**
     * Created in initView; setData dereferences it with !!, so the presenter must not deliver data
     * before initView has run.
     */
    private var adapter: LineAdapter? = null
    /**
     * Fetches fresh no-choose-line data on every call and shows the message for one mode; position
     * 1, 2 and 3 match the customer-rule, direct and transit radio buttons in setCheckListener.
     */
    fun showModeDialog(position: Int) {
        val view = LoadingDialog.showLoading(this)
        ApiService.getInstance(this).getNoChooseLine(object : ApiService.OnFinishListener<NoChooseLineResp>() {
            override fun onResp(t: NoChooseLineResp?) {
                var method_intelligent_msg: Any? = null
                var method_transit_msg: Any? = null
                var method_direct_msg: Any? = null
                val methodMsg = t?.method_msg
                // Only the first map in method_msg is read; any key it lacks leaves that message
                // null.
                if (methodMsg != null && methodMsg.isNotEmpty()) {
                    val map = methodMsg[0]
                    if (map.containsKey("method_intelligent_msg")) {
                        method_intelligent_msg = map["method_intelligent_msg"]
                    }
                    if (map.containsKey("method_direct_msg")) {
                        method_direct_msg = map["method_direct_msg"]
                    }
                    if (map.containsKey("method_transit_msg")) {
                        method_transit_msg = map["method_transit_msg"]
                    }
                }
                // Example: position 2 selects method_direct_msg, while any position outside 1–3
                // yields an empty message; the "intelligent" key pairs with position 1, the same
                // pairing initView uses for CUSTOMER_RULE.
                val msg: String? = when (position) {
                    1 -> method_intelligent_msg as String?
                    2 -> method_direct_msg as String?
                    3 -> method_transit_msg as String?
                    else -> ""
                }
                val helper = DialogHelper.instance
                // A type-1 dialog with only the confirm button, which just dismisses it; the
                // loading view is hidden after the dialog is shown.
                helper.loadDialog(this@LineActivity, 1, "提示", msg, "确定", "")
                helper.setOnBtn1ClickListener { helper.dismiss() }
                helper.show()
                LoadingDialog.hideLoading(view)
            }

            // On failure only the loading view is removed, and no mode dialog appears.
            override fun onFail(t: Throwable?) {
                super.onFail(t)
                LoadingDialog.hideLoading(
                    view
                )
            }
        })
    }

    // Lines can't be browsed while the VPN is running; offer to stop it.
    private fun showCannotChooseLineDialog() {
        // The dialog appears only while the VPN is Connected or Connecting; in any other state
        // this method does nothing.
        if (VpnManager.instance.state == BaseService.State.Connected ||
            VpnManager.instance.state == BaseService.State.Connecting
        ) {
            val helper = DialogHelper.instance
            helper.loadDialog(
                this,
                2,
                "提示",
                "解锁已经开启\n不能查看线路\n如果需要查看\n请你关闭解锁",
                "关闭解锁",
                "取消关闭"
            )
            // The stop button acts only when the current state reports canStop; otherwise the
            // click does nothing and the dialog stays open.
            helper.setOnBtn1ClickListener {
                if (VpnManager.instance.state.canStop) {
                    MainActivity.mainActivity.closeCircle()
                    VpnUtil.run(this@LineActivity)
                    helper.dismiss()
                }
            }
            // Cancelling closes the whole screen, because lines may not be viewed while the VPN
            // runs.
            helper.setOnBtn2ClickListener { finish() }
            helper.show(false)
        }
    }

    /**
     * Called on start, on every mode change and on login; each call builds a new presenter instead
     * of reusing the old one.
     */
    private fun initData() {
        setPresenter(LinePresenter(this)).start()
        ApiService.getInstance(this)
            .getNoChooseLine(object : ApiService.OnFinishListener<NoChooseLineResp>() {
                override fun onResp(stateResp: NoChooseLineResp?) {
                    // Keeps the main activity's copy of the no-choose-line state current for the
                    // rest of the app.
                    MainActivity.mainActivity.stateResp = stateResp!!
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this)
        NetUtils.clearPing()
    }

    /**
     * Ping results are cleared before each new list is shown, as they are again on destroy.
     */
    override fun setData(list: ArrayList<LProfile>) {
        NetUtils.clearPing()
        adapter!!.setNewData(list)

        // The account is re-checked after every list load: an expired account gets the expire
        // dialog, a missing login gets the login prompt, and a valid account or an error shows
        // nothing.
        YoukuAccountChecker.check(this, object : BaseAccountChecker.OnCheckAccountHandler {
            override fun onAccountExpire(loginResp: LoginResp) {
                YoukuAccountChecker.showAccountExpireDialog(this@LineActivity, loginResp)
            }

            override fun noLogin(msg: String?) {
                YoukuAccountChecker.showToLoginDialog(this@LineActivity, msg)
            }

            override fun onHttpError(t: Throwable) {

            }

            override fun onServerError(t: Throwable) {

            }

            override fun valid() {
            }
        })
    }

    /**
     * Retry builds a new presenter, like initData does, but does not refresh MainActivity's
     * stateResp.
     */
    override fun onLoadFail(t: Throwable?) {
        val helper = DialogHelper.instance
        helper.loadDialog(
            this,
            2,
            "提示",
            "应用接口加载失败\n请您检查手机网络" + ErrorInfoManager.transfer(
                t
            ),
            "重试",
            "取消"
        )
        helper.setOnBtn1ClickListener {
            helper.dismiss()
            setPresenter(
                LinePresenter(
                    this@LineActivity
                )
            ).start()
        }
        helper.setOnBtn2ClickListener { helper.dismiss() }
        helper.show()
    }

    /**
     * Reloads lines and state when a login happens elsewhere; this needs the EventBus registration
     * done in initView.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        initData()
    }

    /**
     * The right-hand "选择网络" view lets the user pick an env and cloud, then restarts the existing
     * presenter so lines reload for that choice.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        addRightView("选择网络") {
            EnvManager.chooseEnvAndCloud(this, object : EnvManager.OnChooseEnvHandler {
                override fun onChoose() {
                    presenter.start()
                }
            })
        }
        mRightTextView.nextFocusDownId = R.id.group
        title = MainActivity.mainActivity.lineTitle
        // Publishes the newest instance through the companion so other code can reach this screen.
        line = this
        adapter = LineAdapter()
        binding!!.list.adapter = adapter
        // If no stored mode resolves, the server default is fetched; otherwise the stored mode is
        // applied at once.
        val mode = RuleMode.getMode(PreferenceHelper.readString("rule_mode", null))
        if (mode == null) {
            // Server values map to buttons and stored modes; "intelligent" becomes CUSTOMER_RULE.
            // A null or unknown method checks nothing and stores nothing.
            ApiService.getInstance(this).getMode(object : ApiService.OnFinishListener<ModeResp>() {
                override fun onResp(resp: ModeResp) {
                    val method = resp.select.method
                    if (method != null) {
                        when (method) {
                            "intelligent" -> {
                                binding!!.rbCustomerRule.isChecked = true
                                PreferenceHelper.write("rule_mode", RuleMode.CUSTOMER_RULE.string)
                            }

                            "transit" -> {
                                binding!!.rbTransit.isChecked = true
                                PreferenceHelper.write("rule_mode", RuleMode.TRANSIT.string)
                            }

                            "direct" -> {
                                binding!!.rbDirect.isChecked = true
                                PreferenceHelper.write("rule_mode", RuleMode.DIRECT.string)
                            }
                        }
                    }
                    // Lines load only after the mode is settled.
                    initData()
                    // The listener is attached only after the button has been checked in code, so
                    // that setup check does not save the mode again or pop the mode dialog.
                    setCheckListener()
                }

                // When the mode fetch fails, lines still load and the listener is attached, with
                // no button checked.
                override fun onFail(e: Throwable) {
                    super.onFail(e)
                    initData()
                    setCheckListener()
                }
            })
        } else {
            // Stored-mode path: lines load first, then the matching button is checked before the
            // listener exists, so no dialog fires.
            initData()
            when (mode) {
                RuleMode.CUSTOMER_RULE -> binding?.rbCustomerRule?.isChecked  = true
                RuleMode.DIRECT -> binding?.rbDirect?.isChecked  = true
                RuleMode.TRANSIT -> binding?.rbTransit?.isChecked  = true
            }
            setCheckListener()
        }
        // The VPN check runs last on both paths; on the server path it runs before the mode
        // response has arrived.
        showCannotChooseLineDialog()
    }


    /**
     * Each user selection saves the mode, reloads lines and explains the chosen mode; the number
     * passed to showModeDialog picks the message key.
     */
    fun setCheckListener() {
        binding?.group?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_customer_rule -> {
                    PreferenceHelper.write("rule_mode", RuleMode.CUSTOMER_RULE.string)
                    initData()
                    showModeDialog(1)
                }

                R.id.rb_direct -> {
                    PreferenceHelper.write("rule_mode", RuleMode.DIRECT.string)
                    initData()
                    showModeDialog(2)
                }

                R.id.rb_transit -> {
                    PreferenceHelper.write("rule_mode", RuleMode.TRANSIT.string)
                    initData()
                    showModeDialog(3)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_line
    }

    override fun needScrollView(): Boolean {
        return false
    }

    companion object {
        /**
         * Holds the most recently created screen; reading it before any initView has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var line: LineActivity

        /**
         * Entry point that gates the line screen on account state: expired accounts get a recharge
         * dialog, valid ones go on to realToLine, logged-out ones get showNoChooseLine, and errors
         * show a toast. The casts require the caller to be an AppCompatActivity.
         */
        fun startUs(activity: FragmentActivity) {
            val view = LoadingDialog.showLoading(
                activity
            )
            ApiService.getInstance(activity)
                .getNoChooseLine(object : ApiService.OnFinishListener<NoChooseLineResp>() {
                    override fun onResp(noChooseLineResp: NoChooseLineResp) {
                        YoukuAccountChecker.check(
                            activity,
                            object : BaseAccountChecker.OnCheckAccountHandler {
                                override fun onAccountExpire(loginResp: LoginResp) {
                                    // Each branch dismisses the loading view before it shows
                                    // anything else.
                                    view?.dismiss()
                                    val helper = DialogHelper.instance
                                    // A type-2 dialog whose only labelled button is "充值"
                                    // (recharge), which sends the user to the main activity's
                                    // recharge flow.
                                    helper.loadDialog(
                                        activity,
                                        2,
                                        "提示",
                                        noChooseLineResp.selectinfo,
                                        "充值",
                                        "",
                                        "",
                                        ""
                                    )
                                    helper.setOnBtn1ClickListener {
                                        MainActivity.mainActivity.toRecharge()
                                        helper.dismiss()
                                    }
                                    helper.show()
                                }

                                override fun valid() {
                                    view?.dismiss()
                                    realToLine(
                                        activity as AppCompatActivity
                                    )
                                }

                                override fun noLogin(msg: String?) {
                                    view?.dismiss()
                                    showNoChooseLine(
                                        activity as AppCompatActivity,
                                        noChooseLineResp
                                    )
                                }

                                override fun onServerError(throwable: Throwable) {
                                    ToastUtil.showToast(activity, throwable.message)
                                    view?.dismiss()
                                }

                                override fun onHttpError(throwable: Throwable) {
                                    ToastUtil.showToast(activity, throwable.message)
                                    view?.dismiss()
                                }
                            })
                    }

                    // Fetch failure only removes the loading view.
                    override fun onFail(e: Throwable) {
                        super.onFail(e)
                        view?.dismiss()
                    }
                })
        }

        /**
         * Offers recharge and login to a user without access. A showtrial of true adds a trial
         * button between them; false or null gives two buttons, so the login handler sits on
         * button 2 or button 3.
         */
        internal fun showNoChooseLine(
            activity: AppCompatActivity,
            stateResp: NoChooseLineResp
        ) {
            val helper = DialogHelper.instance
            if (stateResp.showtrial == true) {
                helper.loadDialog(
                    activity,
                    1,
                    "提示",
                    stateResp.selectinfo,
                    "充值",
                    "试用",
                    "登录",
                    ""
                )
                helper.setOnBtn2ClickListener {
                    helper.dismiss()
                    // The trial path logs in through a third-party account chosen in the popup,
                    // then continues straight into realToLine.
                    val dialog = OtherLoginDialog(
                        activity,
                        object : OtherLoginDialog.OnOtherLoginHandler {
                            override fun onChooseType(account: String, loginType: LoginActivity.LoginType) {
                                LoginActivity.thirdLogin(activity, account, loginType, object :
                                    LoginHandler {
                                    override fun onLogin() {
                                        realToLine(activity)
                                    }
                                })
                            }
                        })
                    XPopup.Builder(activity).asCustom(dialog).show()
                }
                helper.setOnBtn3ClickListener {
                    helper.dismiss()
                    LoginActivity.commonToLogin(activity)
                }
            } else {
                helper.loadDialog(
                    activity,
                    1,
                    "提示",
                    stateResp.selectinfo,
                    "充值",
                    "登录",
                    "",
                    ""
                )
                helper.setOnBtn2ClickListener {
                    helper.dismiss()
                    LoginActivity.commonToLogin(activity)
                }
            }
            // Button 1 is recharge in both layouts: a local login goes to the user screen through
            // ToUserEvent, and no login sets the main activity's action to 2.
            helper.setOnBtn1ClickListener {
                YoukuAccountChecker.checkLoginLocal(
                    activity,
                    object : BaseAccountChecker.OnCheckLoginHandler {
                        override fun valid() {
                            EventBus.getDefault()
                                .post(ToUserEvent(activity))
                        }

                        override fun noLogin(msg: String?) {
                            MainActivity.mainActivity.action = 2
                        }

                        override fun onHttpError(t: Throwable) {}
                        override fun onServerError(t: Throwable) {}
                    })
                helper.dismiss()
            }
            helper.show()
        }

        /**
         * Continues only after both fine and coarse location are granted; the denial callbacks are
         * empty, so a refusal ends the flow silently.
         */
        internal fun realToLine(activity: AppCompatActivity) {
            PermissionManager.requestPermission(activity, true, object :
                OnCheckPermissionHandler {
                override fun onAtLeastOneDeniedCanRemind() {
                }

                override fun onAtLeastOneDeniedNotRemind() {
                }

                override fun onAllGranted() {
                    CommonManager.startLocation(activity, null)
                    // After location starts, a local login is required; without one, the main
                    // activity's action is set to 1, not the 2 that showNoChooseLine sets.
                    YoukuAccountChecker.checkLoginLocal(
                        activity,
                        object : BaseAccountChecker.OnCheckLoginHandler {
                            override fun valid() {
                                val env =
                                    PreferenceHelper.readString("net_env")
                                val cloud =
                                    PreferenceHelper.readString("net_cloud")
                                // Both the env and cloud preferences must be non-empty to open the
                                // screen directly; if either is missing, the user chooses them
                                // first.
                                if (!TextUtils.isEmpty(env) && !TextUtils.isEmpty(
                                        cloud
                                    )
                                ) {
                                    // The intent is started from MainActivity.mainActivity rather
                                    // than the passed activity, so the line screen always launches
                                    // from the main activity.
                                    val intent = Intent(
                                        MainActivity.mainActivity,
                                        LineActivity::class.java
                                    )
                                    MainActivity.mainActivity.startActivity(intent)
                                } else {
                                    EnvManager.chooseEnvAndCloud(
                                        activity,
                                        object : EnvManager.OnChooseEnvHandler {
                                            override fun onChoose() {
                                                val intent =
                                                    Intent(
                                                        MainActivity.mainActivity,
                                                        LineActivity::class.java
                                                    )
                                                MainActivity.mainActivity.startActivity(
                                                    intent
                                                )
                                            }
                                        })
                                }
                            }

                            override fun noLogin(msg: String?) {
                                MainActivity.mainActivity.action = 1
                            }

                            override fun onHttpError(t: Throwable) {}
                            override fun onServerError(t: Throwable) {}
                        })
                }

                override fun onFinish() {}
            }, PermissionManager.PermissionHint.LOCATION, WpPermission.ACCESS_FINE_LOCATION,
                WpPermission.ACCESS_COARSE_LOCATION)
        }
    }
}
