/*
 * Holds one entry: identifier, name, collected data, purpose text and a usage note.
 */
package com.wp.person

import com.wp.commonlib.enums.PersonEnum

class PersonChild(var id: PersonEnum?, var name: String?, var receive: String?, point: String) {
    var point: String? = point

    /**
     * 用途
     */
    var useEnv: String? = null
}
