/*
 * Lists ten plain constants with no fields or behavior of their own.
 */
package com.wp.commonlib.enums

enum class PersonEnum {
    Login,
    QQLogin,
    WXLogin,
    WbLogin,
    ImeiLogin,
    AndroidIdLogin,
    PicLogin,
    QQCheckLogin,
    Location,
    App,
}
