/*
 * Bottom popup for entering an owner wallet address, with buttons to pick a wallet, scan a QR
 * code, close or confirm. The dialog only fills and validates the field and forwards each action
 * to the optional IDialogClickListener. Callers fill the field through two setAddress overloads: a
 * wallet item is written in mixed-case checksum form, and a plain string is written as is. Both
 * write to the field only once onCreate has created it. Calls made earlier only set or clear
 * currentWalletItemInfo.
 */
package com.telnovia.wallet.ui.activity.createBox

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.android.common.ViewDoubleClickCheck
import com.telnovia.clicklimt.annotation.SingleClick
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.ui.UiFunction
import com.lxj.xpopup.core.BottomPopupView

import java.util.Locale

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

@SuppressLint("NonConstantResourceId")
class AddOwnerDialog(context: Context, val clickListener: IDialogClickListener?) : BottomPopupView(context), View.OnClickListener {
    /**
     * The wallet-item setAddress sets this and the string setAddress clears it, so it reflects
     * only the latest way the address was filled.
     */
    var currentWalletItemInfo: WalletListItemBean? = null
    private lateinit var mEditText:EditText
    private lateinit var tvDone: TextView
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_owner_wallet
    }

    fun setAddress(walletItemInfo: WalletListItemBean) {
        this.currentWalletItemInfo = walletItemInfo
        if(::mEditText.isInitialized) {
            val address = walletItemInfo.address
            // Every "0x" in the address is removed and the rest is lower-cased before hashing.
            var hexAddress = address
            if(hexAddress.contains("0x")) {
                hexAddress = hexAddress.replace("0x","")
            }
            hexAddress = hexAddress.lowercase(Locale.ROOT)
            // Checksum casing: letters become upper case where the Keccak-256 nibble is above 7
            val nd: Keccak.Digest256 = Keccak.Digest256()
            // The digest is taken over the lower-case hex text as bytes, not over decoded address
            // bytes.
            nd.update(hexAddress.toByteArray(), 0, hexAddress.length)
            val code: String = Hex.toHexString(nd.digest())
            var pos = 0
            var str1 = "0x"
            hexAddress.forEach {
                // Digits are copied unchanged. A letter is upper-cased when the digest's hex
                // character at the same position is above 7, so digest 'c' (12) turns 'a' into 'A'
                // while '3' leaves it. Other characters are dropped, but pos still advances so the
                // positions stay aligned.
                if ("0123456789".contains(it)) {
                    str1 += hexAddress[pos]
                } else if ("abcdef".contains(it)) {
                    val i: Int = code[pos].toString().toInt(16)
                    if (i > 7) {
                        str1 += hexAddress[pos].uppercase(Locale.ROOT)
                    } else {
                        str1 += hexAddress[pos]
                    }
                }
                pos++
            }
            mEditText.setText(str1)
            // The cursor index comes from the unformatted address, and the selection step is
            // skipped when that address is empty.
            if(!TextUtils.isEmpty(address)) {
                mEditText.setSelection(
                    address.length
                )
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivWallet).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivQr).setOnClickListener(this)
        // tvDone is assigned before the text watcher is attached, because afterTextChanged reads
        // it.
        tvDone = findViewById<TextView>(R.id.btn_done).apply {
            setOnClickListener(this@AddOwnerDialog)
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        mEditText = findViewById<EditText>(R.id.etAddress).apply {

            addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    // After every edit, Done is enabled or disabled according to
                    // UiFunction.isEtAddrEnable.
                    tvDone.isEnabled = UiFunction.isEtAddrEnable(this@apply)
                }

            })
        }

    }

    @SingleClick
    override fun onClick(v: View) {
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        when(v.id) {
            R.id.btn_done -> {
                // The field text is read and sent to onClickDone inside dismissWith's callback.
                // Close only dismisses, and the wallet and QR buttons leave the dialog open.
                dismissWith {
                    clickListener?.onClickDone(mEditText.text.toString())
                }
            }
            R.id.iv_close ->{
                dismiss()
            }
            R.id.ivWallet -> {
                clickListener?.onClickShowList()
            }
            R.id.ivQr -> {
                clickListener?.onClickQR()
            }
        }
    }

    fun setAddress(address: String) {
        // Clearing the item shows that the address came from a plain string rather than a wallet
        // entry.
        this.currentWalletItemInfo = null
        if(::mEditText.isInitialized) {
            mEditText.setText(address)
            if(!TextUtils.isEmpty(address)) {
                mEditText.setSelection(
                    address.length
                )
            }
        }
    }

    /**
     * Callbacks for the done, QR and wallet-list buttons. onClickDone receives the field text
     * exactly as it stands, checksum casing included.
     */
    interface IDialogClickListener {
        fun onClickDone(address: String)
        fun onClickQR()
        fun onClickShowList()
    }
}
