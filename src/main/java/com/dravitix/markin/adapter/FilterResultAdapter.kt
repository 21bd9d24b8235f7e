/*
 * Fetches companies from the web service, filtered by a city-id list, optional coordinates and a
 * sort-by-views flag, and shows each one as an item_home row bound to an ItemCompanyVM.
 * Construction injects the user, reads the Android ID for visitors and immediately starts one
 * request when the network is available; otherwise it only shows a snackbar. A status-200 response
 * appends its companies to the internal list and refreshes, so repeated calls to getCompanyWs
 * accumulate rows rather than replacing them.
 */
package com.dravitix.markin.adapter

import android.app.Activity
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dravitix.markin.R
import com.dravitix.markin.databinding.ItemHomeBinding
import com.dravitix.markin.helper.DravitixApplication
import com.dravitix.markin.helper.Utils
import com.dravitix.markin.model.UserData
import com.dravitix.markin.viewmodel.ItemCompanyVM
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.CompaniesRequest
import com.dravitix.markin.webservice.response.CompanyResponse
import com.wang.avi.AVLoadingIndicatorView
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterResultAdapter(
    val mActivity: Activity, val search: String?,
    var array: ArrayList<Int>?, var companyLatitude: String?,
    private var companyLongitude: String?, val avi: AVLoadingIndicatorView,
    private var check: Boolean, private var checkLocation: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    val ads = 0
    val company = 1
    private val arrayList: ArrayList<Any> = ArrayList()

    @Inject
    lateinit var user: UserData

    private var deviceId: String? = null
    var page = 0

    /**
     * Injection must run first, because user is lateinit and reading it before inject throws.
     */
    init {
        DravitixApplication.graph.inject(this)
        if (user.isVisitor) {
            deviceId = Settings.Secure.getString(
                mActivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        if (Utils.isNetworkAvailable(mActivity))
            getCompanyWs()
        else
            Utils.snackbar(mActivity, R.string.internet_connection)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<ItemHomeBinding> =
        VH(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_home, parent, false))

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and always builds a
        // VH<ItemHomeBinding>.
        val b = (holder as VH<*>).b

        (b as ItemHomeBinding).vm = ItemCompanyVM(mActivity, arrayList[position])
    }

    class VH<B : ViewDataBinding>(val b: B) : RecyclerView.ViewHolder(b.root)

    fun getCompanyWs() {

        /**
         * The coordinate fields themselves are overwritten, so once checkLocation is false every
         * later call on this adapter also sends no location.
         */
        if(!checkLocation)
        {
            companyLongitude=null
            companyLatitude=null
        }
        /**
         * An empty city list is sent as null instead of an empty list; a non-empty list passes
         * through unchanged.
         */
        if (array != null && array!!.isEmpty()) {
            array = null
        }

        RetrofitWebService.getService().createCompanies(
            CompaniesRequest(
               cities = array, descriptions = null, industries = null, keyword = null,
                latitude = companyLatitude?.toDouble(),
                longitude = companyLongitude?.toDouble(),sortByView = check,
        page = page
    )
        ).enqueue(object : Callback<CompanyResponse> {
            override fun onFailure(call: Call<CompanyResponse>?, t: Throwable?) {
                t!!.printStackTrace()
                avi.hide()
            }

            override fun onResponse(
                call: Call<CompanyResponse>?,
                response: Response<CompanyResponse>?
            ) {
                avi.hide()
                // A missing body is routed through onFailure with a blank Throwable, so the same
                // logging-and-hide path runs.
                val r: CompanyResponse = response?.body() ?: run {
                    onFailure(call, Throwable())
                    return
                }

                // Any status other than 200 leaves the list and the display unchanged.
                if (r.status == 200) {
                    arrayList.addAll(r.companies)
                    notifyDataSetChanged()

                }

            }

        })


    }
}
