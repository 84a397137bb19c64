@file:Suppress("ClassName")

package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.telnovia.wallet.api.ApiConfig

/*
 * The app module's route classes, written by hand with the names and content that
 * arouter-compiler generates from the @Route annotations (no annotation processing runs in this
 * build). ARouter.init finds them by their names' prefixes in this package.
 */

class `ARouter$$Root$$app` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["http"] = `ARouter$$Group$$http`::class.java
    }
}

class `ARouter$$Group$$http` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/http/url_service"] = RouteMeta.build(
            RouteType.PROVIDER, ApiConfig::class.java, "/http/url_service", "http", null, -1, -2147483648
        )
    }
}

class `ARouter$$Providers$$app` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.telnovia.wallet.mvi.router.provider.UrlService"] = RouteMeta.build(
            RouteType.PROVIDER, ApiConfig::class.java, "/http/url_service", "http", null, -1, -2147483648
        )
    }
}
