/*
 * Shows and manages one wallet, found through the "address" intent extra: its address, its name,
 * key or mnemonic export, removal, password change and multisig box screens. initView sets the
 * title bar and the views that depend on chain type, initData fills the fields, and initListener
 * sends every click through one listener. The dialogs report back through the listener interfaces
 * this class implements. Export runs showConfirmDialog, then onPwdConfirm, with curClickType
 * saying what to export. Removal runs showRemoveDialog, OnClickRemove and onPwdClickDone, then
 * doDelete. The activity registers with EventBus in initView, so it receives clip, password and
 * wallet-change events.
 */
package com.telnovia.wallet.ui.activity.walletmanage

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.TextView

import androidx.core.app.ComponentActivity
import androidx.core.view.isVisible

import btcapi.Btcapi

import com.android.common.base.BaseMVPActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.android.common.utils.SizeUtils
import com.android.common.view.title.TitleBuilder
import com.evmerel.bean.ByteToWifResp
import com.evmerel.bean.byteToWifReq
import com.blankj.utilcode.util.ActivityUtils
import com.google.protobuf.ByteString
import com.telnovia.dao.entity.WalletInfo
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.BtcAddressEvent
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.connect.WalletConnectHelper
import com.telnovia.wallet.create.BackUpActivity
import com.telnovia.wallet.create.CreateOrImportActivity
import com.telnovia.wallet.databinding.ActivityWalletManageBinding
import com.telnovia.wallet.event.WalletUpdateEvent
import com.telnovia.wallet.ui.UiFunction
import com.telnovia.wallet.ui.activity.ModifyPsdActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.boxMain.BoxMainActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.QueueActivity
import com.telnovia.wallet.ui.activity.multisig_wallet.queue.SafeBoxInfo
import com.telnovia.wallet.ui.activity.multisig_wallet.safeManagement.SafeManagementActivity
import com.telnovia.wallet.ui.dialog.RemoveConfirmDialog
import com.telnovia.wallet.ui.dialog.RemoveWalletDialog
import com.telnovia.wallet.ui.fragment.ClipPrivateKeyEvent
import com.telnovia.wallet.ui.fragment.UpdatePwdEvent
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.WalletManager
import com.telnovia.wallet.util.wallet.BtcWalletImp
import com.telnovia.wallet.util.wallet.WorldListEntryUtil
import com.orhanobut.hawk.Hawk

