/*
 * Rasterizes a parsed SVG for Glide: it picks a pixel size from the declared document size or the
 * view box, renders the SVG into a Picture and draws that onto a new ARGB_8888 bitmap.
 */
package com.android.common.loader.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgBitmapTranscoder : ResourceTranscoder<SVG, Bitmap> {

    override fun transcode(
        toTranscode: Resource<SVG>,
        options: Options
    ): Resource<Bitmap> {
        val svg = toTranscode.get()
        val viewBox = svg.documentViewBox
        // A declared width wins; otherwise the view box width is used, truncated, so a view box
        // from 0 to 24.5 gives 24, and no view box gives 0.
        val width =
            if (svg.documentWidth.toInt() > 0) svg.documentWidth.toInt() else (viewBox?.let { it.right - it.left } ?: 0f).toInt()
        val height =
            if (svg.documentHeight.toInt() > 0) svg.documentHeight.toInt() else (viewBox?.let { it.bottom - it.top } ?: 0f).toInt()
        // If either side came out as zero, the SVG is rendered without a forced size.
        val picture = if (width > 0 && height > 0) svg.renderToPicture(width, height) else svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        // Each side is clamped to at least 1 because a zero-sized bitmap cannot be created.
        val bitmap = Bitmap.createBitmap(picture.width.coerceAtLeast(1), picture.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawPicture(drawable.picture)
        return SimpleResource(bitmap)
    }
}
