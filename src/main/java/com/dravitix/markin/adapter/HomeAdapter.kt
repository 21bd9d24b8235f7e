/*
 * Fetches companies from the web service and shows each one as an item_home row bound to an
 * ItemCompanyVM, in one of two modes picked once at construction. When search equals "search", the
 * request carries array as city ids plus keyword. Otherwise it carries neither, and the response's
 * userCount is also written into numberVisitor. Both requests send the user's apiToken, the
 * current page, and the Android ID only for visitors (null otherwise). Status-200 responses append
 * to the internal list, so successive calls add rows. Failures only log and hide the loading
 * indicator.
 */
package com.dravitix.markin.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.dravitix.markin.webservice.request.GetCompaniesRequest
import com.dravitix.markin.webservice.response.CompanyResponse
import com.wang.avi.AVLoadingIndicatorView
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeAdapter(private val mActivity: Activity, val search: String?, var array: ArrayList<Any>?,
                  val numberVisitor: TextView?, val avi: AVLoadingIndicatorView, private val keyword: String?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    val ads=0
    var numebr = 0

    /**
     * Sent as the page of every request. Nothing here changes it, so a caller must update it
     * before fetching again to get a different page.
     */
    var page=0
    val company=1
    private val arrayList: ArrayList<Any> = ArrayList()
    @Inject lateinit var user: UserData
    private var deviceId: String? = null

    init{
        DravitixApplication.graph.inject(this)

        if(user.isVisitor){
            deviceId = Settings.Secure.getString(
                mActivity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }


        arrayList.clear()
        // The mode needs an exact match. For example, search "search" with array [3, 5] and
        // keyword "a" sends cities [3, 5] and keyword "a", while any other value, including null,
        // takes the unfiltered request.
        if(search == "search"){
            if(Utils.isNetworkAvailable(mActivity)){
                getCompanySearch()
                notifyDataSetChanged()

            }
            else
                Utils.snackbar(mActivity, R.string.internet_connection)

        }else{
            if(Utils.isNetworkAvailable(mActivity))
                getCompanyWs()
            else
                Utils.snackbar(mActivity, R.string.internet_connection)

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH<ItemHomeBinding> =
            VH(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_home, parent, false))

    override fun getItemCount(): Int = arrayList.size

    /**
     * The cast holds because onCreateViewHolder ignores viewType and always builds a
     * VH<ItemHomeBinding>.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = (holder as VH<*>).b

        (b as ItemHomeBinding).vm = ItemCompanyVM(mActivity, arrayList[position])

    }

    fun getCompanyWs(){

        // For a non-visitor, deviceId is still null here, so only apiToken identifies the caller.
        RetrofitWebService.getService().getCompanies(GetCompaniesRequest(apiToken = user.apiToken,
                deviceId = deviceId, cities = null, keyword = null,
                    page = page ))
                .enqueue(object : Callback<CompanyResponse> {
                    override fun onFailure(call: Call<CompanyResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        avi.hide()
                        // Besides hide, this path also sets visibility to GONE. The search path
                        // calls only hide.
                        avi.visibility = View.GONE
                    }
                    @SuppressLint("SetTextI18n")
                    override fun onResponse(call: Call<CompanyResponse>?, response: Response<CompanyResponse>?) {
                        avi.hide()
                        avi.visibility = View.GONE
                        // A missing body is routed through onFailure with a blank Throwable, so
                        // the indicator is hidden the same way as on a network error.
                        val r: CompanyResponse = response?.body()?:run{
                            onFailure(call, Throwable())
                            return
                        }

                        if(r.status==200){
                            arrayList.addAll(r.companies)
                            // The visitor count is updated only on a status-200 response.
                            // numberVisitor may be null, in which case the count is skipped.
                            numberVisitor?.text = r.userCount.toString()
                            notifyDataSetChanged()

                        }

                    }

                })


    }

    fun getCompanySearch(){

        // Search mode needs array to be a non-null list of Int city ids. A null array fails at
        // this cast, and elements of another type fail later, when the list is read as ints.
        RetrofitWebService.getService().getCompanies(GetCompaniesRequest(apiToken = user.apiToken,
                deviceId = deviceId,
                cities = array as ArrayList<Int>,
                keyword = keyword,
                page = page))
                .enqueue(object : Callback<CompanyResponse> {
                    override fun onFailure(call: Call<CompanyResponse>?, t: Throwable?) {
                        t!!.printStackTrace()
                        avi.hide()
                    }

                    override fun onResponse(call: Call<CompanyResponse>?, response: Response<CompanyResponse>?) {
                        avi.hide()
                        val r: CompanyResponse = response?.body() ?: run {
                            onFailure(call, Throwable())
                            return
                        }

                        // Any status other than 200 leaves the rows unchanged.
                        if (r.status == 200) {
                            arrayList.addAll(r.companies)
                            notifyDataSetChanged()
                        }

                    }

                })


    }


    class VH<B: ViewDataBinding>(val b: B) : RecyclerView.ViewHolder(b.root)


}
