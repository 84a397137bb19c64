/*
 * Runs the encrypted backend services end to end against TestBackend. A PriceService is built
 * through RetrofitWrapper.createInstance in "encryption" mode with the same interceptors, each
 * call goes through ModelHelper, and the main looper is pumped until RespEvent yields a bean or an
 * ApiException. Each test sets TestBackend.handler, which opens the signed, encrypted request and
 * replies with an encrypted envelope. setUp must init Utils and start the backend before a service
 * is built, since start points ApiHost at the local server and the service getter builds a new
 * instance on each access.
 */
package com.android.common.network

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.common.network.base2.ApiException
import com.android.common.network.base2.ModelHelper
import com.android.common.network.base2.RespBase
import com.android.common.network.base2.RespEvent
import com.blankj.utilcode.util.Utils
import com.telnovia.wallet.api.TokenInterceptor
import com.telnovia.wallet.mvi.http.logger
import com.telnovia.wallet.ui.fragment.wallet.MarketPriceInfo
import io.reactivex.rxjava3.core.Flowable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Calls of the encrypted backend services, made as WalletApi builds them (RetrofitWrapper
 * "encryption", TokenInterceptor) and run through ModelHelper as the presenters do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // WalletApplication does not start under test yet
class EncryptedApiTest {

    interface PriceService {
        @POST("market/selectAll")
        @Headers("Content-Type:application/json")
        fun selectMarket(): Flowable<RespBase<MarketPriceInfo>>

        @POST("market/byWallet")
        @Headers("Content-Type:application/json")
        fun byWallet(@Body body: RequestBody): Flowable<RespBase<MarketPriceInfo>>
    }

    // built as WalletApi builds its encrypted services
    private val service
        get() = RetrofitWrapper.createInstance(
            ApiHost.of("https://api.wallet.example/nftwallet/api/v2/"), "encryption",
            listOf(logger, DynamicConnectTimeoutInterceptor(), TokenInterceptor()), true
        ).create(PriceService::class.java)

    @After
    fun tearDown() = TestBackend.stop()

    @Before
    fun setUp() {
        // as WalletApplication.onCreate does, on the main thread
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        TestBackend.start()
    }

    /**
     * Turns the callback into a return value: outcome takes whichever of isOk or isError fires,
     * and awaitMain pumps the main looper until one has fired, failing the test after 10 s.
     */
    private fun <T : Any> run(call: Flowable<RespBase<T>>): Any {
        var outcome: Any? = null
        ModelHelper().request(call, object : RespEvent<T> {
            override fun isOk(t: T) { outcome = t }
            override fun isError(e: ApiException) { outcome = e }
        })
        TestBackend.awaitMain { outcome != null }
        return outcome!!
    }

    @Test
    fun jsonBodyIsSignedEncryptedAndTheReplyDecryptedIntoTheBean() {
        var seen: TestBackend.Call? = null
        var json: String? = null
        // The handler runs on the server's thread; openRequest checks the sign header before
        // decrypting, so a bad signature surfaces as HTTP 500 and not as a passing reply.
        TestBackend.handler = {
            seen = it
            json = TestBackend.openRequest(it)
            200 to TestBackend.envelope(200, "ok", """{"BTC":"65000.5","ETH":"3000"}""")
        }
        val body = """{"walletAddress":"0xab"}""".toRequestBody("application/json".toMediaType())

        val price = run(service.byWallet(body)) as MarketPriceInfo

        assertEquals("65000.5", price.BTC)
        assertEquals("3000", price.ETH)
        // The decrypted request equals the JSON given to toRequestBody, so the body survives
        // signing and encryption unchanged.
        assertEquals("""{"walletAddress":"0xab"}""", json)
        // Only the host changes: the base URL's path prefix stays in front of the endpoint.
        assertEquals("/nftwallet/api/v2/market/byWallet", seen!!.path)
        assertEquals("android", seen!!.headers["os"])
    }

    @Test
    fun callWithoutBodySendsAnEncryptedEmptyBody() {
        var json: String? = null
        TestBackend.handler = {
            json = TestBackend.openRequest(it)
            200 to TestBackend.envelope(200, "ok", """{"BTC":"1"}""")
        }

        assertEquals("1", (run(service.selectMarket()) as MarketPriceInfo).BTC)
        // Even without a @Body, a signed, encrypted body is sent, and it decrypts to the empty
        // string.
        assertEquals("", json)
    }

    @Test
    fun apiErrorCodeReachesTheErrorPathAndEmptyDataCountsAsEmpty() {
        // The HTTP status is 200, but envelope code 500 still reaches isError, carrying the
        // envelope's code and msg.
        TestBackend.handler = { 200 to TestBackend.envelope(500, "busy", null) }
        val error = run(service.selectMarket()) as ApiException
        assertEquals(500, error.code)
        assertEquals("busy", error.msg)

        // Code 200 with data null is not an error: the ok path receives an empty string where a
        // bean would be.
        TestBackend.handler = { 200 to TestBackend.envelope(200, "ok", null) }
        assertEquals("", run(service.selectMarket()))
    }
}
