/*
 * Stores the chosen network's RPC URL in Hawk and resolves it back to a saved NetTypeBean through
 * NetTypeBeanDaoUtil. On first access the object parses NetConst's built-in list, and if no URL is
 * stored yet, it saves the first entry's URL and writes the whole list to the DAO. Every getter
 * for name, URL, token, ID and background reads through getDefaultChain, which falls back to the
 * first built-in network when the stored URL is empty or matches no saved bean.
 */
package com.telnovia.wallet

import android.graphics.Color
import android.text.TextUtils

import com.android.common.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.orhanobut.hawk.Hawk

object GlobalSpUtil {

    fun saveHomeNetChain(bean: NetTypeBean){
        // Only the URL is stored; getDefaultChain later finds the bean again by matching this URL.
        Hawk.put("defaultNetUrl",bean.rpc_url)
        Web3jUtil.updateWeb3j()
    }


    fun getNetTypeBeanByNetId(netId: Int): MutableList<NetTypeBean>? {
        return NetTypeBeanDaoUtil.getNetTypeBeanByNetId(netId)
    }



    fun getCustomNetTypeBeanList(): MutableList<NetTypeBean>? {
        return NetTypeBeanDaoUtil.getCustomNetTypeBeanData()
    }


    lateinit var defaultNetBeanData :MutableList<NetTypeBean>
    lateinit var defaultNetBean :NetTypeBean
    init {


        //默认创建 以太坊主网节点
        defaultNetBeanData = Gson().fromJson<MutableList<NetTypeBean>>(
            NetConst.defaultNetTypeList,
            object : TypeToken<MutableList<NetTypeBean>>() {}.type
        )

        // Indexing throws if the list is empty; with NetConst's list this is the net_id 1 entry.
        defaultNetBean =  defaultNetBeanData[0]

        // Seeding runs only while no URL is stored, so a saved choice is never overwritten.
        if(TextUtils.isEmpty(Hawk.get<String>("defaultNetUrl"))){
            Hawk.put("defaultNetUrl",defaultNetBean.rpc_url)
            NetTypeBeanDaoUtil.saveNetTypeBean(defaultNetBeanData)
        }

    }
    /**
     * 获取 默认网络链
     */
     fun getDefaultChain(): NetTypeBean {

            var tmp = Hawk.get<String>("defaultNetUrl",)
            if(TextUtils.isEmpty(tmp)){
                LogUtils.i("TAG"," return null")
                return defaultNetBean
            }
            // tmp is non-empty here, so !! cannot throw; a URL with no saved bean returns null and
            // falls through to the default.
            var tmpSaveNetData = NetTypeBeanDaoUtil.getNetTypeBeanByNetRplUrl(tmp!!)
            if(tmpSaveNetData!=null){
                return tmpSaveNetData
            }

            return defaultNetBean
        }


    fun getNetBg(): Int {
        // parseColor throws IllegalArgumentException on a malformed bg_color; "#2274F0" parses.
        return Color.parseColor(getDefaultChain().bg_color)
    }


    fun getDefaultNetName(): String {
        return getDefaultChain().net_name
    }


    fun getDefaultNetUrl(): String {
        return getDefaultChain().rpc_url
    }



    fun getDefaultTokenName(): String {
        return getDefaultChain().token_name
    }

    fun getDefaultNetID(): Int {
        var net_id =  getDefaultChain().net_id
        return net_id.toInt()
    }


    fun isOpenDappPrivacyMode(): Boolean {
        // A missing value turns privacy mode on and stores true, so later reads skip this branch.
        var tmpValue =  Hawk.get<Boolean>("dapp_privacy")
        if(tmpValue==null){
            Hawk.put("dapp_privacy", true)
            return true
        }
        return tmpValue
    }
}
