/*
 * Screen for adding a custom token by contract address to the current wallet on the default chain.
 * Each edit of the address clears any earlier lookup and validates the text quietly. When the soft
 * keyboard state changes, the address is validated again with messages shown, and TokenUtil is
 * asked for decimals, name and symbol. The result arrives in setTokenData, which fills the symbol
 * and precision fields and enables saving. saveCoinToken then runs a chain of checks before
 * storing a CurrencyCoinInfoEntity and posting AssetUpdateEvent.
 */
package com.telnovia.wallet.ui.activity.add_coin

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.viewBindingActivity
import com.android.common.showTopSnackView
import com.android.common.view.title.TitleBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.telnovia.clicklimt.aa.ClickLimit
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.CurrencyDaoUtil
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.NetConst
import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import com.telnovia.wallet.databinding.ActivityAddCoinBinding
import com.telnovia.wallet.registerSoftInputChangedListener
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.asset.AssetUpdateEvent
import com.telnovia.wallet.ui.token.AddTokenActivity
import com.telnovia.wallet.util.WalletManager
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus

class AddCoinActivity:BaseMVPActivity<Any,AddCoinPresenter>() {
    val mBinding by viewBindingActivity(ActivityAddCoinBinding::bind)
    /**
     * Only setTokenData assigns this, and every text edit sets it back to null, so a save always
     * uses the lookup for the address now shown.
     */
    var tokenInfo : TokenInfo? = null
    /**
     * Read once when the activity is built, so every check and insert in this screen uses the same
     * wallet.
     */
    val currentWalletInfo: WalletInfo =
        WalletManager.getInstance().curWallet

    override fun getContentView(): Int = R.layout.activity_add_coin
    override fun createPresenter(): AddCoinPresenter = AddCoinPresenter()
    @ClickLimit(5000)
    fun test() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化导航栏
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(R.string.text_add_token)
            .setOnLeftTextClickListener { view ->
                if (!ViewDoubleClickCheck.onClick(view)) {
                    return@setOnLeftTextClickListener
                }
                KeyboardUtils.unregisterSoftInputChangedListener(getWindow())
                finish()
            }
        mBinding.btnCoinSave.setOnClickListener { view ->
            if (!ViewDoubleClickCheck.onClick(view)) {
                return@setOnClickListener
            }
            saveCoinToken()
        }

