/*
 * Lets the user pick a cloud line and then a network environment, saving each choice to
 * preferences before notifying the caller. chooseEnvAndCloud loads the line list and shows
 * ChooseCloudDialog. It stores the chosen idc_parm under NET_CLOUD and reloads the list. It then
 * shows LineCheckNetworkDialog, whose choice goes under NET_ENV before handler.onChoose(). One
 * loading dialog is reused: it is dismissed once each popup appears and shown again during the
 * second request. Request failures only close it.
 */
package com.wp.commonlib.utils

import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.wp.commonlib.dialog.ChooseCloudDialog
import com.wp.commonlib.dialog.LineCheckNetworkDialog
import com.wp.commonlib.dialog.LoadingDialog
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.utils.Constants.NET_CLOUD
import com.wp.commonlib.utils.Constants.NET_ENV

object EnvManager {

    fun chooseEnvAndCloud(act:FragmentActivity,handler: OnChooseEnvHandler){
        val dialog = LoadingDialog.showLoading(act)
        ApiService.getInstance(act).getNoChooseLine(object :
            ApiService.OnFinishListener<NoChooseLineResp>() {
            override fun onResp(t: NoChooseLineResp) {
                val idc = t.idc
                // A null or empty idc list closes the loading dialog, shows a toast and never calls
                // the handler.
                if (idc.isNullOrEmpty()){
                    dialog?.dismiss()
                    ToastUtil.showToast(act,"数据加载失败,请稍后再试")
                }else{
                    // position indexes the idc list from the first response. The loading dialog is
                    // dismissed as soon as this popup is shown, so no spinner is visible while the
                    // user chooses.
                    XPopup.Builder(act).asCustom(ChooseCloudDialog(act, idc, OnSelectListener { position, text ->
                        val idcParm = idc[position].idc_parm
                        PreferenceHelper.write(
                            NET_CLOUD,
                            idcParm
                        )
                        // Reopens the same loading dialog for the second request, which starts
                        // only after NET_CLOUD has been saved.
                        dialog?.show()
                        ApiService.getInstance(act).getNoChooseLine(object :
                            ApiService.OnFinishListener<NoChooseLineResp>() {
                            override fun onResp(t: NoChooseLineResp) {
                                XPopup.Builder(act).asCustom(LineCheckNetworkDialog(act, t, object :
                                    LineCheckNetworkDialog.OnChooseNetListener {
                                    override fun onChooseNet(info: String?) {
                                        PreferenceHelper.write(
                                            NET_ENV,
                                            info
                                        )
                                        // NET_ENV is written before onChoose, so the handler can
                                        // already read the chosen environment.
                                        handler.onChoose()
                                    }
                                })).show()
                                dialog?.dismiss()
                            }

                            // On this failure NET_CLOUD stays written, but NET_ENV is not set and
                            // the handler is never called.
                            override fun onFail(t: Throwable) {
                                super.onFail(t)
                                dialog?.dismiss()

                            }
                        })
                    })).show()
                    dialog?.dismiss()

                }
            }

            override fun onFail(t: Throwable) {
                super.onFail(t)
                dialog?.dismiss()

            }
        })
    }


    interface OnChooseEnvHandler {
        fun onChoose()
    }

}
