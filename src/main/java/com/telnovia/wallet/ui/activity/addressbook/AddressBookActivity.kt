/*
 * An address book screen that shows four AddressBookFragment pages (all, BTC, ETH, TRX) in a
 * ViewPager2 and keeps them in step with a radio group. Checking a button moves the pager to its
 * page, and selecting a page checks the radio group child at the same index. onCreate sets up the
 * title bar, records the isTransfer extra in the companion's isTransferEnter, and then builds the
 * pages. The title bar's left action finishes the screen, and its right action opens
 * AddOrEditAddressBookActivity.
 */
package com.telnovia.wallet.ui.activity.addressbook

import android.os.Bundle
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityAddressbookBinding
import com.telnovia.wallet.ui.adapter.FragmentAdapter
import com.telnovia.wallet.ui.fragment.addressbook.AddressBookFragment

/**
 * 地址簿
 */
class AddressBookActivity : BaseMVPActivity<Any, AddressBookPresenter>() {

    companion object {
        val isTransfer: String = "isTransfer"
        /**
         * Shared by all instances and writable only inside this class. Each onCreate overwrites it
         * with the isTransfer extra, which defaults to false when the extra is absent.
         */
        var isTransferEnter: Boolean = false
            private set
    }

    val mBinding by ActivityViewBindingProperty<androidx.core.app.ComponentActivity, ActivityAddressbookBinding>(
        AddressBookBindingFactory()
    )

    lateinit var adapter: FragmentAdapter

    override fun createPresenter(): AddressBookPresenter {
        return AddressBookPresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_addressbook
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.address_book))
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener(FinishOnClickListener(this))
            ?.setRightTextDrawable(R.drawable.ic_address_add)
            ?.setOnRightTextClickListener(StartAddOrEditClickListener(this))
        isTransferEnter = intent.getBooleanExtra(isTransfer, false)
        initFragments()
    }

    fun initFragments() {
        val fragments = arrayListOf(
            AddressBookFragment(AddressBookFragment.addressAll),
            AddressBookFragment(AddressBookFragment.addressBtc),
            AddressBookFragment(AddressBookFragment.addressEth),
            AddressBookFragment(AddressBookFragment.addressTrx),
        )
        adapter = FragmentAdapter(
            fragments
            , this@AddressBookActivity
        )
        mBinding.addressPager.adapter = adapter
        // The limit equals the page count, so all four pages stay alive off-screen instead of
        // being recreated when the user switches tabs.
        mBinding.addressPager.offscreenPageLimit = fragments.size
        // Each radio id maps to the pager index of its fragment in the list above. Any checked id
        // other than these four leaves the pager where it is.
        mBinding.rgAddress.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbAll -> {
                    mBinding.addressPager.setCurrentItem(0, true)
                }
                R.id.rbBtc -> {
                    mBinding.addressPager.setCurrentItem(1, true)
                }
                R.id.rbEth -> {
                    mBinding.addressPager.setCurrentItem(2, true)
                }
                R.id.rbTrx -> {
                    mBinding.addressPager.setCurrentItem(3, true)
                }

            }
        }
        mBinding.addressPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // This relies on the radio group's child order matching the page order; if the child
            // at that index is not a RadioButton, nothing is checked. Checking a button fires the
            // listener above, which sets the pager to the page it is already on.
            override fun onPageSelected(position: Int) {
                (mBinding.rgAddress.getChildAt(position) as? RadioButton)?.isChecked = true
            }
        })
    }

}
