/*
 * Mutable holder pairing a nullable token string with a nullable status.
 */
package com.telnovia.wallet.bean

class OkLinkApiBean {
    var token: String? = null
    var status: Int? = null
}
