/*
 * Declares the singleton Dagger component built from AndroidModule; DravitixApplication builds it
 * and keeps it as the graph. Each inject method fills the @Inject members of an instance that
 * already exists, such as an activity, a view model, an adapter or the application itself.
 */
package com.dravitix.markin.dagger

import com.dravitix.markin.adapter.FilterResultAdapter
import com.dravitix.markin.adapter.HomeAdapter
import com.dravitix.markin.helper.DravitixApplication
import com.dravitix.markin.view.BaseActivity
import com.dravitix.markin.viewmodel.AboutCompanyVM
import com.dravitix.markin.viewmodel.AdsVM
import com.dravitix.markin.viewmodel.FilterVM
import com.dravitix.markin.viewmodel.ItemMessageVM

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidModule::class])
interface AppComponent {

    fun inject(baseActivity: BaseActivity)

    fun inject(adsVM: AdsVM)

    fun inject(itemMessageVM: ItemMessageVM)

    fun inject(filterVM: FilterVM)

    fun inject(homeAdapter: HomeAdapter)

    fun inject(filterResultAdapter: FilterResultAdapter)

    fun inject(aboutCompanyVM: AboutCompanyVM)

    fun inject(dravitixApplication: DravitixApplication)
}
