package com.telnovia.wallet.ui.activity.coinrrceive

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.R
import com.telnovia.wallet.scan.WeChatQRCodeDetector
import com.telnovia.wallet.util.WalletManager
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 26: the receive screen's QR, through WalletApplication as the manifest names it. */
@RunWith(RobolectricTestRunner::class)
class ReceiveQrTest {

    private val address = "0xf39fd6e51aad88f6f4ce6ab8827279cfffb92266"

    private fun decode(activity: CoinReceiveActivity): JSONObject {
        val bitmap = (activity.findViewById<ImageView>(R.id.ivAddressQr).drawable as BitmapDrawable).bitmap
        return JSONObject(WeChatQRCodeDetector.detectAndDecode(bitmap)[0])
    }

    @Test
    fun receiveQrDecodesToTheShownAddressAndTheAmountSet() {
        AppStart.storeWallet(address)
        WalletManager.getInstance().setCurWallet(WalletInfo("Wallet 1", "", address, 2, true))
        val eth = CurrencyCoinInfoEntity().apply {
            token_name = "ETH"; contract_address = ""; token_decimals = "18"
            parentChainType = BlockchainType.Ethereum.type; wallet_address = address
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), CoinReceiveActivity::class.java)
            .putExtra("currencyInfo", eth)
        val activity = Robolectric.buildActivity(CoinReceiveActivity::class.java, intent).setup().get()

        val shown = activity.findViewById<TextView>(R.id.tvWalletAddress).text.toString()
        assertEquals("0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266", shown)
        var qr = decode(activity)
        assertEquals("receiveCoin", qr.getString("qrType"))
        assertEquals(shown.lowercase(), qr.getJSONObject("data").getString("address").lowercase())
        assertEquals("0", qr.getJSONObject("data").getString("amount"))

        activity.findViewById<TextView>(R.id.tvChangeAmount).performClick()
        val pop = AppStart.popup(activity)!!
        pop.findViewById<EditText>(R.id.etAmount).setText("1.5")
        pop.findViewById<TextView>(R.id.confirm).performClick()
        qr = decode(activity)
        assertEquals("1.5", qr.getJSONObject("data").getString("amount"))
        assertEquals("1.5", activity.findViewById<TextView>(R.id.tvReceiveAmount).text.toString())

        // clearing it gives the plain address QR again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.findViewById<TextView>(R.id.tvChangeAmount).performClick()
        assertEquals("0", decode(activity).getJSONObject("data").getString("amount"))
        assertEquals("", activity.findViewById<TextView>(R.id.tvReceiveAmount).text.toString())
    }
}
