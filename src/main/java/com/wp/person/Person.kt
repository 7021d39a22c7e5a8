package com.wp.person

/**
 * One section of the personal-info list: a heading and its rows.
 */
class Person {
    /**
     * Both start null, so a section may have no heading or rows.
     */
    var type: String? = null
    var personList: List<PersonChild>? = null
}
