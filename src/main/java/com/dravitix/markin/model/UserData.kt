/*
 * Keeps the user's session and settings in the shared preferences file "user". Each
 * Koreference-delegated property reads and writes its own key, falling back to the default shown.
 */
package com.dravitix.markin.model

import android.content.Context
import jp.takuji31.koreference.KoreferenceModel
import jp.takuji31.koreference.booleanPreference
import jp.takuji31.koreference.intPreference
import jp.takuji31.koreference.nullableStringPreference
import jp.takuji31.koreference.stringPreference

class UserData(context: Context) : KoreferenceModel(context, "user") {
    var name: String? by nullableStringPreference(null)
    var email: String? by nullableStringPreference(null)
    /**
     * Defaults to "ar", so formateTime uses Arabic unless this is exactly "en".
     */
    var locale:String by stringPreference("ar")
    var apiToken: String? by nullableStringPreference(null)
    var tmpApiToken: String? by nullableStringPreference(null)
    var userWelcom: String? by nullableStringPreference(null)
    var isVisitor: Boolean by booleanPreference(false)
    var phone: String? by nullableStringPreference(null)
    var phoneCodeId: Int by intPreference(0)
    var remmberMe: Boolean by booleanPreference(false)
    var numbervisitor: String? by nullableStringPreference(null)

    /**
     * Removes every stored key at once, so later reads return each property's default.
     */
    override fun clear(){
        sharedPreferences.edit().clear().apply()
    }
}
