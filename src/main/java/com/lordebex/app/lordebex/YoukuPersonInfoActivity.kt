/*
 * Overrides the inherited personal-info screen's app list with a single PersonChild entry of type
 * PersonEnum.App.
 */
package com.lordebex.app.lordebex

import com.wp.commonlib.enums.PersonEnum
import com.wp.person.PersonChild
import com.wp.person.PersonalInfoActivity

class YoukuPersonInfoActivity : PersonalInfoActivity() {

    override fun getAppList(): List<PersonChild> {
        return arrayListOf(
            PersonChild(PersonEnum.App, "设置", "手机应用列表", "用户自定义需要解锁的应用")
        )
    }
}
