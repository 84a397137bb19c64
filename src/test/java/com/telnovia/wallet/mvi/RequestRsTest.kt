/*
 * Exercises the wallet's MVI network path against TestBackend, which is started before each test
 * and stopped after. NetApi builds a Retrofit service from the SafeService interface on an ApiHost
 * base URL. BaseViewModel.requestRs runs its suspend call and routes the ApiResponse to the
 * success callback and the given LiveData, or to the error callback and hintMsg.
 * TestBackend.handler answers each request with a status code and a body. The last test resolves
 * UrlService through ARouter and checks its base URL against the ApiHost.PROPERTY system property.
 */
package com.telnovia.wallet.mvi

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.android.common.network.ApiHost
import com.android.common.network.ApiResponse
import com.android.common.network.TestBackend
import com.android.common.network.base2.ApiException
import com.android.common.utils.language.MultiLanguages
import com.telnovia.wallet.mvi.base.BaseViewModel
import com.telnovia.wallet.mvi.http.NetApi
import com.telnovia.wallet.mvi.router.provider.UrlService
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
import retrofit2.http.POST

/**
 * The mvi request path: a Moshi service of NetApi on the safe API's base URL, called through
 * BaseViewModel.requestRs; and the base URL that ARouter hands out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // WalletApplication does not start under test yet
class RequestRsTest {

    /**
     * Field names follow the JSON keys. Neither field has a Kotlin default, so the empty string
     * seen for a null proxy_address comes from the request path, not from this class.
     */
    data class Box(val proxy_address: String, val threshold: Int)

    interface SafeService {
        @POST("safe-box/box")
        suspend fun box(@Body body: RequestBody): ApiResponse<Box>
    }

    private lateinit var service: SafeService
    private val vm = BaseViewModel(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = TestBackend.stop()

    @Before
    fun setUp() {
        MultiLanguages.init(ApplicationProvider.getApplicationContext()) // as WalletApplication.onCreate does
        TestBackend.start()
        // The base URL names an outside host, yet the handler receives the request with the base
        // path kept before safe-box/box.
        service = NetApi().getApi(SafeService::class.java, ApiHost.of("https://api.wallet.example/safeapi/wallet-safe/v1/"))
    }

    private fun body() = """{"net_id":1}""".toRequestBody("application/json".toMediaType())

    @Test
    fun successDeliversTheBeanWithNullsAsDefaults() {
        var path: String? = null
        // The handler records the request path and replies with status 200 and a body whose
        // proxy_address is null.
        TestBackend.handler = {
            path = it.path
            200 to """{"code":200,"info":"ok","data":{"proxy_address":null,"threshold":2}}"""
        }
        val result = MutableLiveData<Box>()
        var got: Box? = null

        vm.requestRs({ service.box(body()) }, success = { got = it }, result = result)
        // Waits until success has run; result is read only after that.
        TestBackend.awaitMain { got != null }

        // A null proxy_address arrives as an empty string, while threshold keeps its value 2.
        assertEquals(Box("", 2), got)
        assertEquals(got, result.value)
        assertEquals("/safeapi/wallet-safe/v1/safe-box/box", path)
    }

    @Test
    fun apiErrorCodeReachesTheErrorCallback() {
        // The HTTP status is 200; the failure comes from the body's code 1001.
        TestBackend.handler = { 200 to """{"code":1001,"info":"no box","data":null}""" }
        var error: ApiException? = null
        var got = false

        vm.requestRs({ service.box(body()) }, success = { got = true }, error = { error = it })
        TestBackend.awaitMain { error != null }

        assertEquals(1001, error!!.code)
        assertEquals("no box", error!!.msg)
        // requestRs also posts the exception's message to the view model's hintMsg.
        assertEquals(error!!.message, vm.hintMsg.value)
        assertEquals(false, got)
    }

    @Test
    fun arouterHandsOutTheUrlServiceOnTheConfiguredHost() {
        ARouter.init(ApplicationProvider.getApplicationContext())
        val urlService = ARouter.getInstance().build("/http/url_service").navigation() as UrlService

        assertEquals(ApiHost.of("https://api.wallet.example/nftwallet/api/v2/"), urlService.baseUrl)
        // The base URL begins with the value of the ApiHost.PROPERTY system property, which the !!
        // requires to be set.
        assertEquals(true, urlService.baseUrl.startsWith(System.getProperty(ApiHost.PROPERTY)!!))
    }
}
