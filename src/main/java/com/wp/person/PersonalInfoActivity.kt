/*
 * Screen listing, section by section, which data each feature collects and why. onCreate wires the
 * back button, attaches the PersonAdapter, builds four Person sections and hands them to the
 * adapter in one call. Subclasses supply the app-list section through getAppList.
 */
package com.wp.person

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.pridavio.baserecyclerview.LRecyclerView
import com.wp.commonlib.enums.PersonEnum

abstract class PersonalInfoActivity : AppCompatActivity() {

    /**
     * Created with the activity; onCreate attaches it to the list and then supplies its data.
     */
    var adapter = PersonAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal)
        findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener {
            finish()
        }

        findViewById<LRecyclerView>(R.id.listPerson).adapter = adapter

        // Display order comes from the add calls below, not from build order, so location shows
        // last.
        val list = mutableListOf<Person>()

        val loginSection = Person()
        loginSection.type = "登录"
        loginSection.personList = mutableListOf(
            PersonChild(PersonEnum.Login, "账号登录", "手机号码或者邮箱账号", "创建账号和登录"),
            PersonChild(PersonEnum.QQLogin, "QQ登录", "QQ OPENID", "快速创建账号和登录"),
            PersonChild(PersonEnum.WXLogin, "微信登录", "微信 UNIONID", "快速创建账号和登录"),
            PersonChild(PersonEnum.WbLogin, "微博登录", "微博 UID", "快速创建账号和登录"),
            PersonChild(PersonEnum.ImeiLogin, "一键登录_登录方式一", "手机 IMEI", "快速创建账号和登录"),
            PersonChild(PersonEnum.AndroidIdLogin, "一键登录_登录方式二", "手机 ANDROIDID", "快速创建账号和登录"),
            PersonChild(PersonEnum.PicLogin, "一键登录_登录方式三", "图片MD5值", "快速创建账号和登录")
        )

        val packageNameSection = Person()
        packageNameSection.type = "获取应用包名"
        packageNameSection.personList = mutableListOf(
            PersonChild(PersonEnum.QQCheckLogin, "QQ登录", "手机应用列表", "判断用户是否使用QQ")
        )

        val locationSection = Person()
        locationSection.type = "定位"
        locationSection.personList = mutableListOf(
            PersonChild(PersonEnum.Location, "查看线路", "手机经纬度", "根据用户所在区域优化网络")
        )

        val appListSection = Person()
        appListSection.type = "获取应用列表"
        // Entries come from the subclass; this is called during onCreate, so its result must be
        // ready then.
        appListSection.personList = getAppList()

        list.add(loginSection)
        list.add(packageNameSection)
        list.add(appListSection)
        list.add(locationSection)
        // A single call replaces the adapter's data with all four sections.
        adapter.setNewInstance(list)
    }

    abstract fun getAppList():List<PersonChild>
}
