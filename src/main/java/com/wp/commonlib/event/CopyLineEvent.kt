/*
 * Carries no data; EnvLogActivity posts it after a passed password check.
 */
package com.wp.commonlib.event

class CopyLineEvent {
}
