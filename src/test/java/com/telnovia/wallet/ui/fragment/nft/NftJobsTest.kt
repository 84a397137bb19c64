package com.telnovia.wallet.ui.fragment.nft

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.common.network.base2.ApiException
import com.google.gson.JsonParser
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NftUtil
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.dao.util.WalletDaoUtil
import com.telnovia.wallet.AppStart
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.ui.activity.add_nft.AddNftActivity
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The NFT list and the import by contract and token id, against the nodes and backend of
 * stubs/start.sh (stubs/run/local.json): the ERC-721 of each listed net's node has ids 0-1 owned by
 * account 0 (the wallet here) and id 2 by account 1; Rx runs in place.
 */
@RunWith(RobolectricTestRunner::class)
class NftJobsTest {

    private val run = JsonParser.parseString(File("stubs/run/local.json").readText()).asJsonObject
    private val nft = run.getAsJsonObject("nft").get("address").asString
    private val wallet = run.getAsJsonArray("accounts")[0].asJsonObject.get("address").asString.lowercase()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var net: NetTypeBean

    @Before
    fun theWallet() {
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        AppStart.storeWallet(wallet)
        WalletManager.getInstance().setCurWallet(WalletDaoUtil.getWalletInfoByAddress(wallet)!!)
    }

    /** A net on the local node made the home net, for the screens started here without Home. */
    private fun onTheLocalNode() {
        net = NetTypeBean(null, "#000000", run.get("chainId").asString, "Local", 0, run.get("rpcUrl").asString, "18", "ETH", "0", "")
        NetTypeBeanDaoUtil.saveNetTypeBean(net)
        GlobalSpUtil.saveHomeNetChain(net)
    }

    @After
    fun resetRx() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    /** The backend's answers come back on OkHttp's thread, then on the main looper. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(100) }
    }

    /** The NFT tab as Home's wallet page holds it: a plain NftFragment in a fragment manager. */
    private fun nftTab(): Pair<AppCompatActivity, NftFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NftFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    /**
     * Home's NFT tab on the product's own net (1888, its own node), picked in Home's net popup: the
     * backend's labels and list, which NftFragment asks for on those nets only.
     */
    @Test
    fun ownedNftsOfTheProductsOwnNetAreListedUnderTheBackendsLabelAndOpenTheirDetail() {
        resetRx()
        val home = AppStart.launch() as FragmentActivity
        AppStart.pickNet(home, "Coindex Mainnet")
        val tabs = home.findViewById<RecyclerView>(R.id.rv_raw_content)
        AppStart.tap(AppStart.waitForValue("the NFT tab") { tabs.findViewHolderForAdapterPosition(1) }.itemView)
        val fragment = AppStart.fragments(home).first { it is NftFragment } as NftFragment
        AppStart.waitFor("the backend's list") { fragment.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("Local", "other"), fragment.mBinding.spNiceNftNet.attachDataSource)
        assertEquals(listOf("0", "1"), fragment.mAdapter.data.map { it.tokenId })
        assertEquals("Local Test NFT #1", fragment.mAdapter.data[1].name)

        // the tap on the second NFT: Robolectric's default screen (320x470 dp) leaves the pager only
        // a few pixels below Home's header, so the row is tapped through the list's listener
        fragment.mAdapter.getOnItemClickListener()!!.onItemClick(fragment.mAdapter, View(home), 1)
        val detail = Robolectric.buildActivity(NftDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Local Test NFT #1", detail.mBinding.tvName.text.toString())
        assertEquals("Token ID: 1", detail.mBinding.tvTokenId.text.toString())
        assertEquals("Local", detail.mBinding.tvLabel.text.toString())
    }

    /** The Mine header's avatar is the backend's authorized NFT (nft-query/paging) and opens its detail. */
    @Test
    fun theMineHeadersNftOpensItsDetail() {
        onTheLocalNode()
        resetRx()
        val host = AppStart.launch()
        host.findViewById<View>(R.id.rb_mine).performClick()
        val avatar = { host.findViewById<ImageView>(R.id.iv_nft_head) }
        // the backend's image of the NFT, not the placeholder shown while it loads
        val placeholder = context.getDrawable(R.drawable.nft_iv_defualt)!!.constantState
        AppStart.waitFor("the avatar") { avatar()?.drawable.let { it != null && it.constantState != placeholder } }
        avatar().performClick()
        val detail = Robolectric.buildActivity(NftDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Local Test NFT #0", detail.mBinding.tvName.text.toString())
        assertEquals(context.getString(R.string.nft_type_auth), detail.mBinding.tvLabel.text.toString())
    }

    private fun import(contract: String, tokenId: String): AddNftActivity {
        val intent = Intent(context, AddNftActivity::class.java).putExtra("currentNetTypeKey", net as android.os.Parcelable)
        val activity = Robolectric.buildActivity(AddNftActivity::class.java, intent).setup().get()
        activity.mBinding.etContactAddress.setText(contract)
        activity.mBinding.etTokenId.setText(tokenId)
        activity.mBinding.tvImport.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return activity
    }

    private fun saved(tokenId: String) = NftUtil.queryNftByTokenId(wallet, tokenId, net.net_id)!!

    @Test
    fun importOfATokenTheWalletDoesNotOwnIsRefused() {
        onTheLocalNode()
        import(nft, "2")
        // the owner check's text goes through ApiException, as the presenter shows it
        assertEquals(ApiException(context.getString(R.string.owner_error)).message, ShadowToast.getTextOfLatestToast())
        assertTrue(saved("2").isEmpty())
        import("0x1234", "1")
        assertEquals(context.getString(R.string.contract_address_invalid), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun importedNftShowsInTheListOpensItsDetailAndLongPressDeletesIt() {
        onTheLocalNode()
        import(nft, "1")
        val (host, fragment) = nftTab()
        waitFor { fragment.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("1"), fragment.mAdapter.data.map { it.tokenId })

        fragment.mAdapter.getOnItemClickListener()!!.onItemClick(fragment.mAdapter, View(host), 0)
        val detail = Robolectric.buildActivity(NftDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertEquals("Local Test NFT #1", detail.mBinding.tvName.text.toString())
        assertEquals("Token ID: 1", detail.mBinding.tvTokenId.text.toString())
        assertNotNull(detail.mBinding.ivNft.drawable) // the loading picture until the image arrives

        fragment.mAdapter.getOnItemLongClickListener()!!.onItemLongClick(fragment.mAdapter, View(host), 0)
        waitFor { AppStart.popup(host) != null }
        AppStart.popup(host)!!.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(fragment.mAdapter.data.isEmpty())
        assertTrue(saved("1").isEmpty())
    }

    @Test
    fun importOfAnOwnedTokenIsSavedOnce() {
        onTheLocalNode()
        import(nft, "1")
        val bean = saved("1").single()
        assertEquals(nft, bean.contactAddress)
        assertEquals("Local Test NFT #1", bean.name)
        assertTrue(bean.url.endsWith("/1.png"))
        assertEquals(wallet, bean.walletAddress)
        // what was imported shows in the local list that NftFragment pages
        assertEquals(listOf("1"), NftUtil.queryNftDataList(net.net_id, 1, wallet)!!.map { it.tokenId })
        import(nft, "1")
        assertEquals(context.getString(R.string.already_import), ShadowToast.getTextOfLatestToast())
        assertEquals(1, saved("1").size)
    }
}
