/*
 * Sets up a data-bound page: the layout is inflated lazily, and the view model is found from the
 * first generic argument. onCreate runs the subclass hooks in a fixed order, then wires the view
 * model's loading and hint LiveData to showLoading, hideLoading and showToast.
 */
package com.telnovia.wallet.mvi.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.android.common.base.BaseActivity
import com.android.common.view.title.TitleBarView
import com.telnovia.wallet.mvi.R
import java.lang.reflect.ParameterizedType

abstract class BaseVmActivity<VM : BaseViewModel, DB : ViewDataBinding>(val layoutId: Int) :
    BaseActivity(), Initialization {

    lateinit var mViewModel: VM

    /**
     * The first access calls setContentView, and the context-available listener below makes that
     * access during super.onCreate.
     */
    val mDataBinding: DB by lazy { DataBindingUtil.setContentView<DB>(this, layoutId) }

    init {

        addOnContextAvailableListener {
            mDataBinding.lifecycleOwner = this
        }

    }

    /**
     * Takes the first type argument of the direct superclass; the cast throws if that superclass
     * is not parameterized.
     */
    open fun createViewModel(): VM {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(application)
        )[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is created before the hooks below so that createObserver, initWidget and
        // loadData can use mViewModel.
        mViewModel = createViewModel()

        onBackClick()

        createObserver()

        initWidget(savedInstanceState)

        loadData()

        // These observers follow the activity lifecycle; an override of getPageViewModel moves
        // them to another BaseViewModel.
        getPageViewModel().let {
            it.showAppLoading.observe(this) { msg ->
                showLoading(msg)
            }
            it.hideAppLoading.observe(this) {
                hideLoading()
            }
            it.hintMsg.observe(this) {
                // Null or empty hints are skipped, so clearing hintMsg shows no toast.
                if (!it.isNullOrEmpty()) {
                    showToast(it, true)
                }
            }
        }
    }

    /**
     * 创建LiveData观察者
     */
    abstract fun createObserver()

    @SuppressLint("CheckResult")
    open fun setTitleText(text: String): TitleBarView? {
        val titleBarView = getTitleBarView()
        titleBarView?.setTitleMainText(text)
        return titleBarView
    }

    @SuppressLint("CheckResult")
    open fun setTitleText(@StringRes textId: Int): TitleBarView? {
        val titleBarView = getTitleBarView()
        titleBarView?.setTitleMainText(textId)
        return titleBarView
    }

    @SuppressLint("CheckResult")
    fun onBackClick() {
        getTitleBarView()?.setOnLeftTextClickListener { onBackPressed() }
    }

    /**
     * Returns null when the layout has no titleBar_view, which turns the title helpers and the
     * back action into no-ops.
     */
    open fun getTitleBarView(): TitleBarView? {
        return mDataBinding.root.findViewById(R.id.titleBar_view)
    }

    open fun getPageViewModel(): BaseViewModel {
        return mViewModel
    }
}
