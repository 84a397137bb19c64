package com.android.common.annotation

/**
 * Apply this annotation on a method to exclude it from the repeated click check.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class UncheckViewOnClick()
