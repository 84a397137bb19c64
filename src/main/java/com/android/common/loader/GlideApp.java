package com.android.common.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * 在你的应用程序中调用 Glide 时, 对 Glide 流畅的 API 的任何调用都应开始使用 GlideApp 对象。
 * 而不是传统的Glide：
 */
public final class GlideApp {

    /**
     * Calls {@link Glide}.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast succeeds only when the active RequestManager is a GlideRequests; otherwise it
        // throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}
