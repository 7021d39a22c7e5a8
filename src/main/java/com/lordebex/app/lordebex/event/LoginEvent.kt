/*
 * Carries a single login flag, false until a caller sets it.
 */
package com.lordebex.app.lordebex.event

class LoginEvent {
    var isLogin: Boolean = false
}
