/*
 * Builds the receive-address QR views and the popup for entering a receive amount. setQrView turns
 * the whole scan info into JSON and draws it as a 600 by 600 QR bitmap. It also shows the amount
 * when one is set. saveQrView sizes a container, inflates the receive layout into it, tints it by
 * parent chain and then calls setQrView on its QR image. showCoinReceiveAmountPop opens a bottom
 * popup and hands the confirmed amount back through onAmountChange.
 */
package com.telnovia.wallet.ui.activity.coinrrceive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.ResUtils
import com.android.common.utils.ScreenUtils
import com.android.common.utils.SizeUtils
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.transfercoin.EditTextAmountFormatUtils
import com.telnovia.wallet.util.ZXingQRCodeUtils
import com.telnovia.wallet.util.qr.AddressInfo
import com.telnovia.wallet.util.qr.BaseScanInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

object CoinAmountSetUtil {
    fun setQrView(
        context: Context,
        baseInfo: BaseScanInfo<AddressInfo>,
        currencyEntity: CurrencyCoinInfoEntity,
        qrView: ImageView,
        noticeView: TextView?,
        amount: TextView?
    ) {
        // The QR code encodes the full serialised scan info, not only the address.
        val url: String = baseInfo.toJsonString()

        val createQRCode = ZXingQRCodeUtils.createQRCodeBitmap(url, 600, 600)
        qrView.setImageBitmap(createQRCode)
        baseInfo.data?.apply {
            // A positive amount is shown as given, so "0.5" appears while "0" clears the text.
            // When data is null the amount view is left untouched.
            if (this.amount.toFloat() > 0) {
                amount?.text = this.amount
            } else {
                amount?.text = ""
            }
        }
    }

    fun saveQrView(
        context: Context,
        viewGroup: ViewGroup,
        currencyEntity: CurrencyCoinInfoEntity,
        baseScanInfo: BaseScanInfo<AddressInfo>
    ): View {

        // The container's params are replaced before inflation, fixing its size at screen width by
        // 512dp.
        viewGroup.layoutParams = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), SizeUtils.dp2px(512f))

        // With attachToRoot true, inflate returns viewGroup itself, so the caller gets back the
        // container that now holds the layout.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_address_receive, viewGroup, true)
        val ivQr = inflate.findViewById<ImageView>(R.id.ivAddressQr)
        val rootView = inflate.findViewById<ConstraintLayout>(R.id.rootView)

        // Ethereum takes the network background from GlobalSpUtil, while Bitcoin and Tron get
        // fixed colours. Any other chain keeps the layout's own background.
        when (currencyEntity.parentChainType) {
            BlockchainType.Ethereum.type -> {
                rootView.setBackgroundColor(GlobalSpUtil.getNetBg())
            }
            BlockchainType.Bitcoin.type -> {
                rootView.setBackgroundColor(ResUtils.getColor(R.color.color_FF9801))
            }
            BlockchainType.Tron.type -> {
                rootView.setBackgroundColor(ResUtils.getColor(R.color.color_EE534E))
            }
            else -> {
            }
        }
        // No notice or amount view is passed, so only the QR image is filled here.
        setQrView(context, baseScanInfo, currencyEntity, ivQr, null, null)
        return inflate
    }

    fun showCoinReceiveAmountPop(context: Context,
                                 pointLength:Int,
                                 onAmountChange: (String) -> Unit) {
        XPopup.Builder(context)
            .autoOpenSoftInput(true)
            .asCustom(object : BottomPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.pop_coin_recieve_amout
                }

                override fun onCreate() {
                    super.onCreate()
                    val ivClose = findViewById<ImageView>(R.id.ivClose)
                    val etAmount = findViewById<EditText>(R.id.etAmount)
                    val confirm = findViewById<TextView>(R.id.confirm)
                    ivClose.setOnClickListener {
                        // Clicks that ViewDoubleClickCheck rejects are ignored, and the confirm
                        // button uses the same guard.
                        if (!ViewDoubleClickCheck.onClick(it)) {
                            return@setOnClickListener
                        }
                        dismiss()
                    }
                    // The formatter gets Int.MAX_VALUE and pointLength as its limits. Its callback
                    // keeps confirm disabled while the field is empty.
                    EditTextAmountFormatUtils.afterDotTwo(
                        etAmount,
                        Int.MAX_VALUE,
                        pointLength
                    ) { s ->
                        confirm.isEnabled = s.isNotEmpty()
                    }

                    confirm.setOnClickListener {
                        if (!ViewDoubleClickCheck.onClick(it)) {
                            return@setOnClickListener
                        }
                        var amountFirst = etAmount.text.toString()
                        // A trailing dot is dropped, so "12." is reported as "12". The result is
                        // trimmed and passed to onAmountChange before the popup closes.
                        if (amountFirst.endsWith(".")) {
                            amountFirst = amountFirst.substring(0, amountFirst.length - 1)
                        }
                        onAmountChange.invoke(amountFirst.trim())
                        dismiss()
                    }
                }
            })
            .show()
    }
}
