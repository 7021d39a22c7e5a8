/*
 * Shows the account name passed in the "name" extra and, from the home button, returns to
 * MainActivity and closes this screen.
 */
package com.lordebex.app.lordebex.register_success

import android.content.Intent
import com.lordebex.app.MainActivity
import com.lordebex.app.R
import com.lordebex.app.databinding.ActivityRegiestSuccessBinding
import com.lordebex.app.lordebex.base.activity.MyActionBarActivity

/**
 * Shows the registered account name (extra "name"); the button returns to the home screen.
 */
class RegisterSuccessActivity : MyActionBarActivity<ActivityRegiestSuccessBinding>() {
    override fun initView() {
        setTitle("注册成功")
        // getStringExtra gives null when the extra is absent, and the name view is then left
        // empty.
        binding.tvName.text = intent.getStringExtra("name")
        binding.tvHome.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP removes the activities above an existing MainActivity, so this screen is
            // not left on the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_regiest_success
    }
}
