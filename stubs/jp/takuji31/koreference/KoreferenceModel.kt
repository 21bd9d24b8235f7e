// Stand-in for the Koreference library (not served here): properties kept in a named SharedPreferences file.
package jp.takuji31.koreference

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class KoreferenceModel(context: Context, name: String) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Removes every key of the file. */
    open fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}

/** Each property is stored under its own name. */
private class Preference<T>(
        private val read: SharedPreferences.(String) -> T,
        private val write: SharedPreferences.Editor.(String, T) -> Unit) : ReadWriteProperty<KoreferenceModel, T> {
    override fun getValue(thisRef: KoreferenceModel, property: KProperty<*>) =
            thisRef.sharedPreferences.read(property.name)

    override fun setValue(thisRef: KoreferenceModel, property: KProperty<*>, value: T) =
            thisRef.sharedPreferences.edit().apply { write(property.name, value) }.apply()
}

fun intPreference(default: Int = 0): ReadWriteProperty<KoreferenceModel, Int> =
        Preference({ getInt(it, default) }, { k, v -> putInt(k, v) })

fun booleanPreference(default: Boolean = false): ReadWriteProperty<KoreferenceModel, Boolean> =
        Preference({ getBoolean(it, default) }, { k, v -> putBoolean(k, v) })

fun stringPreference(default: String = ""): ReadWriteProperty<KoreferenceModel, String> =
        Preference({ getString(it, default) ?: default }, { k, v -> putString(k, v) })

fun nullableStringPreference(default: String? = null): ReadWriteProperty<KoreferenceModel, String?> =
        Preference({ getString(it, default) }, { k, v -> putString(k, v) })
