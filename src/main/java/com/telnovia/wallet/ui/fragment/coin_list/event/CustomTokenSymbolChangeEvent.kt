/*
 * Empty marker event whose type alone signals a custom token symbol change.
 */
package com.telnovia.wallet.ui.fragment.coin_list.event

class CustomTokenSymbolChangeEvent
