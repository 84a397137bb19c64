/*
 * Bottom sheet that shows a dapp's URL and icon next to one network's name, RPC URL, chain id and
 * token name, and lets the user approve or refuse that network. onCreate fills the labels through
 * updateData and then wires the buttons. Close and refuse only dismiss. Authorize passes netType
 * to GlobalSpUtil.saveHomeNetChain, posts an AddNftEvent on the default EventBus, and then
 * dismisses.
 */
package com.telnovia.wallet.dapp

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.android.common.ViewDoubleClickCheck
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.transferToStandardUrL
import com.telnovia.wallet.bean.UrlInfoBean
import com.telnovia.wallet.ui.activity.add_nft.AddNftEvent
import com.lxj.xpopup.core.BottomPopupView

import org.greenrobot.eventbus.EventBus

class SwitchChainDialog(
    context: Context,
    var urlInfo: UrlInfoBean,
    var netType: NetTypeBean,
    var from: Int
) : BottomPopupView(context), View.OnClickListener {
    override fun onClick(v: View?) {
        // Clicks for which ViewDoubleClickCheck.onClick returns false are ignored.
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        when (v!!.id) {
            R.id.ivClose, R.id.tvRefuse -> {
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        updateData(urlInfo, netType)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvRefuse).setOnClickListener(this)
        val ivIcon = findViewById<ImageView>(R.id.iv_icon)
        DappUtil.setDappIcon(context, ivIcon, urlInfo.icon)

        // Authorize uses the netType field, not whatever updateData last displayed.
        findViewById<TextView>(R.id.tvAuthorization).setOnClickListener({
            if (!ViewDoubleClickCheck.onClick(it)) {
                return@setOnClickListener
            }
            //更新主网络
            GlobalSpUtil.saveHomeNetChain(netType)
            EventBus.getDefault().post(AddNftEvent(netType, true))
            dismiss()
        })
    }

    /**
     * Fills the labels from its parameters only and does not reassign the urlInfo or netType
     * fields.
     */
    fun updateData(urlInfo: UrlInfoBean, netType: NetTypeBean) {
        // The page URL goes through transferToStandardUrL before display, and the chainId label
        // shows net_id.
        findViewById<TextView>(R.id.tvNetTop).text = urlInfo.url.transferToStandardUrL()
        findViewById<TextView>(R.id.tvNetName).text = netType.net_name
        findViewById<TextView>(R.id.tvNetUrl).text = netType.rpc_url
        findViewById<TextView>(R.id.chainId).text = netType.net_id
        findViewById<TextView>(R.id.tvSymbol).text = netType.token_name
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_net
    }
}
