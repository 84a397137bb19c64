/*
 * Holds the per-load display settings that GlideLoader.load turns into Glide request options:
 * placeholder and error drawables, thumbnail size, a shape type, corner radius and corners, plus a
 * base RequestOptions. Numeric fields use -1 to mean not set, and load skips any field at that
 * value. Options can be filled through fields, the full constructor or Builder.
 */
package com.android.common.loader;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

public class Options {

    public int loadingResId = -1;

    public int loadErrorResId = -1;

    /**
     * Fraction of full size for a preview load, e.g. 0.25f; -1 means no preview.
     */
    public float thumbnail = -1;

    /**
     * Shape chosen in GlideLoader.load: 1 circle, 2 rounded corners, 3 to 6 view-sized
     * transformations; other values add nothing.
     */
    public int type = -1;

    /**
     * 圆角半径
     */
    public int radius = 16;

    /**
     * 是否全部圆角
     */
    public CornerType cornerType = CornerType.ALL;

    /**
     * Each Options starts with its own RequestOptions; GlideLoader.load changes it in place, so
     * reusing one Options carries those changes over.
     */
    public RequestOptions requestOptions = new RequestOptions();

    public Options() {

    }

    public Options(int loadingResId,
                   int loadErrorResId,
                   float thumbnail, int type,
                   RequestOptions requestOptions,
                   int radius,
                   CornerType cornerType) {
        this.loadingResId = loadingResId;
        this.loadErrorResId = loadErrorResId;
        this.thumbnail = thumbnail;
        this.type = type;
        // Stored as given, so null is possible; load replaces null with a new RequestOptions.
        this.requestOptions = requestOptions;
        this.radius = radius;
        this.cornerType = cornerType;
    }

    public static class Builder {

        public int loadingResId;

        public int loadErrorResId;

        public float thumbnail;

        public int type;

        /**
         * Null unless set, which load tolerates by creating a fresh RequestOptions.
         */
        public RequestOptions requestOptions;

        /**
         * 圆角半径
         */
        public int radius = 16;

        /**
         * 是否全部圆角
         */
        public CornerType cornerType = CornerType.ALL;

        /**
         * 占位符
         */
        public Builder setLoadingResId(@DrawableRes int loadingResId) {
            this.loadingResId = loadingResId;
            return this;
        }

        /**
         * 加载出错时显示的图片
         */
        public Builder setLoadErrorResId(@DrawableRes int loadErrorResId) {
            this.loadErrorResId = loadErrorResId;
            return this;
        }

        public Builder setRequestOptions(@NonNull RequestOptions requestOptions) {
            this.requestOptions = requestOptions;
            return this;
        }

        public Options build() {
            return new Options(loadingResId, loadErrorResId, thumbnail, type, requestOptions, radius, cornerType);
        }
    }

    public int getLoadingResId() {
        return loadingResId;
    }

    public void setLoadingResId(int loadingResId) {
        this.loadingResId = loadingResId;
    }

    public int getLoadErrorResId() {
        return loadErrorResId;
    }

    public void setLoadErrorResId(int loadErrorResId) {
        this.loadErrorResId = loadErrorResId;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    public CornerType getCornerType() {
        return cornerType;
    }

    public RequestOptions getRequestOptions() {
        return requestOptions;
    }

    /**
     * Value in dp; GlideLoader converts it to pixels before rounding corners.
     */
    public int getRadius() {
        return radius;
    }
}
