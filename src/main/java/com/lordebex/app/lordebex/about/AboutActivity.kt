/*
 * Builds the about screen: version text, underlined links that open web pages, share and update
 * actions handed to AboutPresenter, and a record line loaded through ApiService. initView sets up
 * the views, then creates and starts the presenter. The activity implements AboutView, whose
 * setVersion and setShare fill in the version labels and start a text share. A link click first
 * waits for apiService.checkApi to answer, then maps the clicked view's id to a title and URL and
 * opens WebViewActivity. Every activity result is passed on to UpdateManager.
 */
package com.lordebex.app.lordebex.about

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.lordebex.app.BuildConfig
import com.lordebex.app.R
import com.lordebex.app.databinding.ActivityAboutBinding
import com.lordebex.app.lordebex.YoukuPersonInfoActivity
import com.lordebex.app.lordebex.base.mvp.MvpActivity
import com.lordebex.app.lordebex.utils.ShareUtil
import com.lordebex.app.lordebex.utils.UpdateManager
import com.lordebex.app.lordebex.web.WebViewActivity
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.http.api.Url
import com.wp.commonlib.log.EnvLogActivity
import com.wp.commonlib.resp.NoChooseLineResp
import com.wp.commonlib.resp.ShareResp
import com.wp.commonlib.utils.FocusViewManager
import com.wp.person.PersonManager

class AboutActivity : MvpActivity<AboutPresenter, ActivityAboutBinding>(), AboutView {

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    @SuppressLint("SetTextI18n")
    override fun setVersion(version: String) {
        binding.tvVersion.text = version
        binding.tvVersion2.text = "当前版本：$version"
    }

    override fun toWebView(view: View) {
        apiService.checkApi(object : ApiService.OnLoadApiResp() {
            override fun onResp() {
                var title: String? = null
                var url: String? = null
                // An id not matched below leaves title and url null, and WebViewActivity is still
                // started with those nulls.
                when (view.id) {
                    R.id.tv_main -> {
                        title = "官方网站"
                        url = Url.api.MAIN
                    }
                    R.id.tv_privacy -> {
                        title = "隐私政策"
                        url = Url.api.PRIVACY
                    }
                    R.id.tv_agreement -> {
                        title = "用户协议"
                        url = Url.api.RULE
                    }
                    R.id.rl_privacy_sdk -> {
                        title = "隐私政策"
                        // Uses the same privacy address as tv_privacy, with an
                        // sdk=explicitly_declared parameter added to the end.
                        url = "${Url.api.PRIVACY}&sdk=explicitly_declared"
                    }
                    R.id.rl_help -> {
                        title = "帮助"
                        url = Url.api.HELP
                    }
                    R.id.rl_service -> {
                        title = "客服"
                        url = Url.api.SERVICE
                    }
                }
                WebViewActivity.startSelf(this@AboutActivity, url, title)
            }
        })
    }

    override fun share(view: View) {
        // presenter!! throws if this runs before initView has set the presenter.
        presenter!!.getShare()
    }

    override fun checkUpdate(view: View) {
        presenter!!.checkUpdate()
    }

    override fun setShare(resp: List<ShareResp>) {
        // Only the first share entry's url is shared; an empty list throws
        // IndexOutOfBoundsException.
        ShareUtil.shareTxt(this, resp[0].url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each result to UpdateManager as well, so an update flow that UpdateManager starts
        // from this activity gets its answer.
        UpdateManager.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun initView() {
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline and keeps the flags the paint already
        // had; the next three lines do the same for the other links.
        binding.tvMain.paint.flags = binding.tvMain.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paint.flags = binding.tvPrivacy.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvAgreement.paint.flags = binding.tvAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvLog.paint.flags = binding.tvLog.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        title = "关于"
        // This is the presenter that share and checkUpdate later reach through presenter!!.
        setPresenter(AboutPresenter(this))!!.start()

        binding.textView.text = BuildConfig.RUNTIME
        FocusViewManager.setFocusWithLineBg(
            binding.rlCheck,
            binding.rlHelp,
            binding.rlService,
            binding.rlShare,
            binding.tvMain,
            binding.tvAgreement,
            binding.tvPrivacy
        )
        // Pressing up from mIcon moves focus to the agreement link.
        mIcon.nextFocusUpId = R.id.tv_agreement
        ApiService.getInstance(this)!!.getNoChooseLine(object :
            ApiService.OnFinishListener<NoChooseLineResp?>() {
            @SuppressLint("SetTextI18n")
            override fun onResp(t: NoChooseLineResp?) {
                // If the response is null, the text is set to null, and the TextView shows
                // nothing.
                binding.tvRecord.text = t?.app_record
            }
        })

        binding.tvLog.setOnClickListener {
            startActivity(Intent(this, EnvLogActivity::class.java))
        }
        binding.rlPerson.setOnClickListener {
            // Opens the personal-info flow with YoukuPersonInfoActivity as the screen to show.
            PersonManager.toPerson(this, YoukuPersonInfoActivity::class.java)
        }
    }
}
