/*
 * Shows the current wallet's address book as a list filtered by an address type, which is stored
 * in the fragment arguments. initView wires the adapter and click handling, runs the first load
 * and then subscribes to the event bus. getData sends the wallet address to the presenter, and the
 * presenter answers through getAddressListSuccess, which filters by type and replaces the
 * adapter's list. A tap either returns the entry to a transfer screen or opens it for editing. An
 * UpdateAddressListEvent triggers a fresh load.
 */
package com.telnovia.wallet.ui.fragment.addressbook

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPFragment
import com.android.common.fillIntentArguments
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.ViewBindingProperty
import com.android.common.kt.getRootView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentAddressBookBinding
import com.telnovia.wallet.ui.activity.addoreditaddressbook.AddOrEditAddressBookActivity
import com.telnovia.wallet.ui.activity.addoreditaddressbook.UpdateAddressListEvent
import com.telnovia.wallet.ui.activity.addressbook.AddressBookActivity
import com.telnovia.wallet.util.WalletManager
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AddressBookFragment(): BaseMVPFragment<IAddressBookContract.View, AddressBookPresenter>(), IAddressBookContract.View {
    // In the arguments, so a fragment the system restores has its type too
    constructor(addressType: String) : this() { arguments = bundleOf("addressType" to addressType) }

    /**
     * The filter values compared against each entry's token_name. "ALL" keeps every entry and the
     * others must match exactly.
     */
    companion object {
        val addressAll: String = "ALL"
        val addressEth: String = "ETH"
        val addressBtc: String = "BTC"
        val addressTrx: String = "TRX"
    }

    /**
     * Each row shows the nickname, a shortened address, a type badge tinted per chain and the
     * remark.
     */
    val adapter: BaseQuickAdapter<AddressBookItemInfo, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<AddressBookItemInfo, BaseViewHolder>(
            R.layout.item_address_book
        ) {
            override fun convert(holder: BaseViewHolder, addressBookItemInfo: AddressBookItemInfo) {
                holder.setText(R.id.walletName, addressBookItemInfo.nickname)
                if (addressBookItemInfo.token_name == BlockchainType.Ethereum.title) {

                    var address = "0x"
                    // Removes every "0x" occurrence, so only the bare hex is hashed and cased.
                    val wallet_address: String = if (addressBookItemInfo.wallet_address.contains("0x")) {
                        addressBookItemInfo.wallet_address.replace("0x", "")
                    } else {
                        addressBookItemInfo.wallet_address
                    }
                    val addressLower = wallet_address.lowercase()
                    // Keccak-256 of the lowercase hex text, hex-encoded into 64 nibbles that line
                    // up with the 40 address characters.
                    val digest = Keccak.Digest256()
                    digest.update(addressLower.toByteArray(), 0, addressLower.length)
                    val hashAddress: String = Hex.toHexString(digest.digest())
                    // Checksum casing: a letter is upper-cased when its hash nibble is above 7
                    var i = 0
                    var j = 0
                    // i and j always move together, so j is the same index as i. A character that
                    // is neither a digit nor a-f is dropped from the output.
                    while (i < addressLower.length) {
                        if ("0123456789".contains(addressLower[i])) {
                            address = address + addressLower[j]
                        } else if ("abcdef".contains(addressLower[i])) {
                            val ch = hashAddress[j]
                            // For example, hash nibble '9' (9 > 7) turns 'a' into 'A', while
                            // nibble '3' leaves it as 'a'.
                            address += if (Integer.parseInt(ch.toString(), 16) > 7) {
                                addressLower[j].uppercaseChar()
                            } else {
                                addressLower[j]
                            }
                        }
                        j++
                        i++
                    }

                    if (!TextUtils.isEmpty(address)) {
                        // Keeps 9 leading and 9 trailing characters. A 42-character "0x" address
                        // becomes "0x" plus 7 characters, "...", and the last 9, which is 21
                        // characters in all. Anything under 10 characters is shown whole.
                        address = if (address.length < 10) address else address.substring(0, 9) + "..." + address.substring(address.length - 9, address.length)
                    }

                    holder.setText(R.id.tvAddress, address)
                    holder.setBackgroundResource(R.id.tvAddressType, R.color.color_FE8F66)
                } else if (addressBookItemInfo.token_name == BlockchainType.Bitcoin.title) {

                    // Bitcoin addresses keep their casing and get the same 9 + "..." + 9
                    // shortening.
                    var address = addressBookItemInfo.wallet_address
                    if (!TextUtils.isEmpty(address)) {
                        address = if (address.length < 10) address else address.substring(0, 9) + "..." + address.substring(address.length - 9, address.length)
                    }
                    holder.setText(R.id.tvAddress, address)
                    holder.setBackgroundResource(R.id.tvAddressType, R.color.color_FF9801)
                } else if (addressBookItemInfo.token_name == BlockchainType.Tron.title) {

                    // Tron addresses are shortened the same way, with no casing change.
                    var address = addressBookItemInfo.wallet_address
                    if (!TextUtils.isEmpty(address)) {
                        address = if (address.length < 10) address else address.substring(0, 9) + "..." + address.substring(address.length - 9, address.length)
                    }
                    holder.setText(R.id.tvAddress, address)
                    holder.setBackgroundResource(R.id.tvAddressType, R.color.color_EE534E)
                }

                holder.setText(R.id.tvAddressType, addressBookItemInfo.token_name)
                // The remark label is followed by two spaces and then the entry's remark_name.
                holder.setText(R.id.tvRemark, this@AddressBookFragment.getString(R.string.address_book_remark) + "  " + addressBookItemInfo.remark_name)
            }
        }
    }

    /**
     * Reads the argument on every access. A fragment made with the no-arg constructor and no
     * arguments throws here, from requireArguments or from the !! on a missing key.
     */
    val type: String get() = requireArguments().getString("addressType")!!

    /**
     * The current wallet is read once, when the fragment object is constructed.
     */
    private val mWalletInfo: WalletInfo = WalletManager.getInstance().curWallet
    private val mCacheName = "wallet_address_book"
    /**
     * Uses the dialog-aware delegate when this instance is a DialogFragment and the plain one
     * otherwise. Both bind the layout to the fragment's root view.
     */
    private val mBinding: FragmentAddressBookBinding by (if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { fragment: Fragment ->
            FragmentAddressBookBinding.bind(fragment.getRootView())
        }
    } else {
        FragmentViewBindingProperty { fragment: Fragment ->
            FragmentAddressBookBinding.bind(fragment.getRootView())
        }
    }) as ViewBindingProperty<AddressBookFragment, FragmentAddressBookBinding>

    override fun getContentView(): Int {
        return R.layout.fragment_address_book
    }

    override fun createPresenter(): AddressBookPresenter {
        return AddressBookPresenter()
    }

    override fun initView()  {
        // Any chain type not listed is treated as Ethereum. The result decides which entries a
        // transfer may pick.
        val blockType = when(mWalletInfo.chainType) {
            BlockchainType.Ethereum.type -> BlockchainType.Ethereum
            BlockchainType.Bitcoin.type -> BlockchainType.Bitcoin
            BlockchainType.Tron.type -> BlockchainType.Tron
            else -> BlockchainType.Ethereum
        }
        mBinding.rvAddress.setAdapter(adapter)
        // Adds an overscroll bounce effect to the address list.
        VerticalOverScrollBounceEffectDecorator(
            RecyclerViewOverScrollDecorAdapter(
                mBinding.rvAddress
            ), 1.2f, 0.1f, -1f
        )
        adapter.setEmptyView(R.layout.layout_base_list_empty)
        adapter.setOnItemClickListener { _, view, position ->

            if (!ViewDoubleClickCheck.onClick(view)) {
                return@setOnItemClickListener
            }

            val data = adapter.getItem(position)
            if (AddressBookActivity.isTransferEnter) {
                // In transfer mode, only entries whose token_name equals the wallet chain's title
                // are accepted. The chosen entry is posted on the default bus and the host
                // activity closes. Any other entry shows an error toast and leaves the screen
                // open.
                if (data.token_name == blockType.title) {
                    EventBus.getDefault().post(adapter.getItem(position))
                    requireActivity().finish()
                } else {
                    showToast(getString(R.string.text_error_address), true)
                }
            }
            else {
                // Outside transfer mode, the entry is passed as "addressInfo" to the add/edit
                // screen.
                val activity: Activity = requireActivity()
                val intent = Intent(activity, AddOrEditAddressBookActivity::class.java)
                intent.fillIntentArguments(*arrayOf<Pair<String, Any?>>("addressInfo" to adapter.getItem(position)))
                activity.startActivity(intent)
            }
        }

        // The first load runs before registering, so the later UpdateAddressListEvent reloads are
        // the only bus-driven ones.
        getData()
        EventBus.getDefault().register(this)
    }

    fun getData() {
        // The result is unused. The call throws if the fragment is not attached to a context.
        requireContext()
        val data = mutableMapOf("owner_address" to mWalletInfo.address)
        // Produces a JSON body such as {"owner_address":"<wallet address>"} with the
        // application/json media type. The cache name is passed to the presenter unchanged.
        val body = JSONObject(data as Map<*, *>).toString().toRequestBody("application/json".toMediaTypeOrNull())
        mPresenter.getAddressList(body, mCacheName)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedAddressUpdateNotification(event: UpdateAddressListEvent) {
        getData()
    }

    /**
     * For example, with type "BTC" only entries whose token_name is "BTC" are kept. Replacing the
     * adapter's data shows the empty layout when nothing matches.
     */
    override fun getAddressListSuccess(data: MutableList<AddressBookItemInfo>) {
        val list = arrayListOf<AddressBookItemInfo>()
        data.forEach {
            if (type == addressAll) {
                list.add(it)
            } else if (it.token_name == type) {
                list.add(it)
            }
        }
        adapter.setNewInstance(list)
    }
}
