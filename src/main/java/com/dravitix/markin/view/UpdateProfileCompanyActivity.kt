/*
 * The company profile editing screen. It binds activity_company_profile to an
 * UpdateProfileCompanyVM, which is built from the screen's views together with user and company.
 * Separately, it fetches the company's stored keywords and lists them in rv. The fetch is started
 * before the view model is created, but its Retrofit callback arrives later on the main thread. rv
 * is handed to the view model, and later the callback gives rv a layout manager and a
 * SearchWordsAdapter. Activity results go to the view model, so it must be assigned before any
 * launched activity returns.
 */
package com.dravitix.markin.view

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dravitix.markin.R
import com.dravitix.markin.adapter.SearchWordsAdapter
import com.dravitix.markin.databinding.ActivityCompanyProfileBinding
import com.dravitix.markin.viewmodel.UpdateProfileCompanyVM
import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.response.CompanyInfoResponse

import kotlinx.android.synthetic.main.activity_company_profile.*
import kotlinx.android.synthetic.main.toolbar_custom_login.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateProfileCompanyActivity : BaseActivity() {
    private var mUpdateProfileCompanyVM: UpdateProfileCompanyVM? = null
    lateinit var adapter: SearchWordsAdapter

    /**
     * Holds up to five non-null keywords from the response, in keyword1 to keyword5 order; the
     * adapter is built over this same list.
     */
    var searchWord = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mActivity = this

        val binding =
            DataBindingUtil.setContentView<ActivityCompanyProfileBinding>(mActivity, R.layout.activity_company_profile)
        // The request is asynchronous, so creating the view model in the next statement does not
        // wait for it.
        companyInfoWS()
        mUpdateProfileCompanyVM =
            UpdateProfileCompanyVM(
                mActivity,
                section,
                city,
                industry,
                user,
                company,
                activated,
                radioGroup1,
                rv
            )
        binding.vm = mUpdateProfileCompanyVM
        titleTest.text = getString(R.string.sequence_company)
        binding.toolbar.back.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_left_arrow))
        binding.toolbar.back.setOnClickListener { onBackPressed() }

    }


    /**
     * Every result is handed straight to the view model that onCreate assigned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        mUpdateProfileCompanyVM!!.onActivityResult(requestCode, resultCode, data)
    }

    private fun companyInfoWS() {

        RetrofitWebService.getService().createCompanyInfo(company.id)
            .enqueue(object : Callback<CompanyInfoResponse> {
                override fun onResponse(
                    call: Call<CompanyInfoResponse>?,
                    response: Response<CompanyInfoResponse>?
                ) {
                    val companyInfoResponse = response?.body()
                    // When the body is missing, the response is only logged through onFailure; the
                    // keyword list stays empty and rv gets no adapter from here.
                    if (companyInfoResponse == null) {
                        onFailure(call, Throwable())
                        return
                    } else {

                        if (companyInfoResponse.status == 200) {
                            // Clearing first makes a repeated response replace the list rather
                            // than append to it. For example, if only keyword1 and keyword3 are
                            // set, the list becomes two items: keyword1, then keyword3.
                            searchWord.clear()
                            if (companyInfoResponse.company?.keyword1 != null)
                                searchWord.add(companyInfoResponse.company!!.keyword1!!)
                            if (companyInfoResponse.company?.keyword2 != null)
                                searchWord.add(companyInfoResponse.company!!.keyword2!!)
                            if (companyInfoResponse.company?.keyword3 != null)
                                searchWord.add(companyInfoResponse.company!!.keyword3!!)
                            if (companyInfoResponse.company?.keyword4 != null)
                                searchWord.add(companyInfoResponse.company!!.keyword4!!)
                            if (companyInfoResponse.company?.keyword5 != null)
                                searchWord.add(companyInfoResponse.company!!.keyword5!!)

                            // The layout manager and adapter are attached only on status 200,
                            // after the list is filled, so the adapter starts with the final
                            // keywords.
                            val manager = LinearLayoutManager(
                                this@UpdateProfileCompanyActivity, RecyclerView.VERTICAL, false
                            )
                            rv!!.layoutManager = manager
                            adapter = SearchWordsAdapter(this@UpdateProfileCompanyActivity, searchWord)
                            rv!!.adapter = adapter
                        }


                    }

                }

                // Failures only print the stack trace, and the screen shows no message.
                override fun onFailure(call: Call<CompanyInfoResponse>?, t: Throwable?) {
                    t!!.printStackTrace()
                }
            })

    }
}
