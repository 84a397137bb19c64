/*
 * Restores a wallet from a private key. initView builds a title bar whose left control closes the
 * activity, and puts a single WalletImportFragment into the ViewPager2. The chain type comes from
 * the chain_type intent extra, defaulting to 0, and is passed to that fragment along with the
 * confirm button. QR results arrive through QRScanResultListener. onScanSuccess checks them
 * according to the chain type and passes only accepted strings to the fragment; anything else
 * produces a qr_content_error toast.
 */
package com.telnovia.wallet.ui.activity.import_wallet

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import btcapi.Btcapi
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.viewBinding
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBarView
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityImportWalletBinding
import com.telnovia.wallet.scan.QRScanResultListener
import com.telnovia.wallet.ui.adapter.FragmentAdapter
import com.telnovia.wallet.ui.fragment.import_wallet.WalletImportFragment
import com.telnovia.wallet.util.wallet.OwnWalletUtils
import org.spongycastle.util.encoders.Hex
import org.web3j.crypto.ECKeyPair

class ImportWalletActivity :
    BaseMVPActivity<Any, ImportWalletPresenter>(),
    QRScanResultListener {
    val mBinding by viewBinding(ActivityImportWalletBinding::bind)
    lateinit var titleBarView: TitleBarView


    /**
     * 1==btc
     */
    val mChainType by lazy {
        intent.getIntExtra("chain_type", 0)
    }

    val importFragment by lazy {
        // Lazy, so that initView and onScanSuccess share one instance; it is built on first use,
        // which needs mBinding to be ready.
        WalletImportFragment(mBinding.confirm, mChainType)
    }

    lateinit var adapter: FragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(): ImportWalletPresenter {
        return ImportWalletPresenter()
    }

    override fun initView() {

        val mutableListOf = arrayListOf(
            importFragment
        )

        titleBarView = TitleBuilder.getTitleBarView(this).setLeftTextDrawable(R.drawable.svg_arrow_black_left_24)
            .setTitleMainText(ResUtils.getString(R.string.restore_wallet_identity))
                .setOnLeftTextClickListener {
                    if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                    finish()
                }
        adapter = FragmentAdapter(mutableListOf, this)
        mBinding.mVpFragment.adapter = adapter
        mBinding.mVpFragment.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mBinding.mVpFragment.setCurrentItem(0, false)
    }

    override fun getContentView(): Int = R.layout.activity_import_wallet


    override fun onScanSuccess(result: String?) {
        result?.let {
            try {
                if (mChainType == 1) {
                    // For chain type 1 the text is accepted only if Btcapi.wiFtoByte returns a
                    // non-empty array; the original string, not the bytes, is forwarded.
                    val wiFtoByte = Btcapi.wiFtoByte(result) //校验
                    if (wiFtoByte == null || wiFtoByte.size == 0) {
                        showToast(getString(R.string.qr_content_error), true)
                        return
                    }
                    importFragment.setPrivateKeyContent(result)
                    return
                }

                // Any other chain type needs exactly 64 characters after getNoPrefixAddress, which
                // is 32 bytes once hex-decoded; a 40-character string, for example, is rejected
                // here.
                if (OwnWalletUtils.getNoPrefixAddress(result).length != 64) {
                    showToast(getString(R.string.qr_content_error), true)
                    return
                }
                val decode = Hex.decode(OwnWalletUtils.getNoPrefixAddress(result))
                // Building the key pair from the decoded bytes is the last check; an exception
                // from decoding or key creation lands in the catch below.
                val create = ECKeyPair.create(decode)
                if (create == null) {
                    showToast(getString(R.string.qr_content_error), true)
                    return
                }
                importFragment.setPrivateKeyContent(result)
            } catch (e: Exception) {
                showToast(getString(R.string.qr_content_error), true)
                return
            }


        }
    }

    override fun onScanFail() {
        showToast(getString(R.string.qr_content_error), true)
    }

    fun setScanView(position: Int) {
    }

    companion object
}
