package com.telnovia.wallet.ui.fragment.wallet

import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.dao.util.NetTypeBeanDaoUtil
import com.telnovia.wallet.GlobalSpUtil

object NetTypeUtils {

    /**
     * 保存公链列表数据
     */
    fun saveNetTypeData(data: List<NetTypeBean>) = NetTypeBeanDaoUtil.saveNetTypeBean(
        data
    )

    /**
     * 读取公链列表数据
     */
    fun getNetTypeData(): List<NetTypeBean>? {
        return NetTypeBeanDaoUtil.getNetTypeBeanList()
    }

    //获取公链名称
    fun getChainName(chainId: Long): String {
        // Returns "" when the list is null or no id matches. A net_id that is
        // not numeric never matches and is skipped.
        var name = ""
        val list = NetTypeBeanDaoUtil.getNetTypeBeanList()
        try {
            // With duplicate ids, the last matching bean supplies the name.
            val findLast = list?.findLast { it.net_id.toLongOrNull() == chainId }
            if (findLast != null) {
                name = findLast.net_name
            }
        } catch (e: Exception) {

        }
        return name
    }

    //是否是当前选择的公链
    fun isCurNetType(chains: List<Long>): Boolean {
        val currentChainId = GlobalSpUtil.getDefaultNetID()
        // An empty list always gives false.
        return chains.any { it == currentChainId.toLong() }
    }

}
