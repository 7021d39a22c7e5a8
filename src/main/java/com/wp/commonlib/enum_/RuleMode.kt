/*
 * Maps three rule modes to lowercase key strings, and resolves a string back to its mode.
 */
package com.wp.commonlib.enum_

enum class RuleMode(var string: String) {
    CUSTOMER_RULE("customer_rule"),
    DIRECT("direct"),
    TRANSIT("transit");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or unknown input such as "Direct" falls back
         * to CUSTOMER_RULE.
         */
        fun getMode(str: String?): RuleMode {
            return when {
                str == CUSTOMER_RULE.string -> CUSTOMER_RULE
                str == DIRECT.string -> DIRECT
                str == TRANSIT.string -> TRANSIT
                else -> CUSTOMER_RULE
            }
        }
    }
}
