package com.telnovia.clicklimt.annotation

/**
 * Marks a click handler that must act on a single click only.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class SingleClick
