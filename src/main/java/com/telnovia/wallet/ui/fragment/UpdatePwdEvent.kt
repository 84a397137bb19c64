/*
 * Event carrying a message string, empty by default.
 */
package com.telnovia.wallet.ui.fragment

class UpdatePwdEvent {
    var message: String = ""
}
