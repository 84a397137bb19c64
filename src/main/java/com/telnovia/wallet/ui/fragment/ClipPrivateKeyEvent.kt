/*
 * Empty event type posted after a private key is copied.
 */
package com.telnovia.wallet.ui.fragment

class ClipPrivateKeyEvent
