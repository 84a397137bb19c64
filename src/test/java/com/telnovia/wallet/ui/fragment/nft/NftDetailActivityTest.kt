package com.telnovia.wallet.ui.fragment.nft

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.android.common.utils.Utils
import com.android.common.utils.language.MultiLanguages
import com.telnovia.dao.entity.AuthNftDetailBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Config(application = Application) until WalletApplication starts under Robolectric; only Utils and MultiLanguages init are needed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NftDetailActivityTest {

    @Test
    fun showsImageNameAndTokenId() {
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        MultiLanguages.init(ApplicationProvider.getApplicationContext<Application>())
        val nft = AuthNftDetailBean().apply { name = "Local Test NFT #1"; tokenId = "1"; image = "http://127.0.0.1:1/ipfs/x/1.png" }
        val intent = Intent(ApplicationProvider.getApplicationContext(), NftDetailActivity::class.java)
            .putExtra("nftInfoKey", nft).putExtra("net_name", "Local")
        val activity = Robolectric.buildActivity(NftDetailActivity::class.java, intent).setup().get()
        assertEquals("Local Test NFT #1", activity.mBinding.tvName.text.toString())
        assertEquals("Token ID: 1", activity.mBinding.tvTokenId.text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.tvTokenId.visibility)
        assertEquals("Local", activity.mBinding.tvLabel.text.toString())
        assertNotNull(activity.mBinding.ivNft.drawable) // the loading picture until the image arrives
    }
}
