/*
 * Pairs three rule modes with lowercase string keys and looks one up from a key.
 */
package com.wp.commonlib.enums

enum class RuleMode(var string: String) {
    CUSTOMER_RULE("customer_rule"),
    DIRECT("direct"),
    TRANSIT("transit");
    companion object {
        /**
         * Compares exactly, so null, unknown or differently cased input returns null; for example
         * "Direct" gives null.
         */
        fun getMode(str: String?): RuleMode? {
            if (str == CUSTOMER_RULE.string) {
                return CUSTOMER_RULE
            } else if (str == DIRECT.string) {
                return DIRECT
            } else if (str == TRANSIT.string) {
                return TRANSIT
            }
            return null
        }
    }
}
