package com.telnovia.clicklimt.aa

/**
 * Minimum time in milliseconds between two clicks that [com.telnovia.clicklimt.aspectj.ClickLimitAspect]
 * lets through to the annotated click handler.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ClickLimit(val value: Int)
