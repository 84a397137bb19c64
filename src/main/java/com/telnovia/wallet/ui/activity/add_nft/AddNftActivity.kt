package com.telnovia.wallet.ui.activity.add_nft

import androidx.core.app.ComponentActivity
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.view.title.TitleBuilder
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.NftUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityAddNftBinding
import com.telnovia.wallet.util.WalletManager
import org.greenrobot.eventbus.EventBus
import org.web3j.crypto.WalletUtils

/**
 * Imports an ERC-721 by contract address and token id on the net handed in as "currentNetTypeKey";
 * the saved bean is posted for NftFragment.
 */
class AddNftActivity : BaseMVPActivity<IAddNftContract.View, AddNftPresenter>(), IAddNftContract.View {

    companion object {
        /** Net id of the net this screen imports on; AddEthNetActivity refuses to delete it. */
        @JvmStatic
        var currentNftSelectNetId: String? = null

        /** Set when that net was edited, so that it is read again on resume. */
        @JvmStatic
        var needUpdate = false
    }

    val mBinding: ActivityAddNftBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityAddNftBinding.bind(findRootView(activity))
    }

    lateinit var net: NetTypeBean

    override fun createPresenter() = AddNftPresenter()

    override fun getContentView(): Int = R.layout.activity_add_nft

    override fun initView() {
        super.initView()
        net = intent.getParcelableExtra("currentNetTypeKey")!!
        currentNftSelectNetId = net.net_id
        TitleBuilder.getTitleBarView(this).setTitleMainText(getString(R.string.nft))
            .setOnLeftTextClickListener { if (ViewDoubleClickCheck.onClick(it)) finish() }
        mBinding.tvNet.text = net.net_name
        mBinding.tvImport.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            val contract = mBinding.etContactAddress.text.toString().trim()
            val tokenId = mBinding.etTokenId.text.toString().trim()
            if (!WalletUtils.isValidAddress(contract)) {
                showToast(getString(R.string.contract_address_invalid))
            } else if (tokenId.toBigIntegerOrNull() == null) {
                showToast(getString(R.string.verify_tokenid_error))
            } else if (NftUtil.queryNftByTokenId(WalletManager.getInstance().curWallet.address, tokenId, net.net_id)!!
                    .any { nft -> nft.contactAddress.equals(contract, true) }) {
                showToast(getString(R.string.already_import))
            } else {
                mPresenter.importNft(net.rpc_url, net.net_id, contract, tokenId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needUpdate) {
            needUpdate = false
            net = NetTypeBeanDaoUtil.getNetTypeBeanByNet(net.net_id.toInt())
            mBinding.tvNet.text = net.net_name
        }
    }

    override fun addNftSuccess(authNftDetailBean: AuthNftDetailBean) {
        // WalletNft has checked that the wallet owns it: the list shows, opens and deletes active items only
        authNftDetailBean.isActive = true
        NftUtil.insertOrReplaceNft(authNftDetailBean)
        EventBus.getDefault().post(authNftDetailBean)
        showToast(getString(R.string.import_success))
        finish()
    }

    override fun onDestroy() {
        currentNftSelectNetId = null
        super.onDestroy()
    }
}
