/*
 * Lets the user choose which installed apps go through the proxy and in which mode: every app,
 * only the chosen apps, or every app except the chosen ones. initView creates the adapter and
 * calls getSystemApps. That method scans installed packages on an IO thread, fills the list on the
 * main thread, then calls loadServerApps. loadServerApps fetches the server defaults, may seed
 * preferences, marks chosen apps, calls initRadio and rebuilds the list. The radios and the
 * "proxy_apps" and "by_pass" preferences mirror each other: rbWhole means proxy_apps is false, and
 * rbDetour or rbCustomize means by_pass is true or false.
 */
package com.lordebex.app.lordebex.proxyApp

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton

import com.lordebex.app.R
import com.lordebex.app.databinding.ActivityProxyAppBinding
import com.lordebex.app.lordebex.base.mvp.MvpActivity
import com.lordebex.app.lordebex.base.mvp.MvpPresenter
import com.lxj.xpopup.core.BasePopupView
import com.wp.commonlib.dialog.DialogHelper
import com.wp.commonlib.dialog.LoadingDialog
import com.wp.commonlib.enums.PersonEnum
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.ProxyDefaultResp
import com.wp.commonlib.utils.PreferenceHelper
import com.wp.commonlib.utils.ToastUtil
import com.wp.commonlib.utils.UserManager

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProxyAppActivity : MvpActivity<MvpPresenter<*>, ActivityProxyAppBinding>() {
    /**
     * The last radio the user was allowed to pick. A refused rbWhole click checks it again.
     */
    var curRadio: RadioButton? = null
    private lateinit var adapter: ProxyAppAdapter
    /**
     * Installed apps that can reach the network. The background scan replaces it with a sorted
     * copy, and loadServerApps merges it in when appshow is "3".
     */
    var systemApp: ArrayList<ProxyInfo> = ArrayList()
    /**
     * Server permission and toast texts for the whole mode. It stays null until the first server
     * response, so rbWhole clicks before then are not checked.
     */
    var globalBean: ProxyDefaultResp.SelectGlobalBean? = null
    var disposable: Disposable? = null
    var loading: BasePopupView? = null
    private fun getSystemApps() {
        // The radios stay off until the scan delivers its result, because their listeners only
        // make sense once the list exists.
        binding.rbWhole.isEnabled = false
        binding.rbDetour.isEnabled = false
        binding.rbCustomize.isEnabled = false
        loading = LoadingDialog.showLoading(this)
        val packageManager = packageManager

        // GET_PERMISSIONS is needed so requestedPermissions is filled in for the INTERNET check
        // below.
        val installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        disposable =
            Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<ArrayList<ProxyInfo>> ->
                systemApp.clear()
                for (installedPackage in installedPackages) {
                    val packageName = installedPackage.packageName
                    // Leaves this app itself out of the list.
                    if (packageName == application.packageName) {
                        continue
                    }
                    val applicationInfo = installedPackage.applicationInfo
                    val requestedPermissions = installedPackage.requestedPermissions
                    // Keeps the "android" system package in every case, and any package that
                    // declares INTERNET. Other apps cannot use the network, so routing them is
                    // pointless.
                    if (packageName == "android" || requestedPermissions != null && requestedPermissions.contains(
                            Manifest.permission.INTERNET
                        )
                    ) {
                        // The last field is the app uid as a string. Server-built entries leave it
                        // null.
                        val pi = ProxyInfo(
                            packageName,
                            applicationInfo.loadIcon(packageManager),
                            applicationInfo.loadLabel(packageManager).toString(),
                            installedPackage.applicationInfo.uid.toString()
                        )
                        systemApp.add(pi)
                    }
                }
                // Chosen apps sort first, because the negated flag puts false before true, then
                // apps sort by label. Example: chosen "B" has the key (false, "B") and unchosen
                // "A" has (true, "A"), so B comes first.
                systemApp = ArrayList(systemApp.sortedWith { o1, o2 ->
                    compareValuesBy(
                        o1, o2,
                        { !ProxyAppAdapter.isChoosedApp(it.packageName) },
                        { it.label })
                })
                // Emits once and never completes. The subscriber below does all the follow-up
                // work.
                emitter.onNext(systemApp)
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({ it: ArrayList<ProxyInfo> ->
                    adapter.setNewData(it)
                    // Switches the radios back on now that the adapter holds data.
                    binding.rbWhole.isEnabled = true
                    binding.rbDetour.isEnabled = true
                    binding.rbCustomize.isEnabled = true
                    // The server list is fetched only after the local scan, so appshow "3" has
                    // systemApp to merge.
                    loadServerApps()
                }, { throwable: Throwable ->
                    LoadingDialog.hideLoading(loading)
                    ToastUtil.showCenterToast(this@ProxyAppActivity, throwable.message)
                })
    }


    private fun loadServerApps() {
        // Cancels requests still pending for this activity, so repeated radio clicks do not let
        // older responses land after newer ones.
        ApiService.disposeAll(this)
        apiService.getProxyDefaultList(object : ApiService.OnFinishListener<ProxyDefaultResp>() {
            override fun onFail(t: Throwable) {
                super.onFail(t)
                LoadingDialog.hideLoading(loading)
            }

            override fun onResp(proxyDefaultResp: ProxyDefaultResp) {
                globalBean = proxyDefaultResp.select_global
                val appshow = proxyDefaultResp.appshow.appshow
                val appmode = proxyDefaultResp.appmode.appmode
                // The server's appmode applies only while user_do_proxy is unset. Each successful
                // response sets it, so it seeds the mode once. "1" means whole, "2" means
                // customize and "3" means detour. Other values leave the preferences unchanged.
                if (!PreferenceHelper.readBoolean("user_do_proxy") && appmode != null) {
                    when (appmode) {
                        "1" -> PreferenceHelper.write("proxy_apps", false)
                        "2" -> {
                            PreferenceHelper.write("proxy_apps", true)
                            PreferenceHelper.write("by_pass", false)
                        }
                        "3" -> {
                            PreferenceHelper.write("proxy_apps", true)
                            PreferenceHelper.write("by_pass", true)
                        }
                    }
                }
                // Server-built entries take their icon and name from the response and carry no
                // uid.
                adapter.setServerAppList(proxyDefaultResp.applist)
                var serverApps =
                    ArrayList(proxyDefaultResp.applist.map {
                        ProxyInfo(
                            it.packageName,
                            it.appicon,
                            it.appname,
                            null
                        )
                    })
                // Server apps with isopen "true" are marked chosen before any sort, so they rise
                // to the top.
                ProxyAppAdapter.changeChoosedApps(true, *proxyDefaultResp.applist
                    .filter { "true" == it.isopen }
                    .map { it.packageName }
                    .toTypedArray())
                // Runs on every successful response. It reads the preferences written just above
                // and attaches the radio listeners again.
                initRadio()
                // "1" shows only server apps and "2" re-sorts whatever the adapter already holds.
                // Any other value leaves the scanned list as it is.
                when (appshow) {
                    "1" -> {
                        adapter.setNewData(serverApps)
                    }
                    "2" -> {
                        val sortChoosedApps =
                            adapter.data.sortedWith { o1, o2 ->
                                compareValuesBy(
                                    o1, o2,
                                    { !ProxyAppAdapter.isChoosedApp(it.packageName) },
                                    { it.label })
                            }
                        adapter.setNewInstance(sortChoosedApps.toMutableList())
                    }
                    "3" -> {
                        serverApps.addAll(systemApp)
                        // distinctBy keeps the first copy, so the server entry wins. A package
                        // that is both installed and on the server list shows the server icon and
                        // a null uid.
                        serverApps = ArrayList(serverApps.distinctBy { it.packageName }) //去重
                        val sortedApps = serverApps.sortedWith { proxyInfo, t1 ->
                            compareValuesBy(
                                proxyInfo,
                                t1,
                                { !ProxyAppAdapter.isChoosedApp(it.packageName) },
                                { it.label })
                        }
                        adapter.setNewInstance(sortedApps.toMutableList())
                    }
                }
                // Marks the server mode as applied, so later responses no longer override the
                // user's choice.
                PreferenceHelper.write("user_do_proxy", true)
                LoadingDialog.hideLoading(loading)
            }
        })
    }

    /**
     * Turns the stored preferences into a radio state. proxy_apps false selects rbWhole. Otherwise
     * by_pass true selects rbDetour and false selects rbCustomize. For those two modes the
     * explanatory dialog appears after every server response.
     */
    private fun initRadio() {
        val proxy_apps = PreferenceHelper.readBoolean("proxy_apps")
        val proxy_mode = PreferenceHelper.readBoolean("by_pass")
        if (proxy_apps) {
            curRadio = if (proxy_mode) {
                binding.rbDetour
            } else {
                binding.rbCustomize
            }
            binding.rbCustomize.isChecked = !proxy_mode
            binding.rbDetour.isChecked = proxy_mode
            if (binding.rbCustomize.isChecked) {
                showProxyDialog(2)
            }
            if (binding.rbDetour.isChecked) {
                showProxyDialog(3)
            }
            if (!proxy_mode) {
                adapter.setCurIndividual("individual_use")
            } else {
                adapter.setCurIndividual("individual_not_use")
            }
        } else {
            curRadio = binding.rbWhole
            binding.rbWhole.isChecked = true
            adapter.setProxyAll(!proxy_apps)
        }

        // A click fires after the checked-change listener below has already written by_pass. The
        // reload therefore sees the new mode.
        binding.rbCustomize.setOnClickListener { v: View ->
            loadServerApps()
        }

        binding.rbDetour.setOnClickListener { v: View ->
            loadServerApps()
        }
        // If the server forbids the whole mode, the previous radio is checked again and rbWhole is
        // unchecked. Unchecking rbWhole fires its change listener, which writes proxy_apps back to
        // true. Then the refusal text is shown.
        binding.rbWhole.setOnClickListener { v: View ->
            if (binding.rbWhole.isChecked) {
                if (null != globalBean) {
                    if (!globalBean!!.isSelect_global) {
                        curRadio?.isChecked = true
                        binding.rbWhole.isChecked = false
                        ToastUtil.showToast(this@ProxyAppActivity, globalBean!!.select_global_false_msg)
                        return@setOnClickListener
                    }
                    ToastUtil.showToast(this@ProxyAppActivity, globalBean!!.select_global_true_msg)
                }
            }
            showProxyDialog(1)
            loadServerApps()
            curRadio = binding.rbWhole
        }

        // Being checked stores by_pass false and switches the adapter to the "use" variant. Being
        // unchecked stores by_pass true.
        binding.rbCustomize.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            Log.e("xxx", "rbCustomize")
            PreferenceHelper.write("by_pass", !isChecked)
            if (isChecked) {
                adapter.setCurIndividual("individual_use")
                curRadio = binding.rbCustomize
            } else {
                adapter.setCurIndividual("individual_not_use")
            }
        }


        // This mirrors rbCustomize: being checked means bypass, so by_pass is set to true.
        binding.rbDetour.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            PreferenceHelper.write("by_pass", isChecked)
            if (!isChecked) {
                adapter.setCurIndividual("individual_use")
            } else {
                adapter.setCurIndividual("individual_not_use")
                curRadio = binding.rbDetour
            }
        }

        // The whole mode means no per-app list, so proxy_apps stores the inverse of the checked
        // state.
        binding.rbWhole.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            adapter.setProxyAll(isChecked)
            PreferenceHelper.write("proxy_apps", !isChecked)
        }
    }

    /**
     * Index 1, 2 or 3 matches whole, customize or detour, the same numbering as the server's
     * appmode. Any other index shows empty text.
     */
    private fun showProxyDialog(index: Int) {
        DialogHelper.showConfirmDialog(
            this,
            when (index) {
                1 -> {
                    "已选择全局模式\n\n全部应用将会通过本软件提供的网络上网\n" +
                            "需要在线路页面选择直连模式或中转模式\n" +
                            "如果选择智能模式不能保证全部应用生效"
                }
                2 -> {
                    "已选择自定模式\n\n已选应用将会通过本软件提供的网络上网\n" +
                            "需要在线路页面选择直连模式或中转模式\n" +
                            "如果选择智能模式不能保证已选应用生效"
                }
                3 -> {
                    "已选择绕行模式\n\n已选应用不会通过本软件提供的网络上网"
                }
                else -> ""
            }, "确定"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the background scan so its subscriber does not touch views after the activity is
        // gone.
        disposable?.dispose()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_proxy_app
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        setTitle(title)
        adapter = ProxyAppAdapter()
        binding.listInstallApps.setAdapter(adapter)
        UserManager.addPersonCount(PersonEnum.App)
        // Starts the scan, which then triggers the server load.
        getSystemApps()
    }

    override fun needScrollView(): Boolean {
        return false
    }
}
