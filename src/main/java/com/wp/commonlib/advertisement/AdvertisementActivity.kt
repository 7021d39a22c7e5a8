/*
 * Shows a fullscreen ad before moving on to UmengIintActivity. onCreate fetches push info through
 * ApiService and stores it in UserManager.pushInfo. It then either builds the ad screen in initAd
 * or hands off to UserManager.skip, and a failed request goes straight to toMain. initAd loads the
 * image, wires the skip label and the image click, and starts a one-second countdown. The
 * countdown's Disposable is kept in the disposable field so that toMain and onDestroy can stop it.
 */
package com.wp.commonlib.advertisement

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.dranetor.fifa.advertisement.GlideManager
import com.flyco.roundview.RoundTextView
import com.wp.commonlib.R
import com.wp.commonlib.http.ApiService
import com.wp.commonlib.resp.PushResp
import com.wp.commonlib.umengInit.UmengIintActivity
import com.wp.commonlib.utils.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class AdvertisementActivity : AppCompatActivity() {
    /**
     * Holds the countdown subscription. initAd sets it, and it is disposed by toMain, by onDestroy
     * and by the countdown itself when it reaches zero.
     */
    var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advertisement)
        ApiService.getInstance(this)?.getPush(object :ApiService.OnFinishListener<PushResp>(){
            override fun onResp(t: PushResp) {
                // initAd reads the response back from UserManager.pushInfo, so it must be stored
                // before initAd runs.
                UserManager.pushInfo = t
                if(UserManager.canGoFullscreenAdvertisement()){
                    initAd()
                }else{
                    UserManager.skip(this@AdvertisementActivity)
                }

            }

            // A failed request shows no ad and moves straight on to the next screen.
            override fun onFail(t: Throwable) {
                toMain()
            }


        })
    }

    private fun initAd() {
        val res = UserManager.pushInfo
        if(res==null){
            UserManager.skip(this)
            return
        }
        // Runs on the main thread because the block touches views. Any exception thrown inside,
        // including the timeout after 30000 ms, is caught below and leads to toMain.
        GlobalScope.launch(Dispatchers.Main) {   // context of the main thread
            try {
                withTimeout(30000L){
                        // If fullscreen_ad is null, this throws inside the try, and the catch
                        // block moves on to the next screen.
                        val fullscreen_ad = res.fullscreen_ad!!
                        GlideManager.loadImage(this@AdvertisementActivity, fullscreen_ad.images, findViewById<ImageView>(R.id.img))
                        findViewById<RelativeLayout>(R.id.rlPb).visibility = View.GONE
                    // Tapping the countdown label leaves before the countdown ends.
                    findViewById<RoundTextView>(R.id.tvTime).setOnClickListener { toMain() }
                    findViewById<ImageView>(R.id.img)
                        .setOnClickListener { UserManager.goSystemWeb(this@AdvertisementActivity, fullscreen_ad.url) }
                        findViewById<RoundTextView>(R.id.tvTime).setText(fullscreen_ad.ad_countdown.toString() + " 跳过")
                        // interval emits 0, 1, 2 and so on, one value per second on an io thread.
                        // observeOn brings each tick back to the main thread so the label can be
                        // updated.
                        disposable =
                            Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    // Counts down from ad_countdown - 1, since the label already
                                    // shows ad_countdown and the first tick comes after one
                                    // second. For ad_countdown 5 the ticks show 4, 3, 2, 1 and
                                    // leave at 0. If ad_countdown is 0 or less, the first tick
                                    // leaves.
                                    val secondsLeft: Long = fullscreen_ad.ad_countdown - 1 - it
                                    if (secondsLeft <= 0L) {
                                        disposable?.dispose()
                                        toMain()
                                    }
                                    findViewById<RoundTextView>(R.id.tvTime).text =
                                        secondsLeft.toString() + " 跳过"
                                }
                }
            } catch (e: Exception) {
                Log.e("e", "超时了")
                e.printStackTrace()
                toMain()
            }

        }

    }

    /**
     * Disposes the countdown so it cannot call toMain again. It then starts UmengIintActivity,
     * passing on the "class" extra this activity was started with.
     */
    internal fun  toMain(){

        finish()
        disposable?.dispose()

        val nextIntent = Intent(this, UmengIintActivity::class.java)
        nextIntent.putExtra("class", intent.getSerializableExtra("class"))
        startActivity(nextIntent)
        finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        // A countdown still running would start the next screen after the user left this one.
        disposable?.dispose()
    }

}
