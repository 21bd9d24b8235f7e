/*
 * Handles the server's reply to a company profile update by closing the progress dialog and then
 * acting on the reply's status code. All state comes through the runnable's job, whose view model
 * supplies the activity, the entered phone and the company record. A 200 reply stores the returned
 * photo and logo URLs in that record. Statuses 200, 402 and 500 end by opening verification or
 * Home and finishing the activity, while 410 only shows a message.
 */
package com.dravitix.markin.viewmodel

import android.content.Intent
import android.widget.Toast
import com.dravitix.markin.R
import com.dravitix.markin.view.CodeActivity
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.webservice.response.UpdateProfileResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateProfileCompanyCallback(private val runnable:UpdateProfileCompanyRunnable):Callback<UpdateProfileResponse>
{
    /**
     * Network or conversion failures, and replies with no body, only print the trace and close the
     * dialog, so the user stays on this screen.
     */
    override fun onFailure(call: Call<UpdateProfileResponse>?, t: Throwable?) {
        t?.printStackTrace()
        if(runnable.job.dia!=null)
            runnable.job.dia!!.dismiss()
    }

    override fun onResponse(call: Call<UpdateProfileResponse>?, response: Response<UpdateProfileResponse>?) {
        if(runnable.job.dia!=null)
            runnable.job.dia!!.dismiss()
        var vm = runnable.job.vm
        // An empty body is routed to onFailure, so the status switch below never sees null.
        var resp = response?.body() ?: return onFailure(call, Throwable())
        when (resp.status)
        {
            200->
            {

                // A phone that differs from the stored one also opens code verification before
                // Home.
                if(vm.phone != vm.company!!.phone)
                    vm.mActivity.startActivity(Intent(vm.mActivity, CodeActivity::class.java)
                            .putExtra("type", "home").putExtra("phone", vm.phone))
                Toast.makeText(vm.mActivity,vm.mActivity.getString(R.string.update_ok),Toast.LENGTH_LONG).show()
                // the photos come back in slot order, as the images were sent
                for((i, value) in vm.photoIndices.sorted().withIndex())
                    // Example: indices {2, 0} sort to [0, 2], so photo[0] goes to image1 and
                    // photo[1] to image3; a null photo list sets each of those slots to null.
                    when (value)
                    {
                        0->
                            vm.company!!.image1 = resp.photo?.get(i)
                        1->
                            vm.company!!.image2 = resp.photo?.get(i)
                        2->
                            vm.company!!.image3= resp.photo?.get(i)
                    }
                // Cleared so that slots sent in this update are not mapped again on the next one.
                vm.photoIndices.clear()
                vm.company!!.logoUrl = resp.logo
                vm.mActivity.startActivity(Intent(vm.mActivity,HomeActivity::class.java))
                vm.mActivity.finish()
            }
            402->
            {
                Toast.makeText(vm.mActivity,vm.mActivity.getString(R.string.approve_admin),Toast.LENGTH_LONG).show()
                // Unlike status 200, a changed phone here opens only verification and not Home.
                if(vm.phone != vm.company!!.phone)
                {
                    var intent = Intent(vm.mActivity, CodeActivity::class.java)
                    intent.putExtra("type","home")
                    intent.putExtra("phone", vm.phone)
                    vm.mActivity.startActivity(intent)
                    vm.mActivity.finish()
                }
                else
                {
                    vm.mActivity.startActivity(Intent(vm.mActivity,HomeActivity::class.java))
                    vm.mActivity.finish()
                }
            }
            410->
                Toast.makeText(vm.mActivity,vm.mActivity.getString(R.string.not_accepted_mode),Toast.LENGTH_LONG).show()
            500->
            {
                Toast.makeText(vm.mActivity,vm.mActivity.getString(R.string.approve_admin),Toast.LENGTH_LONG).show()
                // Here the stored phone gets a leading 0 before the comparison, and verification
                // opens with type signUp rather than home.
                if(vm.phone != "0"+ vm.company!!.phone)
                {
                    var intent = Intent(vm.mActivity, CodeActivity::class.java)
                    intent.putExtra("type","signUp")
                    intent.putExtra("phone", vm.phone)
                    vm.mActivity.startActivity(intent)
                    vm.mActivity.finish()
                }
                else
                {
                    vm.mActivity.startActivity(Intent(vm.mActivity,HomeActivity::class.java))
                    vm.mActivity.finish()
                }
            }
        }
    }

}
