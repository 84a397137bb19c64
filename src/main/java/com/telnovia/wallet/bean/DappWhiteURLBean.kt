package com.telnovia.wallet.bean

/**
 * Target type the local dapp risk-list file is parsed into; nothing reads its content yet.
 */
class DappWhiteURLBean
