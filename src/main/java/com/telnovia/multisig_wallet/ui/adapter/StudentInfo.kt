/*
 * Row model holding one text value for a student list row.
 */
package com.telnovia.multisig_wallet.ui.adapter

data class StudentInfo(
        val info: String
)
