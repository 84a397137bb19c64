/*
 * Empty marker event that carries no data and asks receivers to refresh.
 */
package com.telnovia.wallet.ui.fragment.coin_list.event

class RefreshEvent
