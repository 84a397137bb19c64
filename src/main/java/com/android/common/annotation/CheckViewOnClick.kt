package com.android.common.annotation

/**
 * Apply this annotation on a method to guard against unwanted repeated button clicks.
 *
 * 在功能上面標註替UI層提供防呆，避免非預期次數的按鈕連續事件的發生。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CheckViewOnClick()
