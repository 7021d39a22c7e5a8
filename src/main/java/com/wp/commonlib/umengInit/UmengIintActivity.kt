/*
 * Shows a progress screen while UmengManager initialization runs, then opens the activity whose
 * Class arrived in the "class" extra and closes itself. On API 21 and above the spinner is tinted
 * with CommonManager.colorPrimary. Success and failure both go to skip(), so the next screen opens
 * whether or not initialization worked.
 */
package com.wp.commonlib.umengInit

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.wp.commonlib.CommonManager
import com.wp.commonlib.R
import com.wp.commonlib.utils.OnUmengInitListener
import com.wp.commonlib.utils.UmengManager

class UmengIintActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_umenginit)
        val primary = CommonManager.colorPrimary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<ProgressBar>(R.id.pb).indeterminateTintList = ColorStateList.valueOf(
                ContextCompat.getColor(this, primary)
            )
        }
        UmengManager.initUmeng(this@UmengIintActivity, object : OnUmengInitListener {
            override fun onSuccess() {
                Log.e("xxx", Thread.currentThread().toString())
                skip()
            }

            override fun onFail() {
                skip()
            }

        })
    }

    /**
     * The launching intent must carry a Class under "class". If it is missing or is some other
     * type, the cast throws. finish() takes this screen off the back stack.
     */
    private fun skip() {
        Log.e("555",intent.getSerializableExtra("class").toString())
        startActivity(
            Intent(
                this, intent.getSerializableExtra("class") as Class<*>
            )
        )
        finish()
    }

}
