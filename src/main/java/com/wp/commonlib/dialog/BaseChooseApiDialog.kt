/*
 * Shows a popup listing candidate API hosts and measures each one so the user can pick a working
 * line, which is then passed to the listener's onChooseNet. For a given host, checkPingAndRequest
 * starts five independent Rx jobs: TCP connects to ports 80 and 443, GET requests for status.php
 * over http and https, and an icon request. Each result is written into that host's
 * ChooseApiEntity on the main thread, and the row is redrawn by ChooseApiAdapter; ping results are
 * also reported to the host through loadApi. Subscriptions collected in compositeDisposable are
 * cancelled by clearDispose when a line is chosen, a full refresh starts, delay settings change or
 * the dialog is dismissed. isRefreshing and the disabled state of the dialog's tvRefresh button
 * keep a new refresh from starting while a countdown is shown.
 */
package com.wp.commonlib.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.flyco.roundview.RoundLinearLayout
import com.flyco.roundview.RoundTextView
import com.google.gson.GsonBuilder
import com.pridavio.baserecyclerview.BaseAdapter
import com.pridavio.baserecyclerview.LMyRecyclerView
import com.lxj.xpopup.XPopup
import com.wp.commonlib.CommonManager
import com.wp.commonlib.R
import com.wp.commonlib.databinding.ItemChooseApiBinding
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.log.EnvLogActivity
import com.wp.commonlib.log.EnvLogManager
import com.wp.commonlib.resp.ChooseApiEntity
import com.wp.commonlib.resp.IconResp
import com.wp.commonlib.resp.KeyValueEntity
import com.wp.commonlib.utils.NetUtils
import com.wp.commonlib.utils.ScreenUtil
import com.wp.commonlib.utils.TVManager
import com.wp.commonlib.utils.ToastUtil
import com.wp.commonlib.utils.UrlUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.Response

/**
 * Subclasses supply the host list and the entity behind the fixed first row; the listener receives
 * the chosen host as a string.
 */
