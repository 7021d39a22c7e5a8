/*
 * Stores Profile rows in an SQLite table and converts between rows and Profile objects.
 * createProfile reuses the row that matches host, port and name, or inserts a new one; getProfile
 * reads one row by id; updateProfile rewrites every column except id. All access goes through db,
 * which needs Core.init to have set Core.app.
 */
package com.pridavio.shadowsocks.core.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.pridavio.shadowsocks.core.Core

object ProfileManager {
    private const val TABLE = "Profile"

    private class Helper(val app: Context) : SQLiteOpenHelper(app, "profile.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL, " +
                    "host TEXT NOT NULL, remotePort INTEGER NOT NULL, password TEXT NOT NULL, " +
                    "method TEXT NOT NULL, remoteDns TEXT NOT NULL, udpdns INTEGER NOT NULL, " +
                    "route TEXT NOT NULL, proxyApps INTEGER NOT NULL, bypass INTEGER NOT NULL, " +
                    "individual TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    private var helper: Helper? = null
    // 跟随Core.app：新的Application（进程重启）从数据库文件重新打开
    private val db: SQLiteDatabase
        get() = (helper?.takeIf { it.app === Core.app } ?: Helper(Core.app).also { helper?.close(); helper = it }).writableDatabase

    /**
     * Stores the profile and writes its id (never 0) back into profile.id. The line list is
     * created again on every load, so a line with the same host, port and name keeps its row
     * and its id.
     */
    fun createProfile(profile: Profile): Profile {
        // The port is compared in string form because selection args are strings; the INTEGER
        // column's affinity makes "8388" match 8388.
        db.query(TABLE, arrayOf("id"), "host = ? AND remotePort = ? AND name = ?",
            arrayOf(profile.host, profile.remotePort.toString(), profile.name), null, null, null).use {
            if (it.moveToFirst()) {
                profile.id = it.getLong(0)
                // A matching row keeps its id while its other columns take this profile's values,
                // so a changed password or method is still stored.
                updateProfile(profile)
                return profile
            }
        }
        // insertOrThrow throws instead of returning -1, so the id written back is always a real
        // row id.
        profile.id = db.insertOrThrow(TABLE, null, profile.toValues())
        return profile
    }

    fun getProfile(id: Long): Profile? =
        db.query(TABLE, null, "id = ?", arrayOf(id.toString()), null, null, null).use {
            // An unknown id, including 0, returns null.
            if (it.moveToFirst()) it.toProfile() else null
        }

    fun updateProfile(profile: Profile) {
        db.update(TABLE, profile.toValues(), "id = ?", arrayOf(profile.id.toString()))
    }

    private fun Profile.toValues() = ContentValues().apply {
        put("name", name)
        put("host", host)
        put("remotePort", remotePort)
        put("password", password)
        put("method", method)
        put("remoteDns", remoteDns)
        // Booleans are stored as 1 or 0 in INTEGER columns, and toProfile reads them back with !=
        // 0.
        put("udpdns", udpdns)
        put("route", route)
        put("proxyApps", proxyApps)
        put("bypass", bypass)
        put("individual", individual)
    }

    private fun Cursor.toProfile() = Profile().also {
        // getProfile queries with a null projection, so every column is present; a missing column
        // would make getColumnIndexOrThrow throw.
        it.id = getLong(getColumnIndexOrThrow("id"))
        it.name = getString(getColumnIndexOrThrow("name"))
        it.host = getString(getColumnIndexOrThrow("host"))
        it.remotePort = getInt(getColumnIndexOrThrow("remotePort"))
        it.password = getString(getColumnIndexOrThrow("password"))
        it.method = getString(getColumnIndexOrThrow("method"))
        it.remoteDns = getString(getColumnIndexOrThrow("remoteDns"))
        it.udpdns = getInt(getColumnIndexOrThrow("udpdns")) != 0
        it.route = getString(getColumnIndexOrThrow("route"))
        it.proxyApps = getInt(getColumnIndexOrThrow("proxyApps")) != 0
        it.bypass = getInt(getColumnIndexOrThrow("bypass")) != 0
        it.individual = getString(getColumnIndexOrThrow("individual"))
    }
}
