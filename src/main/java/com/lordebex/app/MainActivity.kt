/*
 * Runs the main screen of a VPN client around a tap-to-connect cycle. toConnect calls getState,
 * which stores the server's state texts in stateResp and sets Url.IP163. It then checks the
 * account, and startConnect runs a 30-second progress arc. Three seconds after VpnManager reports
 * Connected, the arc triggers checkNetWork, and the outcome lands in successConnect or
 * errorConnect. The same screen loads the four-slot menu, push notice and analytics key, and
 * tracks VPN status through statusChangeListener. It also reacts to EventBus login, recharge and
 * copy events. The timers, stateResp, isLockuccess and action are shared by these paths, so their
 * reset order matters.
 */
package com.lordebex.app

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.baidu.mobstat.StatService
import com.gyf.barlibrary.ImmersionBar
import com.lordebex.app.databinding.LayoutMainBinding
import com.lordebex.app.lordebex.about.AboutActivity
import com.lordebex.app.lordebex.dialog.ChooseApiDialog
import com.lordebex.app.lordebex.dialog.OtherLoginDialog
import com.lordebex.app.lordebex.event.LoginEvent
import com.lordebex.app.lordebex.event.ToUserEvent
import com.lordebex.app.lordebex.line.LineActivity
import com.lordebex.app.lordebex.line.VpnUtil
import com.lordebex.app.lordebex.login.LoginActivity
import com.lordebex.app.lordebex.message.MessageActivity
import com.lordebex.app.lordebex.proxyApp.ProxyManager
import com.lordebex.app.lordebex.utils.DialogHelper
import com.lordebex.app.lordebex.utils.Update
import com.lordebex.app.lordebex.utils.UpdateManager
import com.lordebex.app.lordebex.utils.YoukuAccountChecker
import com.lordebex.app.lordebex.view.CircleView
import com.lordebex.app.lordebex.web.WebViewActivity
import com.pridavio.shadowsocks.core.VpnManager
import com.pridavio.shadowsocks.core.aidl.TrafficStats
import com.pridavio.shadowsocks.core.bg.BaseService.State
import com.pridavio.shadowsocks.core.database.ProfileManager
import com.pridavio.shadowsocks.core.preference.DataStore
import com.lxj.xpopup.XPopup
import com.umeng.message.inapp.InAppMessageManager
import com.umeng.message.inapp.UmengCardMessage
import com.wp.commonlib.dialog.LoadingDialog
import com.wp.commonlib.event.CopyLineEvent
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.log.EnvLogManager
import com.wp.commonlib.permission.PermissionManager
import com.wp.commonlib.permission.WpPermission
import com.wp.commonlib.resp.LoginResp
import com.wp.commonlib.resp.MainMenuResp
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.resp.PushResp
import com.wp.commonlib.resp.StatsResp
import com.wp.commonlib.utils.BaseAccountChecker
import com.wp.commonlib.utils.BatteryUtil
import com.wp.commonlib.utils.ErrorInfoManager
import com.wp.commonlib.utils.HomeUtil
import com.wp.commonlib.utils.OverDateUtil
import com.wp.commonlib.utils.TVManager
import com.wp.commonlib.utils.ToastUtil
import com.wp.commonlib.utils.UserManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registered on the default EventBus between onCreate and onDestroy; the companion's mainActivity
 * points at the latest created instance.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set true at the end of onResume and false in onPause; onLoginChange reads it to choose
     * between showing the expiry dialog now and deferring it.
     */
    var isResume: Boolean = false
    /**
     * Kept so onActivityResult can forward results to the login dialog opened from the trial
     * button.
     */
    var otherLoginDialog: OtherLoginDialog? = null
    lateinit var binding: LayoutMainBinding

    //1 点击专线 2 充值
    var action = 0
    /**
     * Filled from menu item index 2 in getMenu; toUser appends the encoded user name to it, so it
     * is null until the menu has loaded.
     */
    private var personalUrl: String? = null

    /**
     * An expired login received while paused; onResume shows its dialog and clears it so it
     * appears once.
     */
    var loginResp: LoginResp? = null

    /**
     * Holds the push notice dialog built in getApis.
     */
    var pushDialog: Dialog? = null
    /**
     * The 30-second connect arc subscription; disposing it also stops the timeout check, and
     * startConnect's account callback gives up if it is already disposed.
     */
    var startCircleTimer: Disposable? = null
    /**
     * The 500 ms shrinking arc started by closeCircle; both timers are disposed before either is
     * restarted.
     */
    private var endCircleTimer: Disposable? = null

    /**
     * 是否解锁成功
     */
    var isLockuccess = false

    /**
     * Menu item 3's title, passed to the web page opened by toUser.
     */
    private var personalTitle = ""

    /**
     * Title of menu item index 3, used as the web page title for that slot.
     */
    private var daichongTitle = ""

    /**
     * Empty until getMenu fills it from item 0, so the llLine click does nothing before the menu
     * loads.
     */
    var lineTitle = ""

    /**
     * Built at the end of onCreate; earlier calls go through ?. and are skipped.
     */
    var overDateChecker: OverDateUtil? = null

    /**
     * "1" opens personalUrl directly in toUser; any other value opens ChooseTimeActivity.
     * Overwritten by menu item 2.
     */
    private var menuTypePersonal = "1"

    /**
     * Millisecond timestamp taken in toConnect; it is logged before reassignment, so the log shows
     * the previous run's value.
     */
    var start: Long = 0
    private var dialog: AlertDialog? = null

    /**
     * Assigned in onCreate before initNewClick and getApis, which both use it.
     */
    lateinit var apiService: ApiService

    var appTitle = ""

    /**
     * Starts as an empty response and is replaced on every successful getState; updateState and
     * the result dialogs read their texts from it.
     */
    var stateResp = NoChooseLineResp()

    private var totalLogs = ""

    /**
     * Cleared for 5 seconds after a Stopped status, so a tap right after disconnecting skips the
     * battery permission check.
     */
    var canCheckBattery = true

    //连接回调
    val statusChangeListener: VpnManager.OnStatusChangeListener = object : VpnManager.OnStatusChangeListener {

        // Only Stopping and Stopped are handled here; Connected is detected by polling in
        // startCircle.
        override fun onStatusChanged(state: State, msg: String) {
            Log.e("onStatusChanged", state.toString())
            when (state) {
                State.Stopping -> {
                    hideCloseAndOk()
                    overDateChecker?.stop()
                }

                State.Stopped -> {
                    canCheckBattery = false
                    // The 5-second timer is not kept, so it cannot be cancelled and always
                    // restores canCheckBattery.
                    val observable = Observable.timer(5, TimeUnit.SECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                    observable.subscribe(Consumer<Long?> {
                        canCheckBattery = true

                    })
                    realStop()
                }
                else -> {
                }
            }
        }

        // Each counter is formatted by transferFlow; onCreate calls this once with zeros so all
        // four labels start at "0B".
        override fun onTrafficUpdated(profileId: Long, stats: TrafficStats) {
            val txRate = transferFlow(stats.txRate)
            val rxRate = transferFlow(stats.rxRate)
            val rxTotal = transferFlow(stats.rxTotal)
            val txTotal = transferFlow(stats.txTotal)
            binding.tvTx.text = "上传速度:$txRate" + "/s"
            binding.tvRx.text = "下载速度:$rxRate" + "/s"
            binding.tvTxTotal.text = "上传流量:" + txTotal
            binding.tvRxTotal.text = "下载流量:" + rxTotal
        }
    }

    /**
     * 解锁成功
     */
    fun successConnect() {
        // Setting isLockuccess lets the arc's 30-second tick skip the timeout failure, and
        // disposing startCircleTimer ends the arc before the success dialog opens.
        showLog("vpn: 解锁结果:成功")
        showConnectInfo()
        isLockuccess = true
        updateState(stateResp.success, State.Connected)
        startCircleTimer?.dispose()
        nowStart()
        val dialog = DialogHelper.getInstance()
        // Type 1 dialog: button 1 sends the user to the home screen, and button 2 only closes the
        // dialog.
        dialog.loadDialog(this, 1, "提示", stateResp.successinfo, "返回屏幕", "暂不返回")
        dialog.setOnBtn1ClickListener {
            dialog.dismiss()
            HomeUtil.goHome(this@MainActivity)
        }
        dialog.setOnBtn2ClickListener {
            dialog.dismiss()
        }
        dialog.show()

        // Starts the expiry check; its onOverDate handler in onCreate closes the VPN.
        startCancelVpnTimer()
    }

    /**
     * 解锁失败
     *
     * @param isGet 获取接口返回失败还是网络请求失败
     */
    fun errorConnect(isGet: Boolean, throwable: Throwable) {
        // Also runs on timeout with isGet false. A VPN that is already Connected is stopped
        // through VpnUtil.run, the same call toConnect uses to stop a running VPN.
        showLog("vpn: 解锁结果:失败")
        showRePet()
        if (VpnManager.instance.state == State.Connected)
            VpnUtil.run(this)
        closeCircle()
        val dialog = DialogHelper.getInstance()
        // isGet picks the server-failure texts; otherwise the network-failure texts are used. In
        // both cases the mapped error text is appended to the message.
        if (isGet) {
            updateState(stateResp.failure, State.Stopped)
            dialog.loadDialog(this, 2, "警告", stateResp.failureinfo + ErrorInfoManager.transfer(throwable), "选择线路", "取消")
        } else {
            updateState(stateResp.netfail, State.Stopped)
            dialog.loadDialog(this, 2, "警告", stateResp.netfailinfo + ErrorInfoManager.transfer(throwable), "选择线路", "取消")
        }
        dialog.setOnBtn2ClickListener {
            dialog.dismiss()
        }
        dialog.setOnBtn1ClickListener {
            dialog.dismiss()
            // Button 1 opens line selection so the user can retry with another line.
            LineActivity.startUs(this@MainActivity)
        }
        dialog.show()
    }

    /**
     * Shared by the Stopped status and by onCreate when the VPN is already stopped.
     */
    private fun realStop() {
        nowStop()
        hideCloseAndOk()
        overDateChecker?.stop()
    }


    /**
     * 流量转换
     */
    fun transferFlow(rate: Long): String {
        // Integer division truncates: 1023 gives "1023B", 1536 gives "1KB", and 5,000,000 gives
        // 4882 KB and then "4MB".
        if (rate < 1024) {
            return rate.toString() + "B"
        } else if (rate < 1024 * 1024) {
            return (rate / 1024).toString() + "KB"
        } else {
            return (rate / 1024 / 1024).toString() + "MB"
        }
    }
    //在无法选择线路时，展示弹窗
    fun showNoChooseLine(state: NoChooseLineResp) {
        // An empty string makes updateState show the Stopped text from stateResp.
        updateState("", State.Stopped)
        val dialog = DialogHelper.getInstance()
        // A null showtrial counts as false. With a trial, the buttons are recharge, trial and
        // login; without it, only recharge and login.
        if (state.showtrial == true) {
            dialog.loadDialog(this@MainActivity, 1, "提示", stateResp.selectinfo, "充值", "试用", "登录", "")
            dialog.setOnBtn2ClickListener {
                dialog.dismiss()
                // The dialog is stored so its activity results can be forwarded from
                // onActivityResult.
                val loginDialog = OtherLoginDialog(this@MainActivity, OtherLoginHandler(this@MainActivity))
                otherLoginDialog = loginDialog
                XPopup.Builder(this@MainActivity).asCustom(loginDialog).show()
            }
            dialog.setOnBtn3ClickListener {
                dialog.dismiss()
                LoginActivity.commonToLogin(this@MainActivity)
            }
        } else {
            dialog.loadDialog(this@MainActivity, 1, "提示", stateResp.selectinfo, "充值", "登录", "", "")
            dialog.setOnBtn2ClickListener {
                dialog.dismiss()
                LoginActivity.commonToLogin(this@MainActivity)
            }
        }
        // Button 1 is recharge in both layouts, so one listener covers both.
        dialog.setOnBtn1ClickListener {
            toRecharge()
            dialog.dismiss()
        }
        dialog.show()
    }


    private fun initNewClick() {
        // On TV the tiles are made focusable for remote navigation. The connect button's frame
        // swaps backgrounds to show focus.
        if (TVManager.isTv(this)) {
            binding.rlFab.setFocusable(true)
            binding.llRecharge.setFocusable(true)
            binding.llLine.setFocusable(true)
            binding.llConnect.setFocusable(true)
            binding.ll1.setFocusable(true)
            binding.ll2.setFocusable(true)
            binding.ll3.setFocusable(true)
            binding.ll4.setFocusable(true)
            binding.rlFab.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    binding.flFab.setBackgroundResource(R.drawable.shape_focused)
                } else {
                    binding.flFab.setBackgroundResource(R.drawable.shape_un_focused)
                }
            }
        }
        binding.rlFab.setOnClickListener {
            toConnect()
        }
        binding.tvPurchase.setOnClickListener {
            // Each of these three entries calls checkApi with its own handler, which decides what
            // to open.
            apiService.checkApi(PurchaseApiHandler(this))
        }
        //商务合作
        binding.tvCooperate.setOnClickListener {
            apiService.checkApi(CooperateApiHandler(this))
        }
        //专有版
        binding.tvGetVip.setOnClickListener {
            apiService.checkApi(VipApiHandler(this))
        }
        //VPN设置
        binding.tvToVpnSetting.setOnClickListener {
            // Both settings entries fetch state first, so their listeners see a fresh stateResp.
            getState(VpnSettingStateListener(this))
        }
        //保护眼睛
        binding.tvCloseEyes.setOnClickListener {
            getState(CloseEyesStateListener(this))
        }
        //消息
        binding.tvMessage.setOnClickListener {
            startActivity(Intent(this, MessageActivity::class.java))
        }
        //关于我们
        binding.tvAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        //点击专线
        binding.llLine.setOnClickListener {
            if(!TextUtils.isEmpty(lineTitle)) {
                LineActivity.startUs(this)
            }
        }
        //充值
        binding.llRecharge.setOnClickListener {
            toRecharge()
        }
        //账号管理
        binding.tvAccountManager.setOnClickListener {
            toRecharge()
        }
        //线路名
        binding.llLineName.setOnClickListener {
            toRecharge()
        }
        binding.llConnect.setOnClickListener {
            // rlFab is disabled while either arc timer runs, so this tile is ignored during
            // animations; tapping rlFab itself is guarded by its enabled state.
            if (binding.rlFab.isEnabled) {
                toConnect()
            }

        }
        binding.tvClose.setOnClickListener {
            closeVpn()
        }
    }

    /**
     * Acts only while the VPN can stop. It toggles the VPN off, shrinks the arc and hides the
     * close and OK views.
     */
    private fun closeVpn() {
        if (isConnectedOrConnecting()) {
            VpnManager.instance.run(this)
            closeCircle()
            hideCloseAndOk()
        }
    }

    private fun toConnect() {
        //未连接且允许检测时，先检查电池权限
        if (canCheckBattery && !isConnectedOrConnecting()) {
            if (!BatteryUtil.hasBatteryPermission(this)) {
                BatteryUtil.requestBatteryPermission(this)
                return
            }
        }
        showLog("开始流程$start")
        showLog("toConnect: 准备获取state接口")
        start = System.currentTimeMillis()

        showNetNotOper()

        getState(object : OnGetStateListener() {
            override fun onGetState(t: NoChooseLineResp) {
                showLog("toConnect: 获取state接口成功")
                //如果还没选择，检测用户账号情况
                if (DataStore.profileId == 0L) {
                    showLog("checkAccount: 未选择线路,开始检查用户账号情况")
                    showNetNotOper()
                    val view = LoadingDialog.showLoading(this@MainActivity)
                    YoukuAccountChecker.check(this@MainActivity,AccountCheckHandler(this@MainActivity, view, t))
                    return
                }
                //如果链接中，那么点击就是关闭VPN
                if (VpnManager.instance.state.canStop) {
                    showLog("vpn: 关闭vpn")
                    closeCircle()
                    VpnUtil.run(this@MainActivity)
                } else {
                    showLog("vpn: 开启vpn")
                    startConnect(0)
                }
            }

            // Calls super first to keep the base no-op, then logs and shows the error.
            override fun onFail(t: Throwable) {
                super.onFail(t)
                showLog("toConnect: 获取state接口失败,结束")
                showRePet()
                ApiService.showError(t)
            }

        })
    }

    fun getMenu() {
        // Menu items map to the four tiles by position: index 0 to 3, later items ignored, missing
        // ones left unchanged. A showType of "0" hides the tile but keeps its space, and check
        // wires its click.
        val view = LoadingDialog.showLoading(this@MainActivity)
        apiService.getMainMenu(object : ApiService.OnFinishListener<List<MainMenuResp>>() {
            override fun onResp(t: List<MainMenuResp>?) {
                for ((index, item) in t!!.withIndex()) {
                    when (index) {
                        0 -> {
                            //代理专线
                            binding.img1.setImageUri(item.image)
                            binding.tv1.text = item.title
                            lineTitle = item.title
                            if (item.showType == "0")
                                binding.ll1.visibility = View.INVISIBLE
                            else
                                binding.ll1.visibility = View.VISIBLE
                            check(item)
                        }
                        1 -> {
                            appTitle = item.title
                            binding.img2.setImageUri(item.image)
                            binding.tv2.text = item.title
                            if (item.showType == "0")
                                binding.ll2.visibility = View.INVISIBLE
                            else
                                binding.ll2.visibility = View.VISIBLE
                            check(item)
                        }
                        2 -> {
                            menuTypePersonal = item.menuType
                            personalUrl = item.url
                            personalTitle = item.title
                            binding.img3.setImageUri(item.image)
                            binding.tv3.text = item.title
                            if (item.showType == "0")
                                binding.ll3.visibility = View.INVISIBLE
                            else
                                binding.ll3.visibility = View.VISIBLE
                            check(item)
                        }
                        3 -> {
                            //代充
                            daichongTitle = item.title
                            binding.img4.setImageUri(item.image)
                            binding.tv4.text = item.title
                            if (item.showType == "0")
                                binding.ll4.visibility = View.INVISIBLE
                            else
                                binding.ll4.visibility = View.VISIBLE
                            check(item)
                        }
                    }
                }
                // The success toast and hiding the loading view happen only after every item is
                // applied.
                ToastUtil.showToast(this@MainActivity, "恭喜网络加载成功\n现在可以正常使用")
                LoadingDialog.hideLoading(view)
            }

            // Button 1 retries the whole menu request; button 2 lets the user choose another API
            // endpoint.
            override fun onFail(t: Throwable) {
                val dialog = DialogHelper.getInstance()
                dialog.loadDialog(this@MainActivity, 2, "提示", "应用接口加载失败\n请您检查手机网络" + ErrorInfoManager.transfer(t), "重试", "重新选择区域")
                dialog.setOnBtn1ClickListener {
                    dialog.dismiss()
                    getMenu()
                }
                dialog.setOnBtn2ClickListener {
                    dialog.dismiss()
                    XPopup.Builder(this@MainActivity)
                            .asCustom(ChooseApiDialog(this@MainActivity, ChooseApiListener(this@MainActivity)))
                            .show()
                }
                dialog.show()
                LoadingDialog.hideLoading(view)
            }
        })
    }

    fun startConnect(id: Long) {
        // Pending requests are cancelled first so an older response cannot act on the new run. The
        // arc starts before the account check, and the text switches to Connecting.
        ApiService.disposeAll(this)
        startCircle()
        hideCloseAndOk()
        showLog("vpn: 连接中,开始检查用户账号情况")
        updateState("", State.Connecting)
        isLockuccess = false
        showNetNotOper()
        YoukuAccountChecker.check(this,object : BaseAccountChecker.OnCheckAccountHandler {
            override fun valid() {
                showLog("vpn: 用户账号有效,准备获取state")
                // If the arc was disposed while the account check ran, for example by closeCircle,
                // the run is abandoned without fetching state.
                if (startCircleTimer != null && startCircleTimer!!.isDisposed) {
                    return
                }
                showNetNotOper()
                // The line id passed to startConnect travels on to ConnectStateListener.
                getState(ConnectStateListener(this@MainActivity, id))
            }

            // Each failure branch closes the arc, which also resets the text to Stopped after 500
            // ms.
            override fun noLogin(msg: String?) {
                YoukuAccountChecker.showToLoginDialog(this@MainActivity, msg)
                showLog("noLogin: 账号未登录")
                closeCircle()
            }

            override fun onServerError(throwable: Throwable) {
                showLog("onServerError: 接口返回错误:" + throwable.message)
                showRePet()
                closeCircle()
            }

            override fun onHttpError(throwable: Throwable) {
                showLog("onHttpError: 服务器返回错误:" + throwable.message)
                showRePet()
                closeCircle()
            }

            override fun onAccountExpire(loginResp: LoginResp) {
                YoukuAccountChecker.showAccountExpireDialog(this@MainActivity,loginResp)
                showLog("vpn: 账号到期，关闭解锁")
                closeCircle()
            }
        })
    }

    /**
     * 获取state接口
     */
    fun getState(listener: OnGetStateListener, showDialog: Boolean = true) {
        // With showDialog false no loading view is shown, and hiding a null view is left to
        // LoadingDialog.
        val view = if (showDialog) LoadingDialog.showLoading(this@MainActivity) else null
        apiService.getNoChooseLine(object : ApiService.OnFinishListener<NoChooseLineResp>() {
            override fun onResp(t: NoChooseLineResp) {
                // stateResp and Url.IP163 are updated before the listener runs, so the listener
                // and the later checkNetWork both see the new values.
                stateResp = t
                //区分线路检测地址
                Url.IP163 = t.clickurl
                listener.onGetState(t)
                LoadingDialog.hideLoading(view)
            }

            override fun onFail(t: Throwable) {
                listener.onFail(t)
                LoadingDialog.hideLoading(view)
            }

        })
    }

    /**
     * Callback for getState. onFail is optional and does nothing unless a subclass overrides it.
     */
    abstract class OnGetStateListener {
        abstract fun onGetState(t: NoChooseLineResp)
        open fun onFail(t: Throwable) {

        }
    }

    private fun startCancelVpnTimer() {
        overDateChecker?.checkIsOverDate()
    }

    /**
     * Uses canStop, so a VPN that is still connecting also counts.
     */
    fun isConnectedOrConnecting(): Boolean {
        return VpnManager.instance.state.canStop
    }


    /**
     * Matches by clickType, not position: "1" wires ll1, "2" ll2, "3" ll3 and "4" ll4. Any other
     * value leaves the tile without a click listener.
     */
    private fun check(entity: MainMenuResp) {
        when (entity.clickType) {
            "1" -> {
                //专线
                binding.ll1.setOnClickListener {
                    LineActivity.startUs(this@MainActivity)
                }
            }
            "2" -> {
                binding.ll2.setOnClickListener {
                    // Slot 2 first requests fine and coarse location, and CheckPermissionHandler
                    // continues once the result arrives.
                    PermissionManager.requestPermission(mainActivity, false, CheckPermissionHandler(this, entity), PermissionManager.PermissionHint.LOCATION, WpPermission.ACCESS_FINE_LOCATION, WpPermission.ACCESS_COARSE_LOCATION)
                }
            }
            "3" -> {
                binding.ll3.setOnClickListener {
                    toRecharge()
                }
            }
            "4" -> {
                //代充
                binding.ll4.setOnClickListener {
                    // The user name is appended, encoded, to the menu URL.
                    WebViewActivity.startSelf(this@MainActivity, entity.url + Uri.encode(UserManager.getUserName()), daichongTitle)
                }
            }
        }
    }

    /**
     * 去充值
     */
    fun toRecharge() {
        // Checks login locally. A valid login goes straight to the user page, while noLogin stores
        // action 2 so onLoginResp resumes recharge after login. Server and HTTP errors are
        // ignored.
        YoukuAccountChecker.checkLoginLocal(this,object :BaseAccountChecker.OnCheckLoginHandler{
            override fun valid() {
                onEvent(ToUserEvent(this@MainActivity))
            }

            override fun noLogin(msg: String?) {
                action = 2//标志2为充值
            }

            override fun onServerError(throwable: Throwable) {

            }

            override fun onHttpError(throwable: Throwable) {

            }
        })

    }

    @Subscribe
    fun onEvent(resp: ToUserEvent) {
        toUser(resp.context)
    }

    fun toUser(context: Context) {
        // The context argument is used only to build the intent for the non-URL case.
        if (menuTypePersonal == "1") {
            //直接以地址访问
            WebViewActivity.startSelf(this@MainActivity, personalUrl + Uri.encode(UserManager.getUserName()),
                    personalTitle, "personal")
        } else {
            val intent = Intent(context, ChooseTimeActivity::class.java)
            intent.putExtra("title", personalTitle)
            startActivity(intent)
        }
    }

    @Subscribe
    fun onLoginResp(resp: LoginEvent) {
        // Replays the action interrupted by login, then resets it to 0 so a later login does not
        // repeat it.
        when (action) {
            1 -> LineActivity.startUs(this)
            2 -> onEvent(ToUserEvent(this))
        }
        action = 0
    }

    /**
     * 开始动画
     */
    private fun nowStart() {
        binding.circle.open()
    }

    /**
     * 结束动画
     */
    private fun nowStop() {
        binding.circle.close()
    }


    /**
     * 检测状态的倒计时
     */
    private fun startCircle() {
        // Disposes both timers before starting, so only one arc animation runs at a time. The
        // buttons stay disabled until the run ends.
        startCircleTimer?.dispose()
        endCircleTimer?.dispose()
        binding.rlFab.isEnabled = false
        binding.tvClose.isEnabled = false
        val startAngle = CircleView.defaultStartAngle
        val circleAngle = CircleView.circleAngle
        val maxTime = 30 * 1000L
        // 0 means Connected has not been seen yet in this run.
        var timeWhenConnected: Long = 0
        // Each 1 ms tick's count is used as elapsed milliseconds. The sweep is circleAngle times
        // it/maxTime: at it = 15000, half of circleAngle.
        startCircleTimer = Observable.interval(1, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val endAngle = circleAngle - (circleAngle * ((maxTime - it).toFloat() / maxTime)).toInt()
                    binding.circle.startCircle(startAngle, endAngle)

                    //如果链接成功，检测IP
                    if (VpnManager.instance.state == State.Connected) {
                        if (timeWhenConnected == 0L) {
                            timeWhenConnected = it
                        }
                        //如果当前时间连接上VPN超过3秒，那么就开始检测
                        if (it - timeWhenConnected >= 3 * 1000) {
                            timeWhenConnected = maxTime
                            showLog("vpn: vpn连接成功，开始检测ip163,地址:${Url.IP163}")
                            showNetNotOper()
                            apiService.checkNetWork(CheckNetWorkListener(this))

                        }
                    }

                    // Only the exact 30000 tick counts as the end. Without success it reports a
                    // network-failure timeout; otherwise it only logs. Either way the buttons are
                    // re-enabled and the timer stopped.
                    if (it == maxTime) {
                        showLog("vpn: 倒计时完毕,流程未走完，解锁失败，关闭流程")
                        if (!mainActivity.isLockuccess) {
                            mainActivity.errorConnect(false, Throwable("检测超时"))
                        } else {
                            showRePet()
                        }
                        binding.rlFab.isEnabled = true
                        binding.tvClose.isEnabled = true
                        startCircleTimer?.dispose()
                    }
                }, {
                    showLog("vpn: 出现错误:" + it.message)
                    showRePet()
                    it.printStackTrace()
                })
    }


    /**
     * 关闭动画的动画
     */
    fun closeCircle() {
        // Shrinks the arc from its current sweep to zero over 500 ms. With sweepAngle 200, tick
        // 250 draws (200 × 250 / 500) = 100.
        startCircleTimer?.dispose()
        endCircleTimer?.dispose()
        binding.rlFab.isEnabled = false
        binding.tvClose.isEnabled = false

        val startAngle = CircleView.defaultStartAngle
        val maxAngle = binding.circle.sweepAngle
        val maxTime = 500L

        endCircleTimer = Observable.interval(1, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // At 500 ms the circle closes, the buttons are re-enabled and the Stopped text
                    // is shown.
                    if (it >= maxTime) {
                        binding.circle.close()
                        binding.rlFab.isEnabled = true
                        binding.tvClose.isEnabled = true
                        endCircleTimer?.dispose()
                        updateState("", State.Stopped)
                    } else {
                        val process = (maxAngle * (maxTime - it) / maxTime).toInt()
                        binding.circle.startCircle(startAngle, process)
                    }
                }, {
                    it.printStackTrace()
                })
    }

    fun hideCloseAndOk() {
        binding.tvClose.visibility = View.GONE
        binding.imgOk.visibility = View.GONE
    }

    /**
     * Shows the close and OK views and re-enables the buttons after a successful connect.
     */
    fun showGuanbi() {
        binding.tvClose.visibility = View.VISIBLE
        binding.imgOk.visibility = View.VISIBLE
        binding.rlFab.isEnabled = true
        binding.tvClose.isEnabled = true
        updateState(State.Connected)
    }

    private fun updateState(state: State) {
        updateState("", state)
    }

    /**
     * An empty string shows the state's text from stateResp; any other string, including a
     * server-sent one, overrides it.
     */
    fun updateState(string: String?, state: State) {
        val msg = when (state) {
            State.Idle -> stateResp.start
            State.Connecting -> stateResp.check
            State.Connected -> stateResp.success
            State.Stopping -> stateResp.start
            State.Stopped -> stateResp.start
        }
        binding.tvState.text = if ("" == string) msg else string
    }

    private fun showConnectInfo() {
        nowStart()
        showGuanbi()
    }

    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UpdateManager.getInstance().onActivityResult(requestCode, resultCode, data)
        VpnManager.instance.onActivityResult(requestCode, resultCode, data)
        otherLoginDialog?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A profileId of 0 leaves the label as it was; a profile that is no longer found sets the text
     * to null.
     */
    fun initLineName() {
        //单独做个方法，方便改名后马上生效
        if (DataStore.profileId != 0L) {
            binding.tvLineName.text = ProfileManager.getProfile(DataStore.profileId)?.name
        }
    }

    private fun getUi() {

    }

    /**
     * Starts four independent requests: state without a loading view, push notice, analytics key
     * and the menu. Their responses may arrive in any order.
     */
    private fun getApis() {
        getState(object:OnGetStateListener(){
            override fun onGetState(t: NoChooseLineResp) {
                //刷新状态文字
                updateState("", VpnManager.instance.state)
            }
        },false)
        apiService.getPush(object : ApiService.OnFinishListener<PushResp>() {
            override fun onResp(pushResp: PushResp?) {
                // The push shows only when now is strictly between start and end.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                //现在日期
                val now = Date()
                try {
                    // A ParseException on either bound skips the notice.
                    if (now.time > format.parse(pushResp?.push?.start).time && now.time < format.parse(pushResp?.push?.end).time) {
                        pushDialog = AlertDialog.Builder(this@MainActivity)
                                .setMessage(pushResp?.push?.message)
                                .setNegativeButton("确定") { di, _ -> di.dismiss() }
                                .show()
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            override fun onFail(t: Throwable) {
            }
        })
        apiService.getStats(object : ApiService.OnFinishListener<StatsResp>() {
            override fun onResp(t: StatsResp?) {
                // Analytics is configured from the key in the response, so nothing is tracked
                // until this request succeeds.
                StatService.setAppKey(t?.baidu?.appKey)
                StatService.init(this@MainActivity, t?.baidu?.appKey, "lordebex")
                StatService.setAuthorizedState(this@MainActivity, true)
                StatService.start(this@MainActivity)
                StatService.autoTrace(this@MainActivity)
            }

            override fun onFail(t: Throwable) {
            }

        })
        getMenu()

        getUi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any listener call below touches views.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_main)
        apiService = ApiService.getInstance(this)
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimaryDark)
                .navigationBarEnable(false)
                .fitsSystemWindows(true)
                .init()
        InAppMessageManager.getInstance(this).showCardMessage(this, "lordebex") {
            //开发者业务代码(此处会在用户点击卡片消息后回调)
        }
        // Set before anything that might reach startCircle or check, which use the companion
        // reference.
        mainActivity = this
        EventBus.getDefault().register(this)
        // A VPN already active is replayed into the listener before registering, so the screen
        // matches its current state.
        if (VpnManager.instance.state == State.Stopped) {
            realStop()
        } else {
            statusChangeListener.onStatusChanged(VpnManager.instance.state, "")
        }
        Update.update(this, false, false)
        VpnManager.instance.setOnStatusChangeListener(statusChangeListener)
        statusChangeListener.onTrafficUpdated(1, TrafficStats(0, 0, 0, 0))

        initNewClick()
        getApis()
        // On expiry the arc is cancelled and the VPN closed.
        overDateChecker = OverDateUtil(this@MainActivity, object:OverDateUtil.OnCheckOverDateHandler{
            override fun onOverDate() {
                startCircleTimer?.dispose()
                closeVpn()
            }

        })
        ProxyManager.initProxy(this)
        UserManager.showAd(this)
    }

    /**
     * Only writes to the log; nothing is shown on screen.
     */
    fun showNetNotOper() {
        showLog("正在请求接口请稍等\n请不要进行其他操作")
    }

    fun showRePet() {
        showLog("请重新操作")
    }

    /**
     * Writes every message to EnvLogManager and to logcat at error level.
     */
    fun showLog(log: String) {
        EnvLogManager.addLog(log)
        Log.e("log", log)
    }

    @Subscribe
    fun onLoginChange(resp: LoginResp) {
        if (resp.isExpire()) {
            this.loginResp = resp
            if (isResume) {
                YoukuAccountChecker.showAccountExpireDialog(this, this.loginResp!!)
                this.loginResp = null
            }
        }
    }

    /**
     * Unregisters from EventBus and stops the checker and both timers, so no callback touches this
     * activity's views afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        overDateChecker?.stop()
        startCircleTimer?.dispose()
        endCircleTimer?.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Looks up the fragment by the same label passed to showCardMessage and dismisses it
        // before pausing.
        val fragment = fragmentManager.findFragmentByTag("lordebex")
        if (fragment != null && fragment.isAdded) {
            (fragment as UmengCardMessage).dismiss()
        }
        isResume = false
    }

    /**
     * Back sends the app to the home screen instead of finishing this activity.
     */
    override fun onBackPressed() {
        HomeUtil.goHome(this@MainActivity)
    }

    override fun onResume() {
        super.onResume()
        //其他地方返回本页面也会走onResume，也要刷新名称的显示
        initLineName()
        // Shows an expiry held back while paused, then clears it so it shows once.
        if (loginResp != null) {
            YoukuAccountChecker.showAccountExpireDialog(this, loginResp!!)
            loginResp = null
        }
        isResume = true
    }

    @Subscribe
    @Throws(IOException::class)
    fun onCopyLine(event: CopyLineEvent) {
        // Copies the current profile's toString text to the clipboard as plain text.
        val profile = ProfileManager.getProfile(DataStore.profileId)
        val cmb: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(null, profile.toString()))
        Toast.makeText(this, "配置信息已复制到剪贴板", Toast.LENGTH_LONG).show()
    }

    /**
     * mainActivity holds the most recently created instance; startCircle and check go through it
     * rather than this.
     */
    companion object {
        lateinit var mainActivity: MainActivity
    }
}
