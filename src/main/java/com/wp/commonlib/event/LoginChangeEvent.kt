/*
 * Holds no fields; its type alone is the whole message.
 */
package com.wp.commonlib.event

class LoginChangeEvent {
}
