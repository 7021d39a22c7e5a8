/*
 * Shows a centered popup that lists the network lines from a NoChooseLineResp, pings each line's
 * host and port, and lets the user pick one. onCreate fills the adapter with resp.netlist and then
 * starts NetUtils.ping. Each per-position callback writes the delay into resp.netlist at that
 * index, refreshes that row, and reports the result through loadApi as a background GET. Rows with
 * a null delay show as timed out and are disabled. Tapping an enabled row, or a Button directly
 * under llRoot, dismisses the popup and passes a string to the listener.
 */
package com.wp.commonlib.dialog

import android.content.Context
import android.util.Log
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.flyco.roundview.RoundTextView
import com.pridavio.baserecyclerview.BaseAdapter
import com.pridavio.baserecyclerview.LMyRecyclerView
import com.wp.commonlib.CommonManager
import com.wp.commonlib.R
import com.wp.commonlib.databinding.ItemChooseNetEnvBinding
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.resp.KeyValueEntity
import com.wp.commonlib.resp.Netlist
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.resp.PingEntity
import com.wp.commonlib.utils.FocusViewManager
import com.wp.commonlib.utils.NetUtils
import com.wp.commonlib.utils.PreferenceHelper
import com.wp.commonlib.utils.ScreenUtil
import com.wp.commonlib.utils.UrlUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection
import java.net.URL

/**
 * The listener gets the chosen line's selectlineparm from a row tap, or a Button's tag text.
 */
class LineCheckNetworkDialog(context: Context,var resp:NoChooseLineResp,var listener: OnChooseNetListener) : BaseCenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_api
    }

    /**
     * Called after dismiss has been started, once per tap.
     */
    interface OnChooseNetListener{
        fun onChooseNet(info:String?)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RoundTextView>(R.id.tv_type).delegate.run {
            backgroundColor = ContextCompat.getColor(context, CommonManager.normalButtonColor)
        }


        // With no item animator, each notifyItemChanged from the ping callbacks redraws the row in
        // place.
        findViewById<LMyRecyclerView>(R.id.listAPis).itemAnimator = null

        findViewById<TextView>(R.id.tvTitle).text = "请选择可用网络环境"
        findViewById<TextView>(R.id.tvHint).text = "无可用请返回切换云商"
        findViewById<TextView>(R.id.tvHint2).text = "向上滑动查看更多环境"
        var adapter = ChooseNetEnvAdapter()
        findViewById<LMyRecyclerView>(R.id.listAPis).setAdapter(adapter)
        findViewById<LMyRecyclerView>(R.id.listAPis).setOnKeyListener(BackPressListener())
        adapter.setNewData(this.resp.netlist as MutableList<Netlist>?)
        // The ping entities are mapped from netlist in order, so the position handed back to
        // success or fail indexes resp.netlist directly.
        NetUtils.ping(this.resp.netlist?.map {
            PingEntity(it.selectlinehost,it.getPort())
        }, object :NetUtils.OnPingListener{
            // For example, a 35 ms reply at position 2 sets netlist[2].delay to 35, redraws row 2,
            // and reports timeout=35 with status pass.
            override fun success(position: Int, ms: Long) {
                this@LineCheckNetworkDialog.resp.netlist?.get(position)?.delay = ms
                adapter.notifyItemChanged(position)
                loadApi(this@LineCheckNetworkDialog.resp.netlist?.get(position)?.selectlinename,ms.toString(),true)

            }

            // A null delay is what the adapter shows as timed out and unselectable, and the report
            // sends an empty timeout with status fail.
            override fun fail(position: Int, e: Throwable) {
                this@LineCheckNetworkDialog.resp.netlist?.get(position)?.delay = null
                adapter.notifyItemChanged(position)
                loadApi(this@LineCheckNetworkDialog.resp.netlist?.get(position)?.selectlinename,"",false)
            }

        },false)


        // Each direct Button child of llRoot is also a choice: it dismisses the popup, passes its
        // tag as text, and gets focus handling from FocusViewManager.
        findViewById<LinearLayout>(R.id.llRoot).run {
            for (index in 0..childCount) {
                val child = getChildAt(index)
                if (child is Button) {
                    child.setOnClickListener {
                        dismiss()
                        listener.onChooseNet(it.tag.toString())
                    }
                    FocusViewManager.setFocus(child)
                }
            }
        }
    }

    /**
     * Adds network, timeout and status parameters to the status URL through UrlUtil, appends the
     * stored net_cloud string unchanged, and sends the request without reporting anything back to
     * the dialog.
     */
    private fun loadApi(name: String?, delay: String, linkstate: Boolean) {
        var request = ArrayList<KeyValueEntity>().apply {
            add(KeyValueEntity("network",name))
            add(KeyValueEntity("timeout",delay))
            add(KeyValueEntity("status",if(linkstate) "pass" else "fail"))
        }
        var url = UrlUtil.addOrChangeParam(Url.api.STATE,request)
        var param = PreferenceHelper.readString("net_cloud", "")
        // The observable never emits; subscribing only runs the request on an IO thread, where the
        // response code is logged.
        Observable.create(ObservableOnSubscribe<Any> {
            var url = URL(url+param)
            val conn = url.openConnection() as HttpURLConnection
            conn.setRequestProperty("Content-type", "application/json;charset=UTF-8")
            conn.requestMethod = "GET";
            conn.connectTimeout = 10000;
            conn.readTimeout = 10000;
            conn.doOutput = false;// 不输出：为 true 时 GET 会被改为 POST
            conn.doInput = true;
            conn.connect()
            Log.e("state",conn.responseCode.toString())
            conn.disconnect()
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

    }

    /**
     * For example, a 1920-pixel-tall screen caps the popup at 1536 pixels.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtil.getScreenHeight(context)*0.8f).toInt()
    }

    /**
     * Ping cleanup runs only once the popup has fully dismissed.
     */
    override fun doAfterDismiss() {
        super.doAfterDismiss()
        NetUtils.clearPing()
    }

    /**
     * The adapter is inner so that rows can call dismiss and reach listener.
     */
    inner class ChooseNetEnvAdapter() : BaseAdapter<Netlist, ItemChooseNetEnvBinding>(R.layout.item_choose_net_env) {
        override fun convert(binding: ItemChooseNetEnvBinding, position: Int, item: Netlist) {
            binding.run {
                tvName.text = item.selectlinename
                llRoot.delegate.run {
                    backgroundColor = ContextCompat.getColor(context, CommonManager.normalButtonColor)
                }
                root?.apply {
                    FocusViewManager.setFocus(this)

                    // A null delay, as set by a failed ping, makes the row read as timed out and
                    // disables it at half opacity. Any number re-enables it at full opacity.
                    if (item.delay==null) {
                        tvDelay.text = "延时:超时"
                    }else {
                        tvDelay.text = "延时:${item.delay}ms"
                    }

                    if (item?.delay==null) {
                        isEnabled = false
                        llRoot.alpha = 0.5f
                    }else {
                        isEnabled = true
                        llRoot.alpha = 1.0f
                    }

                    // The listener is set on every row, but a disabled row does not receive clicks
                    // because isEnabled is false.
                    setOnClickListener {
                        dismiss()
                        listener.onChooseNet(item.selectlineparm)
                    }
                }


            }

        }
    }
}