abstract class BaseChooseApiDialog(
    context: Context,
    var listener: LineCheckNetworkDialog.OnChooseNetListener
) :
    BaseCenterPopupView(context) {
    /**
     * Set in onCreate; the probe callbacks call notifyItemChanged on it, so no probe may start
     * before onCreate has assigned it.
     */
    lateinit var adapter: ChooseApiAdapter
    /**
     * Filled while the base class is being constructed, so getApiList runs before any subclass
     * property initialisers and must not depend on them. The same list is given to the adapter and
     * is indexed by position in checkPingAndRequest and the item click listener.
     */
    val list: MutableList<ChooseApiEntity> = getApiList()

    //记录请求时间和请求的地址
    val sb = StringBuilder()

    //刷新
    var disposable: Disposable? = null

    //是否正在刷新
    var isRefreshing = false

    //取消订阅
    private val compositeDisposable = CompositeDisposable()

    /**
     * Called from the base constructor through the list initialiser; see list.
     */
    protected abstract fun getApiList(): MutableList<ChooseApiEntity>

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_api
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before any probe, so the EnvLogManager.addLog calls in check and getRequest only
        // happen after init.
        EnvLogManager.init(context)
        // Every probe result calls notifyItemChanged, so a row can be rebound up to five times per
        // check; with no item animator these rebinds update the row in place.
        findViewById<LMyRecyclerView>(R.id.listAPis).itemAnimator = null
        adapter = ChooseApiAdapter()
        findViewById<LMyRecyclerView>(R.id.listAPis).adapter = adapter
        adapter.setNewInstance(list)
        findViewById<LMyRecyclerView>(R.id.listAPis).setOnKeyListener(BackPressListener())
        findViewById<RoundTextView>(R.id.tv_type).delegate.backgroundColor =
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        findViewById<RoundTextView>(R.id.tvEnvLog).delegate.backgroundColor =
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        findViewById<RoundTextView>(R.id.tvRefresh).delegate.backgroundColor =
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        findViewById<RoundTextView>(R.id.tvSettings).delegate.backgroundColor =
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        findViewById<RoundTextView>(R.id.tvEnvLog).setOnClickListener {
            context.startActivity(Intent(context, EnvLogActivity::class.java))
        }
        // The first row is always shown and does not depend on probe results.
        findViewById<RoundLinearLayout>(R.id.llRootFirst).visibility = View.VISIBLE
        findViewById<View>(R.id.viewFirst).visibility = View.VISIBLE
        findViewById<RoundLinearLayout>(R.id.llRootFirst).delegate.backgroundColor =
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        // Uses getFirstEntity rather than the list; dismiss and clearDispose stop pending probes
        // before the listener is called.
        findViewById<RoundLinearLayout>(R.id.llRootFirst).setOnClickListener {
            dismiss()
            clearDispose()
            listener.onChooseNet(getFirstEntity().url.toString())
        }


        // Cancels pending probes and any checkNet interval held in compositeDisposable, clears and
        // closes the env log, then checks every host in turn.
        findViewById<RoundTextView>(R.id.tvRefresh).setOnClickListener {
            clearDispose()
            EnvLogManager.clearAndClose(context)
            checkNet()
        }
        // position indexes list directly; a null url reaches the listener as the text "null"
        // through Kotlin's nullable toString.
        adapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            clearDispose()
            listener.onChooseNet(list[position].url.toString())
        }
        // Saving delay settings cancels every subscription in compositeDisposable; rows keep their
        // last values until they are refreshed again.
        findViewById<RoundTextView>(R.id.tvSettings).setOnClickListener {
            XPopup.Builder(context)
                .asCustom(DelaySettingDialog(context, object : OnSetDelayListener {
                    override fun onSet() {
                        clearDispose()
                    }


                }))
                .show()
        }
        // Only the first host is probed on open; the other rows show 未刷新 until a refresh reaches
        // them.
        checkPingAndRequest(0)
    }

    /**
     * Inner class so that bindings can read isRefreshing and context and can start the
     * dialog-level countdown.
     */
    inner class ChooseApiAdapter() :
        BaseAdapter<ChooseApiEntity, ItemChooseApiBinding>(R.layout.item_choose_api) {
        override fun convert(binding: ItemChooseApiBinding, position: Int, item: ChooseApiEntity) {
            binding.run {
                tvName.text = item.areaName
                item.iconResp?.apply {
                    imgHttp.setImageUri(http_icon)
                    imgDelayHttp.setImageUri(http_delay_icon)
                    imgRequestHttp.setImageUri(http_request_icon)
                    imgHttps.setImageUri(https_icon)
                    imgDelayHttps.setImageUri(https_delay_icon)
                    imgRequestHttps.setImageUri(https_request_icon)
                }
                // On TV the row background follows focus, both at bind time and on later focus
                // changes; elsewhere it always uses the normal button colour.
                if (TVManager.isTv(context)) {
                    llRoot.isFocusable = true
                    if (llRoot.hasFocus()) {
                        llRoot.delegate.backgroundColor =
                            ContextCompat.getColor(context, R.color.focus_bg)
                    } else {
                        llRoot.delegate.backgroundColor =
                            ContextCompat.getColor(context, CommonManager.normalButtonColor)
                    }
                    llRoot.setOnFocusChangeListener { view, hasFocus ->
                        if (hasFocus) {
                            llRoot.delegate.backgroundColor =
                                ContextCompat.getColor(context, R.color.focus_bg)
                        } else {
                            llRoot.delegate.backgroundColor =
                                ContextCompat.getColor(context, CommonManager.normalButtonColor)
                        }
                    }
                } else {
                    llRoot.delegate.backgroundColor =
                        ContextCompat.getColor(context, CommonManager.normalButtonColor)
                }

                tvRefresh.visibility = View.VISIBLE

                tvEnter.visibility = View.VISIBLE

                // null means not yet probed (未刷新), -1 is the failure marker set by the ping fail
                // callback (超时), and any other value is shown as milliseconds, for example 120
                // gives "120ms".
                if (null == item.httpDelay) {
                    tvDelayHttp.text = "未刷新"
                } else {
                    if (null == item.httpDelay || item.httpDelay != -1L) {
                        tvDelayHttp.text = "${item.httpDelay}ms"
                    } else {
                        tvDelayHttp.text = "超时"
                    }
                }

                if (null == item.httpsDelay) {
                    tvDelayHttps.text = "未刷新"
                } else {
                    if (null == item.httpsDelay || item.httpsDelay != -1L) {
                        tvDelayHttps.text = "${item.httpsDelay}ms"
                    } else {
                        tvDelayHttps.text = "超时"
                    }
                }

                // null means not yet requested; true shows 正常, and false, which includes any
                // failed request, shows 异常.
                if (null == item.isHttpRequestSuccess) {
                    tvDelayHttpRequest.text = "未刷新"
                } else {
                    if (item.isHttpRequestSuccess!!) {
                        tvDelayHttpRequest.text = "正常"
                    } else {
                        tvDelayHttpRequest.text = "异常"
                    }
                }

                if (null == item.isHttpsRequestSuccess) {
                    tvDelayHttpsRequest.text = "未刷新"
                } else {
                    if (item.isHttpsRequestSuccess!!) {
                        tvDelayHttpsRequest.text = "正常"
                    } else {
                        tvDelayHttpsRequest.text = "异常"
                    }
                }

                // The row is enabled only when both pings have finished and both status requests
                // returned true. A failed ping stores -1, which is non-null, so httpDelay -1 with
                // both requests true still leaves the row enabled.
                if (null != item.httpDelay && null != item.httpsDelay && item.isHttpRequestSuccess != null && item.isHttpRequestSuccess!! && item.isHttpsRequestSuccess != null && item.isHttpsRequestSuccess!!
                ) {
                    llRoot.isEnabled = true
                    llRoot.alpha = 1f
                } else {
                    llRoot.isEnabled = false
                    llRoot.alpha = 0.5f
                }
                // Refused during any countdown, including the one from checkNet; otherwise it
                // starts a 5 second countdown on the dialog's tvRefresh and re-probes the position
                // captured when this row was bound.
                tvRefresh.setOnClickListener {
                    if (isRefreshing) {
                        ToastUtil.showToast(context, "请等倒计时结束后再试")
                        return@setOnClickListener
                    }
                    countdownRefresh(5)
                    checkPingAndRequest(position)
                }

            }
        }
    }

    abstract fun getFirstEntity(): ChooseApiEntity

    /**
     * Greys out and disables the dialog's tvRefresh, then counts down once per second. With time
     * 5, ticks 0 to 4 show 4, 3, 2, 1, 0, and at 0 the interval is disposed and the button
     * restored. The subscription is kept only in disposable, not in compositeDisposable.
     */
    fun countdownRefresh(time: Int) {
        isRefreshing = true
        findViewById<RoundTextView>(R.id.tvRefresh).delegate.backgroundColor =
            Color.parseColor("#666666")
        findViewById<RoundTextView>(R.id.tvRefresh).isEnabled = false
        findViewById<RoundTextView>(R.id.tvRefresh).text = "$time"
        disposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val tempCount = time - 1 - it
                findViewById<RoundTextView>(R.id.tvRefresh).text = "$tempCount"
                if (tempCount == 0L) {
                    disposable?.dispose()
                    changeRefreshUi()
                }

            }) { t ->
                changeRefreshUi()
                t.printStackTrace()
            }
    }

    /**
     * Returns tvRefresh to its idle state; used when a countdown ends or its interval reports an
     * error.
     */
    private fun changeRefreshUi() {
        isRefreshing = false
        findViewById<RoundTextView>(R.id.tvRefresh).delegate.backgroundColor =
            ContextCompat.getColor(context, CommonManager.normalButtonColor)
        findViewById<RoundTextView>(R.id.tvRefresh).isEnabled = true
        findViewById<RoundTextView>(R.id.tvRefresh).text = "刷新"
    }

    /**
     * 依次检测每条线路，每5秒检测一条
     */
    private fun checkNet() {
        // Seconds until the last host is started: with 3 hosts time is 10, with host 0 checked at
        // once, host 1 at 5 s and host 2 at 10 s.
        val time = (list.size - 1) * 5
        isRefreshing = true
        findViewById<RoundTextView>(R.id.tvRefresh).delegate.backgroundColor =
            Color.parseColor("#666666")
        findViewById<RoundTextView>(R.id.tvRefresh).isEnabled = false
        findViewById<RoundTextView>(R.id.tvRefresh).text = "$time"
        // tempPosition is the next host to probe; host 0 is probed synchronously just below, so
        // the interval starts from 1.
        var tempPosition = 0
        var tempCount = 0
        checkPingAndRequest(tempPosition)
        tempPosition++
        disposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // interval emits 0 after the first second, so the display runs time - 1, time - 2,
                // … and the button is restored when it reaches 0, or at once with one entry
                // (time 0).
                val reTempCunt = time - 1 - it
                findViewById<RoundTextView>(R.id.tvRefresh).text = "$reTempCunt"
                if (reTempCunt <= 0L) {
                    disposable?.dispose()
                    isRefreshing = false
                    findViewById<RoundTextView>(R.id.tvRefresh).delegate.backgroundColor =
                        ContextCompat.getColor(context, CommonManager.normalButtonColor)
                    findViewById<RoundTextView>(R.id.tvRefresh).isEnabled = true
                    findViewById<RoundTextView>(R.id.tvRefresh).text = "刷新"
                }
                // Every fifth tick probes tempPosition. With 3 hosts, tick 4 probes host 1 and
                // tick 9 probes host 2; tick 9 also disposed the interval above, but the probe
                // still runs because it follows the dispose branch in the same call. tempPosition
                // stops at the last index, so it never goes out of range.
                tempCount++
                if (tempCount == 5) {
                    Log.e("5秒到了", "$tempPosition")
                    checkPingAndRequest(tempPosition)
                    if (tempPosition != list.size - 1) {
                        tempPosition++
                    }
                    tempCount = 0
                }


            }) { t ->
                changeRefreshUi()
                t.printStackTrace()
            }
        // Registered so that clearDispose also stops this sequence; disposing it at zero does not
        // remove it from the composite.
        compositeDisposable.add(disposable!!)


    }

    /**
     * Caps the popup at 80% of screen height, for example 1920 px gives 1536.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtil.getScreenHeight(getContext()) * 0.8f).toInt()
    }

    /**
     * Starts all five probes for list[position] at once; their callbacks arrive in any order, but
     * each writes a different field of the entity, so one result never replaces another. position
     * must be a valid index into list.
     */
    fun checkPingAndRequest(position: Int) {
        Log.e("checkPingAndRequest", "$position")
        val itemEntity: ChooseApiEntity = list[position]
        val httpUrl = "http://${itemEntity.url}/biz/android/status.php"
        val httpsUrl = "https://${itemEntity.url}/biz/android/status.php"
        // Same status.php path as the two status requests, with cmd=icon asking for the icon set
        // that convert shows.
        val httpsIconUrl = "https://${itemEntity.url}/biz/android/status.php?cmd=icon"
        //ping一下http端口 //区域检测
        check(itemEntity.url, 80, object : NetUtils.OnPingListener {
            // A successful connect stores its time and reports it to the host with status pass,
            // since ms is never -1 here.
            override fun success(index: Int, ms: Long) {
                itemEntity.httpDelay = ms
                loadApi(
                    itemEntity.url,
                    itemEntity.httpDelay.toString(),
                    itemEntity.httpDelay == null || itemEntity.httpDelay != -1L,
                    "http"
                )
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }

            // A failed or timed-out connect stores -1, which loadApi sends as timeout -1 with
            // status fail.
            override fun fail(index: Int, e: Throwable?) {
                itemEntity.httpDelay = -1
                loadApi(
                    itemEntity.url,
                    itemEntity.httpDelay.toString(),
                    itemEntity.httpDelay == null || itemEntity.httpDelay != -1L,
                    "http"
                )
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }
        })
        //ping一下https端口 //区域检测
        check(itemEntity.url, 443, object : NetUtils.OnPingListener {
            override fun success(index: Int, ms: Long) {
                itemEntity.httpsDelay = ms
                loadApi(
                    itemEntity.url,
                    itemEntity.httpsDelay.toString(),
                    itemEntity.httpsDelay == null || itemEntity.httpsDelay != -1L,
                    "https"
                )
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }

            override fun fail(index: Int, e: Throwable?) {
                itemEntity.httpsDelay = -1
                loadApi(
                    itemEntity.url,
                    itemEntity.httpsDelay.toString(),
                    itemEntity.httpsDelay == null || itemEntity.httpsDelay != -1L,
                    "https"
                )
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }

        })
        //ping一下http请求地址
        getRequest(httpUrl, Boolean::class.java, object : ApiService.OnFinishListener<Boolean>() {
            // The status body is parsed as a Boolean, so a body of true marks the request normal
            // and false marks it abnormal.
            override fun onResp(t: Boolean) {
                itemEntity.isHttpRequestSuccess = t
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }

            // Any failure, including a non-200 code or a parse error, is stored as false, which
            // keeps the row disabled.
            override fun onFail(e: Throwable) {
                itemEntity.isHttpRequestSuccess = false
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }
        })
        //ping一下https地址是否正常
        getRequest(httpsUrl, Boolean::class.java, object : ApiService.OnFinishListener<Boolean>() {
            override fun onResp(t: Boolean) {
                itemEntity.isHttpsRequestSuccess = t
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }

            override fun onFail(t: Throwable?) {
                itemEntity.isHttpsRequestSuccess = false
                adapter.data[position] = itemEntity
                adapter.notifyItemChanged(position)
            }
        })
        //ping一下https图标是否正常
        getRequest(
            httpsIconUrl,
            IconResp::class.java,
            object : ApiService.OnFinishListener<IconResp>() {
                override fun onResp(t: IconResp?) {
                    itemEntity.iconResp = t
                    adapter.data[position] = itemEntity
                    adapter.notifyItemChanged(position)
                }

                // A failed icon request leaves any earlier iconResp and its images unchanged.
                override fun onFail(e: Throwable?) {
                }
            })

    }

    /**
     * Measures TCP connect time to ip:port on an io thread and delivers one result on the main
     * thread; index is always 0. For example, a connect that completes after 85 ms calls
     * success(0, 85).
     */
    fun check(ip: String?, port: Int, onPingListener: NetUtils.OnPingListener) {
        //区域检测
        Log.e("区域检测-ping", "$ip:$port")
        val disposable = Observable.create<Long> { emitter ->
            val socketAddress: SocketAddress =
                InetSocketAddress(ip, port)
            val sock = Socket()
            val start = System.currentTimeMillis()
            try {
                // Socket.connect takes its timeout in milliseconds; a host that does not accept
                // within NetUtils.pingTimeOut throws, which goes to fail.
                sock.connect(socketAddress, NetUtils.pingTimeOut.toInt())
                val delay = System.currentTimeMillis() - start
                sock.close()
                emitter.onNext(delay)
            } catch (e: Exception) {
                emitter.onError(e)
                EnvLogManager.addLog(" ping 失败,,url:$ip:$port,错误信息：${e.message}")

            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onPingListener.success(0, it)
            }) {
                onPingListener.fail(0, it)

            }
        // Tracked so that clearDispose stops the callback from being delivered after a line is
        // chosen or the dialog closes.
        compositeDisposable.add(disposable)
    }


    //区域检测
    private fun <T : Any> getRequest(url: String, clazz: Class<T>, onFinishListener: ApiService.OnFinishListener<T>) {
        // Runs a blocking GET on an io thread with ApiService's client, passing the url through
        // ApiService.appendUrlParams, and parses the body into clazz on success. For example, a
        // 404 reaches onFail with the message "404" and adds a log line.
        Log.e("区域检测-请求", url)
        val disposable = Observable.create<T> { emitter ->
            val request: Request = Request.Builder()
                .url(ApiService.appendUrlParams(url))
                .get()
                .build()
            val call = ApiService.okHttpClient.newCall(request)
            val response: Response
            try {
                response = call.execute()
                val code = response.code()
                // Only 200 counts as success; any other code, other 2xx codes included, becomes an
                // error whose message is the code.
                if (code != 200) {
                    response.close()
                    emitter.onError(Exception("$code"))
                    EnvLogManager.addLog("请求失败,,url:$url,错误信息：$code")
                } else {
                    //setLenient：json格式不规范时也进行解析
                    val body = response.body()?.string()
                    // For the status URLs clazz is Boolean, so a body of true yields onResp(true);
                    // the icon request parses into IconResp.
                    val entity: T = GsonBuilder().setLenient()
                        .create().fromJson(body, clazz)
                    emitter.onNext(entity)
                }
            } catch (e: Exception) {
                emitter.onError(e)
                EnvLogManager.addLog("请求失败,,url:$url,错误信息：${e.message}")
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onFinishListener.onResp(it)
            }) {
                onFinishListener.onFail(it)
            }
        // Added to the composite so that clearDispose drops pending requests along with the pings.
        compositeDisposable.add(disposable)
    }


    /**
     * Reports one probe result for host to new_api.php. For example, a 120 ms http result
     * adds http.timeout=120 and http.status=pass. isOpen is false only for the -1 failure marker.
     */
    fun loadApi(host: String?, ms: String?, isOpen: Boolean, httpOrHttps: String?) {
        val params: MutableList<KeyValueEntity> = java.util.ArrayList()
        // Keys are prefixed with the scheme that was probed, but the report itself always goes to
        // the host over https.
        params.add(KeyValueEntity("$httpOrHttps.timeout", ms))
        params.add(KeyValueEntity("$httpOrHttps.status", if (isOpen) "pass" else "fail"))
        val url =
            UrlUtil.addOrChangeParam("https://" + host + "/biz/android/new_api.php", params)
        // Records the time in 24-hour HH:mm:ss; sb gains one line per report and is not cleared in
        // this class.
        val format = SimpleDateFormat("HH:mm:ss")
        sb.append("当前时间:").append(format.format(Date())).append("***").append("请求url:")
            .append(host).append("***").append("\n")
        // The report is sent with a null listener, so its outcome does not affect the dialog.
        ApiService.getInstance(context).callOtherApi(url, null)
    }

    /**
     * Closing the dialog by any path stops all subscriptions in compositeDisposable and closes the
     * env log.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        clearDispose()
        EnvLogManager.close()
    }

    /**
     * CompositeDisposable.clear disposes everything it holds but keeps the composite usable, so
     * later probes can still be added after this call.
     */
    fun clearDispose() {
        compositeDisposable.clear()
    }
}
