/*
 * Wraps the bitmap from an internal SvgBitmapTranscoder in a BitmapDrawable tied to the context's
 * resources, so Glide can deliver SVGs as drawables.
 */
package com.android.common.loader.svg

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder(val context: Context) : ResourceTranscoder<SVG, Drawable> {

    val bitmapTranscoder = SvgBitmapTranscoder()

    override fun transcode(
        toTranscode: Resource<SVG>,
        options: Options
    ): Resource<Drawable> {
        val bitmap = bitmapTranscoder.transcode(toTranscode, options).get()
        // Passing the resources lets the drawable scale by the display density.
        return SimpleResource(BitmapDrawable(context.resources, bitmap))
    }
}
