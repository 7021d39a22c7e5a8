/*
 * Routes the result of an account check back into MainActivity. Each callback first logs the
 * outcome and dismisses the optional loading popup. An expired account puts the shown state to
 * Stopped and opens a prompt whose first button leads to recharge. A valid account opens line
 * selection, and a missing login falls back to showNoChooseLine with the response given at
 * construction. Server and HTTP errors show the error message as a toast and then call showRePet.
 */
package com.lordebex.app

import com.lordebex.app.lordebex.line.LineActivity
import com.lordebex.app.lordebex.utils.DialogHelper
import com.pridavio.shadowsocks.core.bg.BaseService
import com.lxj.xpopup.core.BasePopupView
import com.wp.commonlib.resp.LoginResp
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.utils.BaseAccountChecker
import com.wp.commonlib.utils.ToastUtil

class AccountCheckHandler(private val activity: MainActivity,
                                 private val loading: BasePopupView?,
                                 private val resp: NoChooseLineResp) : BaseAccountChecker.OnCheckAccountHandler {
    override fun onAccountExpire(loginResp: LoginResp) {
        activity.showLog("checkAccount: 账号到期")
        loading?.dismiss()
        // The empty string is passed along with Stopped so the displayed state is reset before the
        // prompt appears.
        activity.updateState("", BaseService.State.Stopped)
        val helper = DialogHelper.getInstance()
        helper.loadDialog(activity, 2, "提示", activity.stateResp.selectinfo, "充值", "", "", "")
        // Only the first button is wired. It calls toRecharge and then dismisses the same helper
        // instance that loadDialog filled.
        helper.setOnBtn1ClickListener {
            activity.toRecharge()
            helper.dismiss()
        }
        helper.show()
    }

    override fun valid() {
        activity.showLog("checkAccount: 账号有效,请选择线路")
        loading?.dismiss()
        LineActivity.startUs(activity)
    }


    override fun noLogin(msg: String?) {
        activity.showLog("checkAccount: 账号未登录:$msg")
        loading?.dismiss()
        activity.showNoChooseLine(resp)
    }

    override fun onServerError(throwable: Throwable) {
        activity.showLog("checkAccount: 服务器错误:${throwable.message}")
        loading?.dismiss()
        ToastUtil.showToast(activity, throwable.message)
        activity.showRePet()
    }

    override fun onHttpError(throwable: Throwable) {
        activity.showLog("checkAccount: http错误:${throwable.message}")
        loading?.dismiss()
        ToastUtil.showToast(activity, throwable.message)
        activity.showRePet()
    }
}