        // Focus and keyboard start on the address field, since nothing else can be filled in until
        // a lookup succeeds.
        mBinding.etCoinAddress.requestFocus()
        KeyboardUtils.showSoftInput(this)
        mBinding.etCoinAddress.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) = Unit

            // Clearing tokenInfo and calling checkInput(false) only validates; no toast and no
            // network lookup happen while typing.
            override fun afterTextChanged(s: Editable?) {
                tokenInfo = null
                checkInput(false)
                // An empty field puts the "auto get" hints back and hides both spinners.
                if (s.toString().isEmpty()) {
                    showLoadingView(false)
                }
            }
        })
        // On a keyboard change the spinners show only when there is text, and checkInput(true)
        // then shows errors and starts the token lookup.
        mBinding.etCoinAddress.registerSoftInputChangedListener(this
        ) {
            if (mBinding.etCoinAddress.getText()
                    .toString().length > 0
            ) {
                showLoadingView(true)
            } else {
                showLoadingView(false)
            }
            checkInput(true)
        }
        // reads the click-limit interval declared on test()
        AddCoinActivity::class.java.getDeclaredMethod("test").getAnnotation(ClickLimit::class.java)?.value

    }

    /**
     * Each nested step pairs a Boolean with a message and puts the next step in its block; the
     * trailing lambda shows the message it receives as a toast. In order, the checks are: a
     * finished lookup, the address not already in AddTokenActivity.currencyData
     * (case-insensitive), no stored entry for this wallet, address and rpc_url, the wallet's count
     * for net_id against NetConst.maxCount, a non-empty address, and non-empty decimals.
     */
    fun saveCoinToken() {
        (tokenInfo == null).checkWithError(getString(R.string.token_info_error), {
            (!AddTokenActivity.currencyData?.filter { it.contract_address.equals(mBinding.etCoinAddress.text.toString(),true)}.isNullOrEmpty()).checkWithError(getString(
                R.string.contact_address_repeat
            )) {
                // The repeat lookup uses the wallet address as stored and the rpc_url, while the
                // count lookup below uses the checksum address and net_id.
                val defaultChain = GlobalSpUtil.getDefaultChain()
                val repeatList = CurrencyDaoUtil.getLocalCoinInfoEntityByWalletAddressAndContactAndSymbol(
                    currentWalletInfo.address,
                    mBinding.etCoinAddress.text.toString(),
                    defaultChain.rpc_url
                )
                ((repeatList != null) and !repeatList!!.isEmpty()).checkWithError(getString(R.string.contact_address_repeat)) {
                    val localCoinInfoList = CurrencyDaoUtil.getLocalCoinInfoEntityByWalletAddress(
                        toChecksumAddress(currentWalletInfo.address),
                        defaultChain.net_id
                    )
                    ((localCoinInfoList != null) and (localCoinInfoList!!.size >= NetConst.maxCount)).checkWithError(getString(R.string.coin_add_max_error)) {
                        TextUtils.isEmpty(mBinding.etCoinAddress.text.toString()).checkWithError(getString(
                            R.string.cant_get_currency_symbol
                        )) {
                            TextUtils.isEmpty(tokenInfo!!.decimals).checkWithError(getString(R.string.get_token_decimals)) {
                                // Disabling the button before the insert keeps a second tap from
                                // storing the entry twice.
                                mBinding.btnCoinSave.isEnabled = false
                                val coinInfoEntity = CurrencyCoinInfoEntity()
                                val defaultChain = GlobalSpUtil.getDefaultChain()
                                coinInfoEntity.token_decimals =
                                    tokenInfo!!.decimals
                                coinInfoEntity.token_name = tokenInfo!!.symbol
                                coinInfoEntity.contract_address =
                                    mBinding.etCoinAddress.text.toString()
                                coinInfoEntity.netId = defaultChain.net_id
                                coinInfoEntity.netUrl = (
                                        defaultChain.rpc_url
                                        )
                                coinInfoEntity.wallet_address =
                                    toChecksumAddress(currentWalletInfo.address)
                                // Both flags mark the entry as user-added and already shown in the
                                // wallet; createTime records when it was added.
                                coinInfoEntity.setIsCustomAdd(true)
                                coinInfoEntity.createTime = System.currentTimeMillis()
                                coinInfoEntity.setIsAdded(true)
                                CurrencyDaoUtil.insertOrReplaceCurrencyCoinInfoEntity(
                                    coinInfoEntity
                                )
                                // Posting AssetUpdateEvent(true) lets asset screens that listen
                                // for it reload; the activity closes only from the snackbar
                                // callback.
                                EventBus.getDefault().post(AssetUpdateEvent(true))
                                showTopSnackView(
                                    getString(R.string.add_success),
                                    false,
                                    true
                                ) {
                                    finish()
                                }
                            }
                        }
                    }
                }

            }
        }) { errorMsg:String ->
            showToast(
                errorMsg,
                true
            )
        }
    }

    // Mixed-case checksum address: a hex letter is upper-cased where the Keccak-256 hash digit is above 7
    private fun toChecksumAddress(address: String): String {
        var checksumAddress = "0x"
        // Every "0x" is removed and the rest is lower-cased, so "0xAbC1" becomes "abc1" before
        // hashing.
        val lowerAddress = (if (address.contains("0x")) address.replace("0x", "") else address).lowercase()
        val digest = Keccak.Digest256()
        val bytes = lowerAddress.toByteArray()
        // The byte count passed is the string length, which matches the byte array only because
        // hex text is single-byte ASCII.
        digest.update(bytes, 0, lowerAddress.length)
        val hash = Hex.toHexString(digest.digest())
        // Digits are copied unchanged. A letter at index i is upper-cased when hash character i is
        // 8 to f, so with hash "9..." the 'a' at index 0 becomes 'A'. Characters outside 0-9 and
        // a-f are dropped.
        lowerAddress.forEachIndexed { index, c ->
            if ("0123456789".contains(c)) {
                checksumAddress += lowerAddress[index]
            } else if ("abcdef".contains(c)) {
                checksumAddress += if (Integer.parseInt(hash[index].toString(), 16) > 7) Character.toUpperCase(lowerAddress[index]) else lowerAddress[index]
            }
        }
        return checksumAddress
    }

    /**
     * True clears both fields and their hints while the spinners show. False only puts the hints
     * back and leaves any fetched text in place.
     */
    fun showLoadingView(isShow: Boolean) {
        if (isShow) {
            mBinding.etCoinSymbol.hint = ""
            mBinding.etCoinSymbol.setText("")
            mBinding.etCoinPrecision.hint = ""
            mBinding.etCoinPrecision.setText("")
        } else {
            mBinding.etCoinSymbol.hint = getString(R.string.auto_get)
            mBinding.etCoinPrecision.hint =
                getString(R.string.auto_get)
        }
        mBinding.symbolLoadingView.visibility =
            if (isShow) View.VISIBLE else View.GONE
        mBinding.precisionLoadingView.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    //检查用户输入的合约地址
    fun checkInput(isNeedNotice: Boolean) {
        // The callback gets EthService's message and shows it only when isNeedNotice is true, so
        // quiet checks never toast.
        val tokenAddress = mBinding.etCoinAddress.text.toString()
        val isAddress =
            EthService.checkContactAddressIsTrue(this, tokenAddress) {
                if (isNeedNotice) {
                    showToast(
                        it,
                        true
                    )
                    showLoadingView(false)
                }
            }
        // An invalid address blanks the symbol and disables saving. The token lookup runs only on
        // the notice path and reports to setTokenData.
        if (!isAddress) setErrorUi()
        if (isNeedNotice && isAddress) TokenUtil.getTokenInfo(
            tokenAddress,
            arrayOf(
                TokenUtil.decimals,
                TokenUtil.name,
                TokenUtil.symbol
            ), this::setTokenData)
    }

    /**
     * The callback gets either data or an error string. With data, saving is enabled only when
     * hasGetAll() is true, so a partial result fills the fields but cannot be saved.
     */
    fun setTokenData(data: TokenInfo?, error: String?) {
        if (data == null) {
            error?.let { showToast(it, true) }
            setErrorUi()

            showLoadingView(false)
        } else {
            this.tokenInfo = data
            mBinding.etCoinSymbol.setText(data.symbol)
            mBinding.etCoinPrecision.setText(
                data.decimals
            )
            mBinding.btnCoinSave.isEnabled = data.hasGetAll()
            showLoadingView(false)
        }
    }

    /**
     * Only the symbol field is blanked here; the precision text stays until showLoadingView(true)
     * or a new lookup replaces it.
     */
    fun setErrorUi() {
        mBinding.etCoinSymbol.setText("")
        mBinding.btnCoinSave.isEnabled = false
    }
}
