/*
 * Shows wallets grouped under chain title rows. A wallet row shows its name, a shortened address
 * (Ethereum addresses in checksummed mixed case), a chain background, a marker when WalletManager
 * reports it as the current wallet, and for multi wallets the box creation state. Payload 1
 * redraws a row after updateBoxTxStatus replaces its bean, and payload 2 refreshes only the marker
 * after changeWallet. selectOne filters taps before changeWallet switches the wallet.
 */
package com.telnovia.wallet.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.bean.WalletListItemBean
import com.telnovia.wallet.util.WalletManager
import java.security.MessageDigest
import org.bouncycastle.jcajce.provider.digest.Keccak
import org.bouncycastle.util.encoders.Hex

class WalletListItemAdapter :
    BaseMultiItemQuickAdapter<WalletListItemBean, BaseViewHolder>(){

    /**
     * Type 0 is the chain title row and type 1 the wallet row. Taps on the address, the more icon
     * and create_again arrive as child clicks.
     */
    init {
        addItemType(0,R.layout.item_list_wallet_title)
        addItemType(1,R.layout.adapter_item_wallet_list)
        addChildClickViewIds(R.id.adapter_item_wallet_list_addr,R.id.ivMore,R.id.create_again)
    }
    override fun convert(holder: BaseViewHolder, item: WalletListItemBean) {
        when(holder.itemViewType){
            0->{
                holder.setText(R.id.tv_type,item.chainTitle)
                holder.setText(R.id.tv_type2,item.chainName)
            }
            1->{
                drawItem(holder,item)
            }
        }

    }

    /**
     * Draws a whole wallet row and serves both full binds and payload 1, so it sets each view's
     * visibility itself instead of relying on a fresh view.
     */
    fun drawItem(
        holder: BaseViewHolder,
        item: WalletListItemBean
    ) {
        val viewById = holder.getView<View>(R.id.adapter_item_wallet_list_view)
        val adapterItemWalletListName = holder.getView<TextView>(R.id.adapter_item_wallet_list_name)
        val ivMore = holder.getView<ImageView>(R.id.ivMore)
        val walletAddress = holder.getView<TextView>(R.id.adapter_item_wallet_list_addr)
        adapterItemWalletListName.text = item.name

        holder.setVisible(R.id.ivCurrent, WalletManager.getInstance().compareAddress(item.address))
        // Ethereum addresses get the mixed-case checksum (EIP-55). Bitcoin and Tron addresses are
        // only shortened, and other keys leave the address text and chain background untouched.
        if (item.key ==(BlockchainType.Ethereum.type)){
            var adds = item.address
            if (adds.contains("0x")){
                adds = adds.replace("0x", "")
            }
            // The hash is taken over the lowercase hex without "0x". Each hex character is one
            // UTF-8 byte, so adds.length equals the byte count.
            adds = adds.lowercase()
            // Keccak-256 of the lowercase address drives the mixed-case checksum
            val digest: MessageDigest = Keccak.Digest256()
            digest.update(adds.toByteArray(Charsets.UTF_8), 0, adds.length)
            val kecakA = Hex.toHexString(digest.digest())
            var builder = "0x"
            var i=0
            // Character i of the address is paired with hex digit i of the hash. Digits are
            // copied, and a letter is uppercased when its hash digit is 8 or more, so 'a' over '9'
            // becomes 'A' while 'a' over '3' stays 'a'. Any other character is dropped.
            for (itm in adds){
                if ("0123456789".contains(itm)){
                    builder+=adds[i]
                }else if ("abcdef".contains(itm)){
                    builder += if (kecakA[i].toString().toInt(16) > 7) itm.uppercaseChar() else adds[i]
                }
                i++
            }
            // Strings of 6 or more characters become the first 5, "..." and the last 5, so
            // "0xAbCdEf1234" shows "0xAbC...f1234". The Bitcoin and Tron branches repeat this
            // rule.
            builder = if (TextUtils.isEmpty(builder)) "" else if (builder.length >= 6) {
                val addressPrefix = builder.substring(0, 5)
                val addressSuffix = builder.substring(builder.length - 5, builder.length)
                "$addressPrefix...$addressSuffix"
            } else builder
            walletAddress.text = builder


            holder.setImageResource(R.id.iv_chain_bg,R.mipmap.ic_coin_bg)
        }else if (item.key == (BlockchainType.Bitcoin.type)){
           var adress = if (TextUtils.isEmpty(item.address))"" else if (item.address.length >= 6) {
                val addressPrefix = item.address.substring(0, 5)
                val addressSuffix = item.address.substring(item.address.length - 5, item.address.length)
                "$addressPrefix...$addressSuffix"
            } else item.address
            walletAddress.text = adress
            holder.setImageResource(R.id.iv_chain_bg,R.mipmap.ic_btc_coin_bg)
        }else if (item.key == (BlockchainType.Tron.type)){
            var adress = if (TextUtils.isEmpty(item.address))"" else if (item.address.length >= 6) {
                val addressPrefix = item.address.substring(0, 5)
                val addressSuffix = item.address.substring(item.address.length - 5, item.address.length)
                "$addressPrefix...$addressSuffix"
            } else item.address
            walletAddress.text = adress
            holder.setImageResource(R.id.iv_chain_bg,R.drawable.icon_trx_list_bg)
        }

        val isBox = holder.getView<View>(R.id.tv_is_box)
        val owner = holder.getView<TextView>(R.id.tv_tag)
        // Multi wallets take their background and buttons from drawMulti. Single wallets get the
        // chain drawable and show only the more icon, and the box tag, owner and creation views
        // are hidden.
        if (item.isMulit) {
            drawMulti(item, holder)
        } else {
            val bgDrawable = ResourcesCompat.getDrawable(
                context.resources,
                GlobalConf.getDrawable(item.key),
                null
            )
            if (bgDrawable != null) {
                viewById.background = bgDrawable
            }
            val createRes = holder.getView<TextView>(R.id.create_res)
            //create_again
            val createAgain = holder.getView<TextView>(R.id.create_again)
            createRes.visibility = View.GONE
            createAgain.visibility = View.GONE
            ivMore.visibility = View.VISIBLE
            isBox.visibility = View.INVISIBLE
            owner.visibility = View.INVISIBLE
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WalletListItemBean,
        payloads: List<Any>
    ) {
        // Payloads are read as Int codes: 1 redraws the whole wallet row and 2 only re-checks the
        // current marker, and title rows ignore both. With no payload, the base class does a full
        // bind through convert(holder, item).
        if(payloads.isNotEmpty()){
            (payloads as List<Int>).forEach { indefiner ->
                when(indefiner){
                    1->{
                        //更新boox状态
                        Log.d("myth", "wallet=>$item")
                        if (holder.getItemViewType()==1) {
                            drawItem(holder,item)
                        }
                    }
                    2->{
                        if (holder.getItemViewType()==1) {
                            changeSelect(holder,item.address)
                        }
                    }
                }
            }

        }else{
            super.convert(holder, item, payloads)
        }
    }
    fun changeSelect(holder: BaseViewHolder,walletAdress :String){
        holder.setVisible(R.id.ivCurrent, WalletManager.getInstance().compareAddress(walletAdress))
    }

    /**
     * With an empty boxHex, the more icon and box tag are shown. Otherwise both are hidden and the
     * creation result is shown. When active, the row gets the pending text on the
     * shape_72aafe_8cir background. When inactive, it gets the fail text and create_again is
     * shown.
     */
    fun drawMulti(
        item: WalletListItemBean,
        holder: BaseViewHolder
    ) {
        val isBox = holder.getView<View>(R.id.tv_is_box)
        val owner = holder.getView<TextView>(R.id.tv_tag)
        val ivMore = holder.getView<ImageView>(R.id.ivMore)
        owner.visibility = View.VISIBLE
        owner.text = item.owner
        val createRes = holder.getView<TextView>(R.id.create_res)
        //create_again
        val createAgain = holder.getView<TextView>(R.id.create_again)
        var resBg = ResourcesCompat.getDrawable(
            context.resources,
            GlobalConf.getDrawable(item.key),
            null
        )
        if (TextUtils.isEmpty(item.boxHex)){
            //没有创建或者创建异常
            ivMore.visibility = View.VISIBLE
            isBox.visibility = View.VISIBLE
            createRes.visibility = View.GONE
            createAgain.visibility = View.GONE
        }else{
            ivMore.visibility = View.GONE
            isBox.visibility = View.GONE
            createRes.visibility = View.VISIBLE
            //创建了，获取创建回执状态
            if (item.active) {
                resBg = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.shape_72aafe_8cir,
                    null
                )
                createAgain.visibility=View.GONE
                createRes.text = context.getString(R.string.box_create_pending) + "..."

            } else {
                createRes.text = context.getString(R.string.box_create_fail)
                //点击跳转到创建交易
                createAgain.visibility=View.VISIBLE

            }

        }

        // The background starts as the chain drawable from GlobalConf and is replaced only when a
        // drawable was found.
        if (resBg != null) {
            holder.getView<View>(R.id.adapter_item_wallet_list_view).background =
                resBg
        }
    }

    /**
     * Puts the new bean in place of the first bean whose address matches without regard to case.
     * It then redraws that row with payload 1, so the box state follows the new bean.
     */
    fun updateBoxTxStatus(wallet: WalletListItemBean) {
        Log.d("myth", "updateBoxTxStatus=>$wallet")
        var updateIndex =0;
        data.apply {
            for (i in indices) {
                if (wallet.address.equals(get(i).address, true)) {
                    this[i] = wallet
                    Log.d("myth", "wallet=>$i")
                    updateIndex = i
                    break
                }
            }
        }
        notifyItemChanged(updateIndex,1)
    }

    /**
     * Returns without switching when the tapped wallet is already current, or when it is a multi
     * wallet with a non-empty boxHex (a pending or failed box).
     */
    fun selectOne(position: Int) {
        //判断当前选择的钱包和点击的是否一样
        val wl2 = getItem(position)
        val address = getItem(position).address
        if (WalletManager.getInstance().compareAddress(address)){
            return
        }
        if (wl2.isMulit && !TextUtils.isEmpty(wl2.boxHex)){
            return
        }
        changeWallet(position)

    }
    /**
     * The current row must be found before WalletManager.changeWallet, because afterwards
     * compareAddress matches the new wallet. Both rows then get payload 2 so changeSelect moves
     * the marker. Nothing changes if the address has no stored wallet. If no row was current, the
     * wallet still switches but no row is notified.
     */
    fun changeWallet(position: Int){
        var cutItem :WalletListItemBean = getItem(position)
        val findWallet =
            WalletManager.getInstance().getWalletByAddress(cutItem.address)
        if (findWallet != null) {
            var cutPos = -1;
            data.forEachIndexed { index, next ->
                if (WalletManager.getInstance().compareAddress(next.address)){
                    cutPos = index
                }
            }
            WalletManager.getInstance().changeWallet(findWallet)
            if (cutPos >= 0){
                notifyItemChanged(cutPos,2)
                notifyItemChanged(position,2)
            }
        }

    }
}
