/*
 * Reads the saved address list from Hawk under a caller-given key on an IO thread, then hands it
 * to the view on the main thread.
 */
package com.telnovia.wallet.ui.fragment.addressbook

import com.android.common.base.BasePresenter
import com.orhanobut.hawk.Hawk

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.RequestBody

class AddressBookPresenter : BasePresenter<IAddressBookContract.View>() {

    fun getAddressList(address: RequestBody, cacheName: String) {
        Flowable.just("加载缓存数据").observeOn(Schedulers.io()).map {
            var returnData = Hawk.get<MutableList<AddressBookItemInfo>>(cacheName)
            // A missing or empty cache entry is swapped for a new empty list, so the view never
            // gets null.
            if (returnData.isNullOrEmpty()) {
                returnData = mutableListOf()
            }
            returnData
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.getAddressListSuccess(it)
            }, {
                // Any error while reading the cache is reported to the view as an empty list, not
                // as a failure.
                view?.getAddressListSuccess(mutableListOf())
            })
    }
}
