/*
 * Gives BaseChooseApiDialog a fixed list of labeled API hosts and a default entry. The context and
 * OnChooseNetListener go unchanged to the base constructor. The class adds only these two data
 * overrides and keeps no state of its own.
 */
package com.lordebex.app.lordebex.dialog

import android.content.Context
import com.wp.commonlib.dialog.BaseChooseApiDialog
import com.wp.commonlib.dialog.LineCheckNetworkDialog
import com.wp.commonlib.resp.ChooseApiEntity

class ChooseApiDialog(context: Context, listener: LineCheckNetworkDialog.OnChooseNetListener) :
    BaseChooseApiDialog(context, listener) {
    override fun getApiList(): MutableList<ChooseApiEntity> {
        // Each entry pairs a display label with a host. Labels repeat, and most regions appear
        // twice with hosts ending -app-1 and -app-2, so only the host tells two entries apart. The
        // list runs from the default line, through general lines and lines labeled with a cloud
        // provider, then regions grouped from mainland China across Asia-Pacific, the Americas and
        // Europe, and ends with four backup hosts on separate domains. A new list is built on
        // every call, so a caller that changes it does not affect later calls.
        return arrayListOf(
            ChooseApiEntity("默认区域", "app.primary-line.example"),

            ChooseApiEntity("通用区域", "any-app-1.primary-line.example"),
            ChooseApiEntity("通用区域", "any-app-2.primary-line.example"),

            ChooseApiEntity("通用区域(亚马逊云)", "amazon-cloudfront-app.primary-line.example"),
            ChooseApiEntity("通用区域(腾讯云)", "qcloud-ecdn-app.primary-line.example"),
            ChooseApiEntity("通用区域(阿里云)", "aliyun-dcdn-app.primary-line.example"),
            ChooseApiEntity("通用区域(百度云)", "baiduyun-drcdn-app.primary-line.example"),

            ChooseApiEntity("中国大陆", "mainland-app-1.primary-line.example"),
            ChooseApiEntity("中国大陆", "mainland-app-2.primary-line.example"),
            ChooseApiEntity("港澳台(中国·香港)", "hongkong-app-1.primary-line.example"),
            ChooseApiEntity("港澳台(中国·香港)", "hongkong-app-2.primary-line.example"),

            ChooseApiEntity("亚太东南(新加坡·新加坡)", "singapore-app-1.primary-line.example"),
            ChooseApiEntity("亚太东南(新加坡·新加坡)", "singapore-app-2.primary-line.example"),
            ChooseApiEntity("亚太东南(泰国·曼谷)", "bangkok-app-1.primary-line.example"),
            ChooseApiEntity("亚太东南(泰国·曼谷)", "bangkok-app-2.primary-line.example"),
            ChooseApiEntity("亚太东南(印尼·雅加达)", "jakarta-app-1.primary-line.example"),
            ChooseApiEntity("亚太东南(印尼·雅加达)", "jakarta-app-2.primary-line.example"),
            ChooseApiEntity("亚太南部(印度·孟买)", "mumbai-app-1.primary-line.example"),
            ChooseApiEntity("亚太南部(印度·孟买)", "mumbai-app-2.primary-line.example"),
            ChooseApiEntity("亚太东北(韩国·首尔)", "seoul-app-1.primary-line.example"),
            ChooseApiEntity("亚太东北(韩国·首尔)", "seoul-app-2.primary-line.example"),
            ChooseApiEntity("亚太东北(日本·东京)", "tokyo-app-1.primary-line.example"),
            ChooseApiEntity("亚太东北(日本·东京)", "tokyo-app-2.primary-line.example"),

            ChooseApiEntity("美国东部(美国·弗吉尼亚)", "virginia-app-1.primary-line.example"),
            ChooseApiEntity("美国东部(美国·弗吉尼亚)", "virginia-app-2.primary-line.example"),

            ChooseApiEntity("美国西部(美国·硅谷)", "siliconvalley-app-1.primary-line.example"),
            ChooseApiEntity("美国西部(美国·硅谷)", "siliconvalley-app-2.primary-line.example"),

            ChooseApiEntity("南美地区(巴西·圣保罗)", "saintpaul-app-1.primary-line.example"),
            ChooseApiEntity("南美地区(巴西·圣保罗)", "saintpaul-app-2.primary-line.example"),

            ChooseApiEntity("北美地区(加拿大·多伦多)", "toronto-app-1.primary-line.example"),
            ChooseApiEntity("北美地区(加拿大·多伦多)", "toronto-app-2.primary-line.example"),

            ChooseApiEntity("欧洲地区(德国·法兰克福)", "frankfurt-app-1.primary-line.example"),
            ChooseApiEntity("欧洲地区(德国·法兰克福)", "frankfurt-app-2.primary-line.example"),
            ChooseApiEntity("欧洲地区(俄罗斯·莫斯科)", "moscow-app-1.primary-line.example"),
            ChooseApiEntity("欧洲地区(俄罗斯·莫斯科)", "moscow-app-2.primary-line.example"),

            // 备用域名
            ChooseApiEntity("备用区域(中国·香港)", "app.backup-line-1.example"),
            ChooseApiEntity("备用区域(中国·香港)", "app.backup-line-2.example"),
            ChooseApiEntity("备用区域(美国·硅谷)", "app.backup-line-3.example"),
            ChooseApiEntity("备用区域(美国·硅谷)", "app.backup-line-4.example")
        )
    }

    override fun getFirstEntity(): ChooseApiEntity {
        // Builds a new entity with the same label and host as the first list item, not that list
        // object itself. Changing the default line means changing it here and at the top of
        // getApiList.
        return ChooseApiEntity("默认区域", "app.primary-line.example")
    }
}
