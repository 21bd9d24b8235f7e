/*
 * Holds the view model, five keyword references and an optional progress dialog; start posts the
 * request runnable to the UI thread, and enqueue moves the network call off it.
 */
package com.dravitix.markin.viewmodel

import com.kaopiz.kprogresshud.KProgressHUD
import kotlin.jvm.internal.Ref

class UpdateProfileCompanyWsBg(var vm: UpdateProfileCompanyVM,
                               var keyword1:Ref.ObjectRef<*>, var keyword2:Ref.ObjectRef<*>,
                               var keyword3:Ref.ObjectRef<*>, var keyword4:Ref.ObjectRef<*>,
                               var keyword5:Ref.ObjectRef<*>, var dia:KProgressHUD?) {
    fun start() {
        vm.mActivity.runOnUiThread(UpdateProfileCompanyRunnable(this))
    }
}
