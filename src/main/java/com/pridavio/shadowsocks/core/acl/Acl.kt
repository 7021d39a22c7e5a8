/*
 * Keeps rule list URLs; customRules builds a fresh Acl from the saved file on each read and
 * overwrites that file on each write.
 */
package com.pridavio.shadowsocks.core.acl

import com.pridavio.shadowsocks.core.Core
import java.io.File
import java.net.URL

/**
 * Routing rules, given as the URLs of the rule lists.
 */
class Acl {
    companion object {
        // 自定义规则保存为文件，每行一个规则地址
        private val customRulesFile get() = File(Core.app.filesDir, "custom-rules.acl")

        var customRules: Acl
            get() = Acl().apply {
                val file = customRulesFile
                // Blank lines are skipped; a line that is not a valid URL makes the getter throw
                // MalformedURLException.
                if (file.exists()) file.readLines().filter { it.isNotBlank() }.mapTo(urls) { URL(it) }
            }
            set(value) = customRulesFile.writeText(value.urls.joinToString("\n"))
    }

    val urls: MutableList<URL> = ArrayList()
}
