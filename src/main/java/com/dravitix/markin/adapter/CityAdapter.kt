/*
 * Shows cities fetched for the user's locale as rows and turns typed queries and tapped city names
 * into tags in a shared tag strip. Both kinds of word are collected in searchWords and passed to
 * the tag container in the same order, so a tag's position is also its index in searchWords.
 * Crossing out a tag removes the word at that index. Pressing go matches every remaining word
 * against the fetched city names and starts SearchResultActivity with the matching ids and the
 * last submitted keyword.
 */
package com.dravitix.markin.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ItemCityBinding
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.City
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.SearchResultActivity
import com.dravitix.markin.viewmodel.CityVM
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.response.CityResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The tag container, search view, go button and result list belong to the hosting screen; the
 * adapter only toggles their visibility and installs listeners on them, replacing any listener set
 * before.
 */
class CityAdapter(private val mActivity: Activity,
                  val user: UserData,
                  val tag: TagContainerLayout,
                  val search: SearchView,
                  val go: Button,
                  val searchRV: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val arrayList = ArrayList<Any>()

    /**
     * Words shown as tags, in tag order; onTagCrossClick relies on index i here being tag i.
     */
    private val searchWords = ArrayList<String>()
    /**
     * City names picked by tapping rows; each submit copies them to the front of searchWords so a
     * typed query keeps earlier picks.
     */
    private val city = ArrayList<String>()
    /**
     * Cities from the web service; the row list and the name-to-id lookup both read it, so rows
     * appear only after citiesWS answers.
     */
    private var array = ArrayList<City>()
    /**
     * Rebuilt on every go press, e.g. words [A, cafe] with city A of id 3 give [3]; two cities
     * sharing a name would both be added.
     */
    private var arrayWS: ArrayList<Int> = ArrayList()

    /**
     * Last submitted query; set back to null when its tag is crossed out, so the intent then
     * carries a null keyword.
     */
    var keyword: String? = null
    private var deviceId: String? = null
    var page = 0

    init {
        if (user.isVisitor)
            deviceId = Settings.Secure.getString(mActivity.contentResolver, Settings.Secure.ANDROID_ID)
        // citiesWS is called only here, so without a network at construction the list stays empty
        // for the adapter's lifetime.
        if (Utils.isNetworkAvailable(mActivity)) {
            citiesWS()
        } else {
            Utils.snackbar(mActivity, R.string.internet_connection)
        }

        // Finds SearchView's own icon views by id to restyle them; the casts require those views
        // to exist.
        val magImage = search.findViewById(R.id.search_button) as ImageView
        magImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ic_search_icon))

        val closeButtonImage = search.findViewById(R.id.search_close_btn) as ImageView
        closeButtonImage.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP)
        closeButtonImage.setImageResource(R.drawable.ic_close)

        go.setOnClickListener {
            // Clearing first keeps ids from an earlier press from being sent twice.
            arrayWS.clear()
            for (item in searchWords) {
                for (citi in array) {
                    if (citi.name == item) {
                        arrayWS.add(citi.id)
                    }
                }
            }
            // Ids are computed before the network check, but the intent is sent only when a
            // connection exists.
            if (Utils.isNetworkAvailable(mActivity)) {
                val i = Intent(mActivity, SearchResultActivity::class.java)
                i.putExtra("home", "home")
                i.putExtra("search", "search")
                i.putExtra("keyword", keyword)
                i.putExtra("array", arrayWS)
                mActivity.startActivity(i)
            } else {
                Utils.snackbar(mActivity, R.string.internet_connection)
            }
        }

        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                tag.visibility = View.VISIBLE
                go.visibility = View.VISIBLE
                // Sent as the keyword until its tag is removed or the next submit overwrites it.
                keyword = query
                // Rebuilding from tapped cities plus this query replaces an earlier query instead
                // of adding to it: with city [A] and queries x then y, the tags end as [A, y].
                searchWords.clear()
                for (item in city) {
                    searchWords.add(item)
                }

                searchWords.add(query)
                tag.setTags(searchWords)
                // Handle tag onclick listener, optional
                tag.setOnTagClickListener(object : TagView.OnTagClickListener {
                    override fun onTagLongClick(position: Int, text: String?) {

                    }

                    override fun onTagClick(position: Int, text: String?) {

                    }

                    override fun onTagCrossClick(position: Int) {
                        tag.removeTag(position)
                        // removeAt returns the removed word; if it equals the keyword, the keyword
                        // is dropped so go no longer sends it.
                        if (searchWords.removeAt(position) == keyword) keyword = null
                        // Once every tag is gone the go button hides and tapped cities are
                        // forgotten, so the next submit starts from the query alone.
                        if (searchWords.isEmpty()) {
                            go.visibility = View.GONE
                            searchWords.clear()
                            city.clear()
                        }
                    }

                })
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Typing is consumed without filtering the rows.
                return true
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemCityBinding>(LayoutInflater.from(parent.context),
                R.layout.item_city, parent, false)

        return VH(binding)
    }

    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume every holder came from onCreateViewHolder with an ItemCityBinding.
        val b = (holder as VH<*>).b as ItemCityBinding
        // A new view model per bind, given the shared tag strip and search view.
        b.vm = CityVM(mActivity, array[position], tag, search)
        b.text1.setOnClickListener {
            tag.visibility = View.VISIBLE
            go.visibility = View.VISIBLE
            searchRV.visibility = View.GONE
            // Sets the go listener again with the same id lookup and launch as the one installed
            // in init.
            go.setOnClickListener {

                arrayWS.clear()
                for (item in searchWords) {
                    for (citi in array) {
                        if (citi.name == item) {
                            arrayWS.add(citi.id)
                        }
                    }
                }
                if (Utils.isNetworkAvailable(mActivity)) {
                    val i = Intent(mActivity, SearchResultActivity::class.java)
                    i.putExtra("home", "home")
                    i.putExtra("search", "search")
                    i.putExtra("keyword", keyword)
                    i.putExtra("array", arrayWS)
                    mActivity.startActivity(i)
                } else {
                    Utils.snackbar(mActivity, R.string.internet_connection)
                }
            }
            // The tag word is the row's displayed text, so go finds an id only if that text equals
            // City.name.
            searchWords.add((holder.b as ItemCityBinding).text1.text.toString())
            city.add((holder.b as ItemCityBinding).text1.text.toString())
            tag.setTags(searchWords)
            // Handle tag onclick listener, optional
            tag.setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagLongClick(position: Int, text: String?) {

                }

                override fun onTagClick(position: Int, text: String?) {

                }

                override fun onTagCrossClick(position: Int) {
                    tag.removeTag(position)
                    if (searchWords.removeAt(position) == keyword) keyword = null
                    if (searchWords.isEmpty()) {
                        go.visibility = View.GONE
                        searchWords.clear()
                        city.clear()
                    }
                }

            })

        }

    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views.
     */
    class VH<out B : ViewDataBinding>(val b: B) : RecyclerView.ViewHolder(b.root)

    private fun citiesWS() {
        /**
         * Retrofit delivers the callback on Android's main thread, so notifying the adapter from
         * onResponse is allowed.
         */
        val call: Call<CityResponse> = RetrofitWebService.getService().createCities(user.locale)

        call.enqueue(object : Callback<CityResponse> {
            override fun onFailure(call: Call<CityResponse>?, t: Throwable?) {
                t!!.printStackTrace()

            }

            override fun onResponse(call: Call<CityResponse>?, response: Response<CityResponse>?) {
                val shop = response?.body()
                // body() is null for a non-2xx reply, which is routed to onFailure with an empty
                // Throwable.
                if (shop == null) {
                    onFailure(call, Throwable())
                    return
                }
                // Only a body status of 200 adds cities; any other status leaves the list
                // unchanged with no message.
                if (shop.status == 200) {
                    val list = shop.cities
                    // Appends to what is already in the list rather than replacing it.
                    array.addAll(list!!.toList())
                    notifyDataSetChanged()
                }
            }
        })

    }
}
