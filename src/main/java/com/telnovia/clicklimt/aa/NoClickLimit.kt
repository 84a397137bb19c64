package com.telnovia.clicklimt.aa

/**
 * Exempts a click handler (the method, or its view parameter) from the click limit.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class NoClickLimit
