/*
 * Data class of eleven mutable, non-null String fields, with equality and copy generated by the
 * data class.
 */
package com.telnovia.wallet.bean

data class TestNetBean(
    var id: String,
    var version: String,
    var personNumber: String,
    var testStart: String,
    var testEnd: String,
    var createTime: String,
    var updateTime: String,
    var status: String,
    var currentPersonNumber: String,
    var netId: String,
    var testUrl: String
)