import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WalletManageActivity : BaseMVPActivity<Any, WalletManagePresenter>()
    ,ModifyNameDialog.OnDoneSelectListener, ConfirmPwdDialog.OnPwdInputFinishListener
    ,RemoveConfirmDialog.OnDoneSelectListener,RemoveWalletDialog.OnDoneSelectListener{
    // Chooses what onPwdConfirm exports: 0 is the private key, 1 is the mnemonic.
    // showConfirmDialog sets it just before the password dialog opens.
    private var curClickType:Int=0
    private val mBinding: ActivityWalletManageBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityWalletManageBinding.bind(findRootView(activity))
    }
    override fun createPresenter(): WalletManagePresenter = WalletManagePresenter()

    // Clicks that ViewDoubleClickCheck rejects return early, so a quick double tap on back calls
    // finish only once.
    override fun initView() {
        TitleBuilder.getTitleBarView(this).setTitleMainText(getString(R.string.manage))
            .setLeftTextDrawable(com.telnovia.wallet.R.drawable.svg_arrow_black_left_24)
            .setTitleMainTextColor(Color.BLACK)
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }
        EventBus.getDefault().register(this)
        val tv_modify_tip = findViewById<TextView>(R.id.tv_modify_tip)
        // The first read of walletInfo runs its lazy lookup in WalletManager. Bitcoin wallets in
        // memory-code mode get the mnemonic tip, and every other wallet gets the private-key tip.
        if (walletInfo != null && walletInfo!!.chainType == BlockchainType.Bitcoin.type &&walletInfo?.isMemoryCodeMode==true){

            tv_modify_tip.text = ResUtils.getString(R.string.md_use_menemory_code)
        } else {
            tv_modify_tip.text = ResUtils.getString(R.string.md_use_private_key)
        }
        // Both views depend on the "chainType" intent extra, not on the stored wallet's chain.
        // They show only when safe boxes are supported and that extra is the Ethereum type.
        mBinding.tvBox.isVisible =
            UiFunction.isSupportSafeBox && mChainType==BlockchainType.Ethereum.type
        mBinding.viewAdvanceMode.isVisible=UiFunction.isSupportSafeBox && mChainType==BlockchainType.Ethereum.type
    }

    // initData is also called again from onWalletChanged. It does nothing when no wallet matched
    // the address.
    override fun initData() {
        walletInfo?.let {
            mBinding.tvAddress.text = when(it.chainType) {
                BlockchainType.Ethereum.type->{
                    // Builds a mixed-case checksum address. The lowercase hex without "0x" is
                    // hashed with Keccak-256. Each letter a–f at index i is uppercased when hex
                    // digit i of the hash is 8–f. Example: hash digit 'a' (10 > 7) uppercases the
                    // letter, and '3' leaves it lowercase. Digits are copied as they are, and any
                    // other character is dropped.
                    val address = it.address.replace("0x", "").lowercase()
                    val digest = Keccak.Digest256()
                    // address.length is used as the byte count, which matches the byte array only
                    // because hex addresses are ASCII.
                    digest.update(address.toByteArray(), 0, address.length)
                    val hash = Hex.toHexString(digest.digest())
                    var noXaddress = "0x"
                    for (i in address.indices) {
                        if ("0123456789".contains(address[i])) {
                            noXaddress += address[i]
                        } else if ("abcdef".contains(address[i])) {
                            if (hash[i].toString().toInt(16) > 7) {
                                noXaddress += address[i].uppercaseChar()
                            } else {
                                noXaddress += address[i]
                            }
                        }
                    }
                    noXaddress
                }
                // Bitcoin and Tron addresses are shown exactly as stored, with no case change.
                BlockchainType.Bitcoin.type->{
                    it.address
                }
                BlockchainType.Tron.type->{
                    it.address
                }
                else -> {
                    val address = it.address.replace("0x", "").lowercase()
                    val digest = Keccak.Digest256()
                    digest.update(address.toByteArray(), 0, address.length)
                    val hash = Hex.toHexString(digest.digest())
                    var noXaddress = "0x"
                    for (i in address.indices) {
                        if ("0123456789".contains(address[i])) {
                            noXaddress += address[i]
                        } else if ("abcdef".contains(address[i])) {
                            if (hash[i].toString().toInt(16) > 7) {
                                noXaddress += address[i].uppercaseChar()
                            } else {
                                noXaddress += address[i]
                            }
                        }
                    }
                    noXaddress
                }
            }
            mBinding.tvName.text = it.walletName
            // For Bitcoin, exactly one export row stays visible: the mnemonic row when a mnemonic
            // is stored, otherwise the private-key row.
            if (it.chainType == BlockchainType.Bitcoin.type){
                mBinding.llWalletAddress.visibility = View.VISIBLE
                if (TextUtils.isEmpty(it.memoryCode)){
                    //没有助记词
                    mBinding.llExportMnemonic.visibility = View.GONE
                }else{
                    //有助记词
                    mBinding.llExportKey.visibility = View.GONE
                }
            }else{
                // Outside Bitcoin, a mnemonic is exportable only if one is stored and the wallet
                // is BIP44. Clearing canExportMemory here makes showAdvanceOp use the shorter
                // panel height.
                if (TextUtils.isEmpty(it.memoryCode) || !it.isBip44){
                    canExportMemory = false
                    mBinding.llExportMnemonic.visibility = View.GONE
                }
            }
            // Multisig wallets show the box layout and hide the normal wallet layout, and ordinary
            // wallets get the reverse.
            val isMulti = it.isMultiSignWallet
            mBinding.llBoxLayout.visibility = if(isMulti) View.VISIBLE else View.GONE
            mBinding.llOldWalletLayout.visibility = if(isMulti) View.GONE else View.VISIBLE
            if(it.isMultiSignWallet){
                mBinding.tvAddrLabel.text = getString(R.string.mulit_wallet_address)
                mBinding.tvNameLabel.text = getString(R.string.multi_wallet_name)
            }else{
                mBinding.tvAddrLabel.text = getString(R.string.wallet_address)
                mBinding.tvNameLabel.text = getString(R.string.wallet_name)
            }
        }

    }

    // Builds one click listener that branches on which view was clicked. It is then attached to
    // every view in the list below, so each clickable view needs both an entry in that list and a
    // branch here.
    override fun initListener() {
        val singleListener = View.OnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@OnClickListener
            when(it){
                mBinding.tvAddress -> {
                    walletInfo?.let {
                        when(it.chainType) {
                            BlockchainType.Ethereum.type-> {
                                val address = it.address.replace("0x", "").lowercase()
                                val digest = Keccak.Digest256()
                                digest.update(address.toByteArray(), 0, address.length)
                                val hash = Hex.toHexString(digest.digest())
                                var noXaddress = "0x"
                                for (i in address.indices) {
                                    if ("0123456789".contains(address[i])) {
                                        noXaddress += address[i]
                                    } else if ("abcdef".contains(address[i])) {
                                        if (hash[i].toString().toInt(16) > 7) {
                                            noXaddress += address[i].uppercaseChar()
                                        } else {
                                            noXaddress += address[i]
                                        }
                                    }
                                }
                                // The copied address uses the same checksum casing as the one
                                // shown in initData.
                                CopyUtils.copy(this, noXaddress)
                            }
                            BlockchainType.Bitcoin.type -> {
                                CopyUtils.copy(this, it.address)
                            }
                            BlockchainType.Tron.type -> {
                                CopyUtils.copy(this, it.address)
                            }
                            else -> {
                                // Other chains copy the text already shown, which initData has set
                                // to the checksum form.
                                CopyUtils.copy(this, mBinding.tvAddress.text.toString())
                            }
                        }

                        // The toast appears for every chain once the copy call returns.
                        showToast(getString(com.telnovia.wallet.R.string.copy_success))
                    }
                }
                mBinding.flName -> {
                    showModifyNameDialog()
                }
                mBinding.viewAdvanceMode -> showAdvanceOp()
                mBinding.llExportKey -> showConfirmDialog(0)
                mBinding.llExportMnemonic -> showConfirmDialog(1)
                //移除钱包
                mBinding.tvRemove -> showRemoveDialog(false)
                mBinding.tvRemoveSafeBox-> showRemoveDialog(true)
                mBinding.modifyPsdCl -> showModifyPsd()
                mBinding.tvBoxManage-> {
                    val intent = Intent(this, SafeManagementActivity::class.java)
                    // Passes the stored address without checksum casing.
                    fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("wallet" to walletInfo?.address))
                    startActivity(intent)
                }
                // The !! calls throw if no wallet was found. The box address gets checksum casing
                // before it goes into SafeBoxInfo, together with the wallet's netId as an Int.
                mBinding.tvTask-> {
                    val boxAddress = walletInfo!!.address.replace("0x","").lowercase()
                    val digest = Keccak.Digest256()
                    digest.update(boxAddress.toByteArray(), 0, boxAddress.length)
                    val hash = Hex.toHexString(digest.digest())
                    var noXboxAddress = "0x"
                    for (i in boxAddress.indices) {
                        if ("0123456789".contains(boxAddress[i])) {
                            noXboxAddress += boxAddress[i]
                        } else if ("abcdef".contains(boxAddress[i])) {
                            if (hash[i].toString().toInt(16) > 7) {
                                noXboxAddress += boxAddress[i].uppercaseChar()
                            } else {
                                noXboxAddress += boxAddress[i]
                            }
                        }
                    }
                    val intent = Intent(this, QueueActivity::class.java)
                    fillIntentArguments(intent, arrayOf<Pair<String, Any?>>(
                        QueueActivity.BOX_INFO to SafeBoxInfo(noXboxAddress, walletInfo!!.netId.toInt())))
                    startActivity(intent)
                }
                mBinding.flAdvanceMode-> showAdvanceOp()
                mBinding.tvBox->{
                    val intent = Intent(this, BoxMainActivity::class.java)
                    fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("walletInfo" to walletInfo))
                    startActivity(intent)
                }
                mBinding.llWalletAddress->{
                    val intent = Intent(this, WalletAddressActivity::class.java)
                    fillIntentArguments(intent, arrayOf<Pair<String, Any?>>(
                        "address" to walletInfo?.address,
                        "chainType" to mChainType))
                    startActivity(intent)
                }
            }
        }
        // There are thirteen views here, and each has a branch in the listener above.
        listOf(mBinding.tvAddress,mBinding.flName,mBinding.viewAdvanceMode,mBinding.llExportKey,
        mBinding.llExportMnemonic,mBinding.tvRemove,mBinding.modifyPsdCl,mBinding.tvBoxManage,
        mBinding.tvTask,mBinding.tvRemoveSafeBox,mBinding.flAdvanceMode,mBinding.tvBox,mBinding.llWalletAddress)
            .forEach { it.setOnClickListener(singleListener) }
    }

    // isSafeBox tells the dialog which removal it confirms. When the user confirms, the dialog
    // calls back OnClickRemove.
    private fun showRemoveDialog(isSafeBox: Boolean) {
        RemoveWalletDialog(this, isSafeBox,this).show()
    }

    // walletType is 2 for a Bitcoin wallet in memory-code mode and 1 for everything else. Nothing
    // happens when no wallet was found.
    private fun showModifyPsd() {
        if (null != walletInfo) {
            val walletType =
                if (walletInfo!!.chainType == BlockchainType.Bitcoin.type
                    && walletInfo!!.isMemoryCodeMode
                ) 2 else 1
            ModifyPsdActivity.showModifyPsdActivity(this, walletInfo?.address!!, walletType)
        }
    }

    // Falls back to 1 when the caller sets no "chainType" extra.
    private val mChainType:Int by lazy { intent.getIntExtra("chainType", 1)}
    // A missing "address" extra is looked up as an empty string. When no wallet matches, this is
    // null and most actions do nothing.
    private val walletInfo: WalletInfo? by lazy { WalletManager.getInstance().getWalletByAddress(intent?.getStringExtra("address")?:"") }
    // Only initData's non-Bitcoin branch clears this. It picks the panel height in showAdvanceOp:
    // 55dp when false, 105dp when true.
    private var canExportMemory=true
    // Tells whether the advanced panel is expanded. It flips only in onAnimationEnd, so a tap
    // during the 300 ms animation still sees the old state.
    private var show=false
    private fun showModifyNameDialog() {
        ModifyNameDialog(this,walletInfo?.isMultiSignWallet?:false,this).show()
    }
    // Makes sure the panel's visibility changes only once per animation run. showAdvanceOp resets
    // it each time it starts.
    private var startOnceChange=false
    private fun showConfirmDialog(type:Int) {
        curClickType = type
        ConfirmPwdDialog(this,this).show()
    }
    // Expands or collapses the advanced panel by animating its height, and rotates the arrow icon
    // to match.
    private fun showAdvanceOp(){
        startOnceChange = false
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0.1f, 100f)
        valueAnimator.setDuration(300)
        valueAnimator.addUpdateListener { animation ->
            val value = ((animation.animatedValue as Float) / 100).toFloat()
            if (!show) {
                // When expanding, the panel becomes visible once value passes 0.05. When
                // collapsing, it is hidden once 1 - value drops below 0.05, which means value is
                // past 0.95.
                if (value>0.05f && !startOnceChange){
                    mBinding.llAdvanceOp.visibility=View.VISIBLE
                    startOnceChange=true
                }
            } else {
                val change = 1 - value
                if (change<0.05f && !startOnceChange){
                    mBinding.llAdvanceOp.visibility=View.GONE
                    startOnceChange=true
                }
            }
            // Height is the full size times scale. Example: expanding with a mnemonic at value 0.5
            // gives dp2px(105) * 0.5. Collapsing at value 0.5 gives the same height, because scale
            // is then 1 - 0.5.
            val scale=if (!show) value else 1-value
            val layoutParams: ViewGroup.LayoutParams? = mBinding.llAdvanceOp.layoutParams
            layoutParams?.height = (((if (!canExportMemory) SizeUtils.dp2px(75f-20f) * scale else SizeUtils.dp2px(
                125f-20f
            ) * scale)).toInt())
            mBinding.llAdvanceOp.layoutParams = layoutParams
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                show=!show
            }
        })
        valueAnimator.start()

        // show still holds the state from before this run, because the animator flips it only at
        // the end. An expanded panel turns the arrow from 180 to 360 degrees, and a collapsed one
        // turns it from 0 to 180.
        val animation = if (show) {
            RotateAnimation(180f, 360f,RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        } else {
            RotateAnimation(0f, 180f,RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f)
        }
        animation.duration=300
        // fillAfter keeps the arrow at its final angle after the animation ends.
        animation.fillAfter=true
        mBinding.ivAdvanceMode.clearAnimation()
        mBinding.ivAdvanceMode.startAnimation(animation)
    }

    // ModifyNameDialog calls this with the new name. The entity's name is set before the rename is
    // saved.
    @SuppressLint("CheckResult")
    override fun OnClickDone(name: String) {
        walletInfo?.let {
            it.walletName = name
            // Inside the callback, name is the value emitted by renameWalletName, and it hides the
            // parameter of the same name. Errors have no handler here.
            WalletManager.getInstance().renameWalletName(it).subscribe { name ->
                showToast(getString(R.string.modify_succcess))
                mBinding.tvName.text = name
                // When this is the current wallet, its in-memory copy is renamed too, and
                // WalletUpdateEvent(0) is posted.
                if (WalletManager.getInstance().compareAddress(it.address)) {
                    WalletManager.getInstance().curWallet.walletName = name
                    EventBus.getDefault().post(WalletUpdateEvent(0))
                }
            }
        }
    }


    // ConfirmPwdDialog calls this with the typed password. curClickType picks private-key export
    // (0) or mnemonic export (1), and Bitcoin wallets take separate calls that also pass
    // walletInfo.ext.
    @SuppressLint("CheckResult")
    override fun onPwdConfirm(pwd: String) {
        showLoading()
        if (curClickType == 0) {
            if (walletInfo!=null&&walletInfo!!.chainType == BlockchainType.Bitcoin.type){
                WalletManager.getInstance().getWalletECKeyPairByBtc(
                    this,
                    pwd,
                    walletInfo?.address,
                    walletInfo?.ext
                ).subscribe({
                    hideLoading()
                    val request = byteToWifReq {
                        // The private key bytes go into a protobuf request along with Bitcoin
                        // network parameters. The native call's response is parsed for the WIF
                        // string.
                        `private` = ByteString.copyFrom(with(BtcWalletImp) { it.privateKey.toRealByteArray() })
                        net = BtcWalletImp.getNetParams()
                    }
                    // A null result from Btcapi is parsed as an empty array, which gives a default
                    // response message.
                    val wif = ByteToWifResp.parseFrom(Btcapi.byteToWif(request.toByteArray()) ?: ByteArray(0))
                    BackUpActivity.startActivity(this@WalletManageActivity,0,1,wif.privateStr)
                }, {
                    hideLoading()
                    showToast(it.message, true)
                })
            }else{
                WalletManager.getInstance().getWalletECKeyPair(this,pwd,walletInfo?.address).subscribe({
                    hideLoading()
                    // Outside Bitcoin, the private key is passed to the backup screen as a hex
                    // string.
                    BackUpActivity.startActivity(this@WalletManageActivity,0,1,Hex.toHexString(it.privateKey.toByteArray()))
                },{
                    hideLoading()
                    showToast(it.message,true)
                })
            }
        } else{
            if (walletInfo!=null&&walletInfo!!.chainType == BlockchainType.Bitcoin.type){
                WalletManager.getInstance()
                    .verifyPwdByBtc(this, pwd, walletInfo?.address, walletInfo?.ext)
                    .subscribe({ it: String ->
                        hideLoading()
                        // The verify call emits an empty string on success and an error message
                        // otherwise. The message is shown as a toast.
                        if (it.isEmpty()) {
                            var memoryCode = walletInfo?.memoryCode?:""
                            // A stored mnemonic with no space is treated as hex-encrypted and
                            // decrypted with the password. One that contains spaces is passed on
                            // as it is.
                            if (!memoryCode.contains(" ") && !TextUtils.isEmpty(
                                    memoryCode
                                )
                            ){
                                memoryCode =
                                    WorldListEntryUtil.deEntryWoldListFromHex(memoryCode, pwd)
                            }
                            BackUpActivity.startActivity(
                                this@WalletManageActivity,
                                1,
                                1,
                                memoryCode
                            )
                        }else{
                            showToast(it,true)
                        }
                    }, {
                        hideLoading()
                        showToast(it.message, true)
                    })
            }else{
                WalletManager.getInstance()
                    .verifyPwd(this, pwd, walletInfo?.address).subscribe({
                        hideLoading()
                        if (it.isEmpty()){
                            //解密后返回。
                            var memoryCode = walletInfo?.memoryCode?:""
                            if (!memoryCode.contains(" ") && !TextUtils.isEmpty(
                                    memoryCode
                                )
                            ){
                                memoryCode =
                                    WorldListEntryUtil.deEntryWoldListFromHex(memoryCode, pwd)
                            }
                            BackUpActivity.startActivity(this@WalletManageActivity,1,1,memoryCode)
                        }else{
                            showToast(it,true)
                        }
                    }, {
                        hideLoading()
                        showToast(it.message, true)
                    })
            }
        }
    }



    // RemoveWalletDialog calls this. Multisig wallets are deleted at once with no password, and
    // other wallets first go through RemoveConfirmDialog, which leads to onPwdClickDone.
    override fun OnClickRemove() {
        walletInfo?.let {
            if (it.isMultiSignWallet) {
                doDelete()
            }else {
                RemoveConfirmDialog(this, this).show()
            }
        }
    }


    // Delivered on the main thread. It closes this screen when a ClipPrivateKeyEvent is posted.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateKeyClipEventReceive(clipPrivateKeyEvent: ClipPrivateKeyEvent) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdatePwdEvent(event: UpdatePwdEvent) {
        showToast(event.message)
    }

    // Called by RemoveConfirmDialog with the typed password. An empty verify result means the
    // password is correct and the wallet is deleted.
    @SuppressLint("CheckResult")
    override fun onPwdClickDone(pwd: String) {
        showLoading()
        if (walletInfo!=null&&walletInfo!!.chainType == BlockchainType.Bitcoin.type){
            WalletManager.getInstance().verifyPwdByBtc(this,pwd,walletInfo?.address,walletInfo?.ext).subscribe({
                hideLoading()
                if (it.isEmpty()){
                    doDelete()
                }else{
                    hideLoading()
                    showToast(it, true)
                }
            }, {
                hideLoading()
                showToast(it.message, true)
            })
        }else{
            WalletManager.getInstance().verifyPwd(this, pwd, walletInfo?.address).subscribe({
                hideLoading()
                if (it.isEmpty()){
                    doDelete()
                }else{
                    hideLoading()
                    showToast(it, true)
                }
            }, {
                hideLoading()
                showToast(it.message, true)
            })
        }
    }




    // Removes the wallet. What else happens depends on whether it is the current wallet and
    // whether other wallets remain.
    fun doDelete(){
        walletInfo?.let {
            if (WalletManager.getInstance().compareAddress(it.address)) {
                // The list is read before the removal, so it still contains this wallet.
                WalletManager.getInstance().walletInfoList.subscribe { list ->
                    if (list.size > 1) {
                        // Picks the first entry whose address differs from this one. Example: with
                        // [A, B, C] and A current, position becomes 1, so B becomes current. If
                        // every entry has this address, position stays 0.
                        var position = 0
                        for (i in list.withIndex()) {
                            if (!TextUtils.equals(i.value.address, it.address)) {
                                position = i.index
                                break
                            }
                        }
                        if (it.chainType == BlockchainType.Bitcoin.type){
                            WalletManager.getInstance().removeWalletByBtc(it, this@WalletManageActivity)
                        }else{
                            WalletManager.getInstance().removeWallet(it, this@WalletManageActivity)
                        }
                        WalletManager.getInstance().changeWallet(list[position])
                        finish()
                    } else {
                        // For the last wallet, the saved "address" is deleted and the login flag
                        // is cleared. The app then opens the create-or-import screen, posts
                        // WalletUpdateEvent(2) and finishes every activity.
                        Hawk.delete("address")
                        GlobalConf.isLogin = false
                        if (it.chainType == BlockchainType.Bitcoin.type){
                            WalletManager.getInstance().removeWalletByBtc(it, this@WalletManageActivity)
                        }else{
                            WalletManager.getInstance().removeWallet(it, this@WalletManageActivity)
                        }
                        startActivity(Intent(this@WalletManageActivity, CreateOrImportActivity::class.java))
                        EventBus.getDefault().post(WalletUpdateEvent(2))
                        ActivityUtils.finishAllActivities(true)
                    }
                    // Runs after either branch whenever the current wallet is removed.
                    WalletConnectHelper.getInstance().needStopConnect(true)

                }
            } else {
                // When a wallet that is not current is removed, the current wallet stays as it is.
                // WalletUpdateEvent(1) is posted and only this screen closes.
                if (it.chainType == BlockchainType.Bitcoin.type){
                    WalletManager.getInstance().removeWalletByBtc(it,  this@WalletManageActivity)
                }else{
                    WalletManager.getInstance().removeWallet(it,  this@WalletManageActivity)
                }
                EventBus.getDefault().post(WalletUpdateEvent(1))
                finish()
            }

        }
    }

    // With no thread mode given, EventBus calls this on the posting thread. It refills the fields
    // through initData.
    @Subscribe
    @SuppressLint("CheckResult")
    fun onWalletChanged(event: BtcAddressEvent) {//切换钱包刷新一下数据
        LogUtils.e("~~~~")
        initData()
    }


    override fun getContentView(): Int = R.layout.activity_wallet_manage

    companion object
}
