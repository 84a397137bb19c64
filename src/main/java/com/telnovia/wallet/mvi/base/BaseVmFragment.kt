/*
 * Inflates a data-bound layout in onCreateView and gets the view model by reflection in
 * onViewCreated. initWidget and loadData run on every view creation. lazyLoadData, createObserver
 * and the loading and hint observers wait for the first time the fragment is seen in the STARTED
 * state.
 */
package com.telnovia.wallet.mvi.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.android.common.base.BaseFragment
import com.android.common.view.title.TitleBarView
import com.telnovia.wallet.mvi.R
import java.lang.reflect.ParameterizedType

abstract class BaseVmFragment<VM : BaseViewModel, DB : ViewDataBinding>(val layoutId: Int) :
    BaseFragment(), Initialization {

    open lateinit var mDataBinding: DB

    open lateinit var mViewModel: VM


    /**
     * The view model is scoped to this fragment, not the activity; the cast throws if the direct
     * superclass is not parameterized.
     */
    open fun createViewModel(): VM {
        return ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[(javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>]
    }


    /**
     * 创建LiveData数据观察者
     */
    abstract fun createObserver()

    /**
     * 懒加载
     */
    abstract fun lazyLoadData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding =
            DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The binding observes the fragment's own lifecycle, not viewLifecycleOwner.
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root

    }


    /**
     * 是否第一次加载
     */
    private var isFirst: Boolean = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mViewModel stays uninitialized until the view exists; on a later view creation the
        // provider returns the same instance.
        mViewModel = createViewModel()

        onBackClick()

        initWidget(savedInstanceState)
        // During onViewCreated the lifecycle is still CREATED, so this call does nothing; the
        // first onResume performs the one-time setup.
        onVisible()
        loadData()
    }


    /**
     * 初始化 titleBar
     */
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


    /**
     * 标题栏返回键事件
     */
    @SuppressLint("CheckResult")
    open fun onBackClick() {
        // Back on the title bar finishes the whole host activity, not just this fragment.
        getTitleBarView()?.setOnLeftTextClickListener { requireActivity().finish() }
    }

    open fun getTitleBarView(): TitleBarView? {
        return mDataBinding.root.findViewById(R.id.titleBar_view)
    }

    /**
     * 生命周期onResum方法
     */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun onVisible() {
        // Inside onResume the lifecycle has not yet reached RESUMED, so STARTED matches there;
        // isFirst is never reset, so this runs once per fragment instance.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            isFirst = false
            lazyLoadData()
            createObserver()
            mViewModel.apply {
                // These observers are tied to viewLifecycleOwner, so they are removed when the
                // view is destroyed.
                hintMsg.observe(viewLifecycleOwner) {
                    if (!it.isNullOrEmpty()) {
                        showToast(it, true)
                    }
                }
                showAppLoading.observe(viewLifecycleOwner) { msg ->
                    showLoading(msg)
                }
                hideAppLoading.observe(viewLifecycleOwner) {
                    hideLoading()
                }
            }
        }
    }


}
