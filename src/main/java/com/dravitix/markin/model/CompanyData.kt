/*
 * Keeps a company's profile as properties backed by a shared-preferences store named "company"
 * through KoreferenceModel, so delegated values survive restarts. Each delegated property reads
 * and writes its own key on every access. The plain fields without a delegate hold objects only in
 * memory.
 */
package com.dravitix.markin.model

import android.content.Context
import jp.takuji31.koreference.KoreferenceModel
import jp.takuji31.koreference.intPreference
import jp.takuji31.koreference.nullableStringPreference
import jp.takuji31.koreference.stringPreference

class CompanyData (context: Context): KoreferenceModel(context,"company"){
     var id: Int by intPreference(0)
     var name: String by  stringPreference("")
     var email: String? by  nullableStringPreference()
     var locale: String by  stringPreference("ar")
     var logoUrl: String? by  nullableStringPreference()
     var phone: String? by  nullableStringPreference()
     var about: String? by nullableStringPreference()
     /**
      * Coordinates are stored as text and read as "0.0" until written.
      */
     var longitude: String by stringPreference("0.0")
     var latitude: String by stringPreference("0.0")
     /**
      * Unlike the delegated properties, this object is not persisted and is null again on each new
      * instance.
      */
     var city: City? = null
     var industry: Industry? = null
     var companyImageIdFrist: Int by intPreference(0)
     var companyImageIdSecond: Int by intPreference(0)
     var companyImageIdTheard: Int by intPreference(0)
     var description: Description? = null
     var companyImages: ArrayList<CompanyImages>? = null
    var rate : Int by intPreference(0)
    var nPoints : Int by intPreference(0)
    var nViews : Int by intPreference(0)
    var acceptanceStatus : String? by nullableStringPreference()
    var cityname : String? by nullableStringPreference()
    /**
     * These fall back to an empty string rather than null when unset.
     */
    var image1 : String? by nullableStringPreference("")
    var image2 : String? by nullableStringPreference("")
    var image3 : String? by nullableStringPreference("")

    var industryname : String? by nullableStringPreference()
    var descriptionname : String? by nullableStringPreference()

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background;
     * non-delegated fields keep their values.
     */
    override fun clear(){
        sharedPreferences.edit().clear().apply()
    }
}
