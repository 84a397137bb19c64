package com.telnovia.wallet.dapp

/**
 * The "hideout" object added to the page beside the "_tw_" bridge. Neither the app nor the
 * injected provider calls anything on it.
 */
class AppJsInterface
