/*
 * Loads the line list when the presenter starts and shows a loading dialog on the current top
 * activity while the request runs. On success the view receives the list, and on failure it
 * receives the error. The dialog is hidden in both cases after the view has been updated.
 */
package com.lordebex.app.lordebex.line

import com.lordebex.app.lordebex.base.mvp.MvpPresenter
import com.wp.commonlib.dialog.LoadingDialog
import com.wp.commonlib.utils.AppManager

class LinePresenter(v: LineView) : MvpPresenter<LineView>(v) {

    override fun start() {
        super.start()

        val topActivity = AppManager.getInstance().topActivity
        val loading = LoadingDialog.showLoading(topActivity)

        LineManager.getLine(
            apiService,
            object : LineManager.OnGetLineListener {
                override fun onSuccess(list: ArrayList<LProfile>) {
                    view.setData(list)
                    LoadingDialog.hideLoading(loading)
                }

                override fun onFail(t: Throwable?) {
                    view.onLoadFail(t)
                    LoadingDialog.hideLoading(loading)
                }
            })
    }

}
