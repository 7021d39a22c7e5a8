/*
 * Reads and writes key/value pairs in one private SharedPreferences file, named by SP_NAME and
 * opened through CommonManager.application on every call. write and remove save with commit, which
 * writes synchronously on the calling thread.
 */
package com.wp.commonlib.utils

import android.content.Context
import com.wp.commonlib.CommonManager

/**
 * Preference存储的工具类
 */
object PreferenceHelper {
    /**
     * This is mutable, so changing it sends all later reads, writes and removes to another file.
     * Data already written stays in the old file.
     */
    var SP_NAME = "frame_prefrence"

    fun write(k: String?, v: Any?) {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = prefer.edit()
        // Only Int, Boolean, String and null are stored. A value of any other type adds nothing to
        // the editor, so the commit saves no change. A null value is put as a null string, which
        // SharedPreferences treats as removing the key.
        if (v is Int) {
            editor.putInt(k, v)
        } else if (v is Boolean) {
            editor.putBoolean(k, v)
        } else if (v is String) {
            editor.putString(k, v)
        } else if (v == null) {
            editor.putString(k, null)
        }
        editor.commit()
    }

    /**
     * 读取Int类型
     */
    fun readInt(k: String?): Int {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // A missing key reads as 0.
        return prefer.getInt(k, 0)
    }

    /**
     * 读取Int类型
     */
    fun readInt(k: String?, defv: Int): Int {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return prefer.getInt(k, defv)
    }

    /**
     * 读取布尔类型
     */
    fun readBoolean(k: String?): Boolean {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return prefer.getBoolean(k, false)
    }

    /**
     * 读取布尔类型
     */
    @JvmStatic
    fun readBoolean(k: String?, defBool: Boolean): Boolean {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return prefer.getBoolean(k, defBool)
    }

    /**
     * 读取String
     */
    fun readString(k: String): String? {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // A missing key reads as null.
        return prefer.getString(k, null)
    }

    /**
     * 读取String
     */
    @JvmStatic
    fun readString(k: String?, defV: String?): String? {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return prefer.getString(k, defV)
    }

    /**
     * 删除指定的key
     */
    fun remove(k: String?) {
        val prefer = CommonManager.application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val editor = prefer.edit()
        editor.remove(k)
        editor.commit()
    }

    /**
     * 清除所有数据
     */
    fun clean(cxt: Context, s: String?) {
        // Unlike the other methods, this clears the file named s through the given context, not
        // the SP_NAME file.
        val preferences = cxt.getSharedPreferences(s, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.clear().commit()
    }
}
