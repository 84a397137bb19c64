/*
 * Configures Glide for the whole app: it caps the in-memory resource cache and routes URL fetches
 * through an OkHttp client. Glide calls applyOptions while building its singleton and
 * registerComponents while setting up its registry, so both take effect on first use of Glide.
 */
package com.android.common.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 *  使用 Glide 生成的 API
 * 要使用 Glide 生成的 API, 您需要包含 Glide 的 annotation 处理器 compiler 。
 * 我们建议使用 annotation 处理器标签（annotationProcessor）, 而不是默认为当前 Android Gradle 插件版本添加它。
 * 为 apt((android-apt)) 添加依赖项也可以,但我们不太可能对 apt 进行优化或支持它。
 */
@GlideModule
public class LoaderGlideModule extends AppGlideModule {

    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes of resources held in memory, evicted least recently used
     * first.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置最大缓存在XXX字节内
        builder.setMemoryCache(new LruResourceCache(30 * 1024 * 1024));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //处理http2中的超时兼容问题
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        // Connect, read and write each allow up to 60 seconds before the request fails.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        // replace drops the default GlideUrl-to-InputStream loaders so network images go only
        // through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // True also lets Glide pick up modules declared in the AndroidManifest.
        return true;
    }
}
