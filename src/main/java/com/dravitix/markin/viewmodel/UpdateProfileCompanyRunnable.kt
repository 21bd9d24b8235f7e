/*
 * Sends the company update as one asynchronous request built from the view model's current fields
 * and the five keyword references, each read as a nullable String when run executes. Passing this
 * runnable to the callback gives it the job's view model and dialog.
 */
package com.dravitix.markin.viewmodel

import com.dravitix.markin.webservice.RetrofitWebService
import com.dravitix.markin.webservice.request.UpdateProfileCompany

internal class UpdateProfileCompanyRunnable(val job:UpdateProfileCompanyWsBg):Runnable
{
    override fun run() {
        RetrofitWebService.getService().createUpdateCompany(UpdateProfileCompany(job.vm.user.apiToken!!,
        job.vm.imgPathbase,
        job.vm.companyName,
        job.vm.phone,
        job.vm.userType,
        job.vm.email,
        job.vm.companyLatitude,
        job.vm.companyLongitude,
        job.vm.about,
        job.vm.cityID,
        job.vm.industryID,
        job.vm.descriptionID,
        job.vm.arrayImg,
        job.keyword1.element as String?,
        job.keyword2.element as String?,
        job.keyword3.element as String?,
        job.keyword4.element as String?,
        job.keyword5.element as String?
        )).enqueue(UpdateProfileCompanyCallback(this))
    }
}
