/*
 * Shows a receive screen for the current wallet, with the address, a QR code and a chain-specific
 * title, background colour and tip, and lets the user copy the address, set or clear a requested
 * amount, and save the QR card as an image. onCreate builds one shared AddressInfo from the
 * current wallet's address and the "currencyInfo" intent extra, wraps it in baseScanInfo, and
 * passes both to CoinAmountSetUtil to draw the QR. Later amount changes modify that same
 * AddressInfo and redraw it through updateQrView. Saving asks CoinAmountSetUtil for a view,
 * renders it off-screen to a bitmap at rootReceiveView's layout size, and writes it to the album
 * as a PNG.
 */
package com.telnovia.wallet.ui.activity.coinrrceive

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.app.ComponentActivity
import androidx.core.content.ContextCompat
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.showErrorNoticeToast
import com.android.common.showNoticeToast
import com.android.common.utils.ResUtils
import com.android.common.view.title.TitleBuilder
import com.blankj.utilcode.util.ImageUtils
import com.telnovia.clicklimt.aa.NoClickLimit
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityCoinreceiveBinding
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.requestWritePermission
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import java.security.MessageDigest
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class CoinReceiveActivity : BaseMVPActivity<Any, CoinRceivePresenter>(), View.OnClickListener {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var baseScanInfo: BaseScanInfo<AddressInfo>
    var currencyEntity: CurrencyCoinInfoEntity? = null
    /**
     * Created on first access with the current wallet's address and amount "0". This one instance
     * is later changed in place for token type, contract address and amount.
     */
    val addressInfo: AddressInfo by lazy {
        AddressInfo(
            WalletManager.getInstance().curWallet.getAddress(), "0"
        )
    }

    val mBinding: ActivityCoinreceiveBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityCoinreceiveBinding.bind(findRootView(activity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Multi-sign wallets get a different label above the address.
        mBinding.tvWalletAddressTitle.text =
            if (WalletManager.getInstance().curWallet.isMultiSignWallet) {
                getString(R.string.mulit_wallet_address)
            } else {
                getString(R.string.wallet_address)
            }

        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(getString(R.string.collection))
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener { finish() }?.setLeftTextDrawable(R.drawable.svg_arrow_white_left_24)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )?.setStatusBarLightMode(false)
            ?.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // All three views share this activity as their listener, and onClick tells them apart by
        // identity.
        val array: Array<View> =
            arrayOf<View>(mBinding.tvSaveQrView, mBinding.tvChangeAmount, mBinding.tvWalletAddress)
        var i = 0
        while (i < array.size) {
            array[i].setOnClickListener(this)
            ++i
        }
        baseScanInfo = BaseScanInfo(BaseScanInfo.receiveCoin, addressInfo)

        // The screen needs this extra: the non-null assertions in the setQrView calls throw
        // NullPointerException when it is absent.
        currencyEntity =
            intent.getParcelableExtra("currencyInfo") as CurrencyCoinInfoEntity?
        val curEntity = currencyEntity
        if (curEntity != null) {
            addressInfo.conType = curEntity.token_name
            // The contract address is copied only when it is non-empty, so an entity without one
            // leaves AddressInfo's own value untouched.
            if (!curEntity.contract_address.isNullOrEmpty()) {
                addressInfo.contractAddress = curEntity.contract_address
            }
        }
        // When there is no entity or the chain type matches none of the three branches, the
        // address text, title, background and tip keep their layout defaults.
        val parentChainType = curEntity?.parentChainType
        if (parentChainType == BlockchainType.Ethereum.getType()) {
            mBinding.tvEthQrTitle.text = ResUtils.getString(R.string.tv_qr_eth)
            val lowerAddress = addressInfo.address.replace("0x", "").lowercase()
            // Mixed-case checksum encoding of the address, driven by its Keccak-256 hash
            val digest: MessageDigest = Keccak.Digest256()
            val bytes = lowerAddress.toByteArray(Charsets.UTF_8)
            // Hex characters are ASCII, so the UTF-8 byte count equals the string length and the
            // whole address is hashed.
            digest.update(bytes, 0, lowerAddress.length)
            val hash = Hex.toHexString(digest.digest())
            var checksumAddress = "0x"
            // Each address character is paired with the hash's hex digit at the same index. Digits
            // pass through unchanged, and letters are uppercased when that digit is 8 or more. For
            // example, 'a' paired with hash digit '9' becomes 'A', and paired with '3' stays 'a'.
            // Any other character is dropped.
            lowerAddress.forEachIndexed { index, c ->
                if ("0123456789".contains(c)) {
                    checksumAddress += lowerAddress[index]
                } else if ("abcdef".contains(c)) {
                    checksumAddress += if (hash[index].toString().toInt(16) > 7) {
                        lowerAddress[index].uppercaseChar()
                    } else {
                        lowerAddress[index]
                    }
                }
            }
            mBinding.tvWalletAddress.text = checksumAddress
            mBinding.llReceiveBg.setBackgroundColor(GlobalSpUtil.getNetBg())
            // The Ethereum tip is shown only while the saved default chain is Ethereum, although
            // the address is still rendered.
            mBinding.tvLabelTips.visibility = if (GlobalSpUtil.getDefaultChain().isEthereum) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mBinding.tvLabelTips.text = ResUtils.getString(R.string.receive_eth_tips)
        } else if (parentChainType == BlockchainType.Bitcoin.getType()) {
            // On Bitcoin and Tron the tip is always shown and the address appears exactly as
            // stored.
            mBinding.tvLabelTips.visibility = View.VISIBLE
            mBinding.tvEthQrTitle.text = ResUtils.getString(R.string.tv_qr_btc)
            mBinding.tvWalletAddress.text = addressInfo.address
            mBinding.llReceiveBg.setBackgroundColor(ResUtils.getColor(R.color.color_FF9801))
            mBinding.tvLabelTips.text = ResUtils.getString(R.string.receive_btc_tips)
        } else if (parentChainType == BlockchainType.Tron.getType()) {
            mBinding.tvLabelTips.visibility = View.VISIBLE
            mBinding.tvEthQrTitle.text = ResUtils.getString(R.string.tv_qr_trx)
            mBinding.tvWalletAddress.text = addressInfo.address
            mBinding.llReceiveBg.setBackgroundColor(ResUtils.getColor(R.color.color_EE534E))
            mBinding.tvLabelTips.text = ResUtils.getString(R.string.receive_trx_tips)
        }

        // Draws the initial QR, which carries amount "0" unless the intent changed the data.
        CoinAmountSetUtil.setQrView(
            this,
            baseScanInfo,
            currencyEntity!!,
            mBinding.ivAddressQr,
            mBinding.tvEthQrTitle,
            mBinding.tvReceiveAmount
        )
    }

    override fun onClick(@NoClickLimit v: View) {
        // Clicks that the double-click check rejects are ignored.
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        if (v == mBinding.tvWalletAddress) {
            CopyUtils.copy(this, mBinding.tvWalletAddress.text.toString());
            showToast(getString(R.string.copy_success))
        } else if (v == mBinding.tvSaveQrView) {
            // If write permission is granted the QR card is saved; if it is refused the user is
            // pointed to settings.
            requestWritePermission({ saveQrCodeView() }, { toSetting() })
        } else if (v == mBinding.tvChangeAmount) {
            // isSetAmount true means this tap opens the amount popup. False means this tap clears
            // the amount back to "0". Each path flips the flag and the button label.
            if (isSetAmount) {
                CoinAmountSetUtil.showCoinReceiveAmountPop(
                    this,
                    currencyEntity?.token_decimals?.toIntOrNull() ?: 6
                ) {
                    mBinding.tvChangeAmount.text = getString(R.string.clear_amount)
                    isSetAmount = false
                    updateQrView(it)
                }
            } else {
                mBinding.tvChangeAmount.text = getString(R.string.set_amount)
                updateQrView("0")
                isSetAmount = true
            }
        }
    }

    /**
     * Starts true, so the first tap on the amount button opens the popup.
     */
    var isSetAmount = true
    /**
     * Changes the shared AddressInfo, puts it back into baseScanInfo and redraws the QR and amount
     * text from both.
     */
    fun updateQrView(amount: String) {
        addressInfo.amount = amount
        baseScanInfo.data = addressInfo
        CoinAmountSetUtil.setQrView(
            this,
            baseScanInfo,
            currencyEntity!!,
            mBinding.ivAddressQr,
            mBinding.tvEthQrTitle,
            mBinding.tvReceiveAmount
        )
    }

    fun toSetting() {
        showErrorNoticeToast(getString(R.string.to_setting_open_permission)) {}
    }


    fun saveQrCodeView() {
        // Returns without saving or notice when there is no entity or saveQrView yields null.
        val receiveView = currencyEntity?.let {
            CoinAmountSetUtil.saveQrView(
                this,
                mBinding.rootReceiveView,
                it,
                baseScanInfo
            )
        } ?: return

        createViewBitmap(
            receiveView,
            mBinding.rootReceiveView.layoutParams.width,
            mBinding.rootReceiveView.layoutParams.height
        ) { bmp ->
            mBinding.rootReceiveView.removeAllViews()
            val urlImg = ImageUtils.save2Album(bmp, Bitmap.CompressFormat.PNG)
            // A notice appears only on success; a null result from save2Album passes silently.
            if (urlImg != null) {
                showNoticeToast(getString(R.string.save_success))
            }
        }
    }

    /**
     * Runs synchronously: the loading indicator stays up until success has returned.
     */
    fun createViewBitmap(
        v: View,
        width: Int,
        height: Int,
        success: (Bitmap) -> Unit
    ) {
        showLoading(getString(R.string.saveing))
        // EXACTLY specs force the view to the requested size, whatever its own layout parameters
        // ask for.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        v.measure(widthSpec, heightSpec)
        // Without a layout pass the view's width and height stay 0, and createBitmap throws
        // IllegalArgumentException for zero dimensions.
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)

        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The white fill keeps transparent areas of the view from coming out transparent in the
        // saved PNG.
        canvas.drawColor(Color.WHITE)
        v.draw(canvas)
        success.invoke(bitmap)
        hideLoading()
    }

    /**
     * A new presenter is returned on each call.
     */
    override fun createPresenter(): CoinRceivePresenter {
        return CoinRceivePresenter()
    }

    override fun getContentView(): Int {
        return R.layout.activity_coinreceive
    }
}
