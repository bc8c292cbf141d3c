/*
 * Wraps one private SharedPreferences file, offering only a long write and a read of every stored
 * entry.
 */
package com.telriro.premiumhelper

import android.content.Context

/**
 * The SharedPreferences of the given name.
 */
class Preferences(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * apply() saves in the background, but all() called right after already sees the new value in
     * memory.
     */
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun all(): Map<String, *> = prefs.all
}
