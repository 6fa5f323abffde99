/*
 * Backs a Kotlin property with the tools_box SharedPreferences file. It reads and writes by the
 * runtime type of the default or of the value.
 */
package com.tools.box.utils

import android.content.Context
import android.content.SharedPreferences
import com.valmelor.android.common.ContextHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in SharedPreferences under [name] (Int, Long, Float, Boolean or String), [default]
 * until set. init(Context) names the context; until then the application's is used.
 */
class PreferenceDelegate<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    companion object {
        private var context: Context? = null

        fun init(context: Context) {
            this.context = context.applicationContext
        }

        /**
         * This is a getter, so every access fetches the preferences again and picks up a context
         * given to init later.
         */
        private val preferences: SharedPreferences
            get() = (context ?: ContextHolder.getContext())
                .getSharedPreferences("tools_box", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(preferences) {
        // The branch follows default's runtime type, not T. A String or null default falls through
        // to getString.
        when (default) {
            is Int -> getInt(name, default)
            is Long -> getLong(name, default)
            is Float -> getFloat(name, default)
            is Boolean -> getBoolean(name, default)
            else -> getString(name, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        with(preferences.edit()) {
            // A null or non-primitive value goes to putString, and the cast fails for types other
            // than String. apply writes asynchronously.
            when (value) {
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                is Boolean -> putBoolean(name, value)
                else -> putString(name, value as String?)
            }
        }.apply()
    }
}
