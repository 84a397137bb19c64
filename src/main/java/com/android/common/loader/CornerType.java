package com.android.common.loader;

/**
 * Which corners {@link RoundedCornersTransformation} rounds.
 */
public enum CornerType {
    ALL
}
