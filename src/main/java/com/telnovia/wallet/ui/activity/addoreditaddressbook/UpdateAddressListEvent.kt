/*
 * A class with no members, so an instance carries nothing beyond its type.
 */
package com.telnovia.wallet.ui.activity.addoreditaddressbook

class UpdateAddressListEvent
