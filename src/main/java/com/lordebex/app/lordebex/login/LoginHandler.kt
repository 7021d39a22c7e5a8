/*
 * Declares one callback, onLogin, with no arguments and no result.
 */
package com.lordebex.app.lordebex.login

interface LoginHandler {
  fun onLogin()
}
