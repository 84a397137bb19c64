/*
 * Supplies the built-in network list as a JSON array of seven entries, each with a colour, chain
 * ID, safe-box flag, display name, type, RPC URL, token decimals and token symbol. GlobalSpUtil
 * parses this list when it first loads and seeds storage with it, using the first entry as the
 * default network. The file also exposes a stored override of the list, a numeric cap and a file
 * path for a URL list.
 */
package com.telnovia.wallet

import com.android.common.utils.Utils
import com.orhanobut.hawk.Hawk

import java.io.File

object NetConst {

    /**
     * Field names must match NetTypeBean so Gson can fill it. token_decimals is a quoted string,
     * while net_id, is_safe_box and net_type are bare numbers. Order matters, because index 0
     * becomes the default chain. net_type is 1 for net_id 1, 2 for net_id 56 and 1888, and 3 for
     * the other four. is_safe_box is 1 only for net_id 1, 1888 and 2888. bg_color is #EBAF1D for
     * net_id 56 and 97 and #2274F0 for the rest.
     */
    val defaultNetTypeList = "[\n" +
            "        {\n" +
            "            \"bg_color\":\"#2274F0\",\n" +
            "            \"net_id\":1,\n" +
            "            \"is_safe_box\":1,\n" +
            "            \"net_name\":\"Ethereum Mainnet\",\n" +
            "            \"net_type\":1,\n" +
            "            \"rpc_url\":\"https://mainnet.infura.io/v3/YOUR_INFURA_PROJECT_ID\",\n" +
            "            \"token_decimals\":\"18\",\n" +
            "            \"token_name\":\"ETH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"bg_color\":\"#EBAF1D\",\n" +
            "            \"net_id\":56,\n" +
            "            \"is_safe_box\":0,\n" +
            "            \"net_name\":\"BNB Smart Chain\",\n" +
            "            \"net_type\":2,\n" +
            "            \"rpc_url\":\"https://bsc-dataseed.binance.org/\",\n" +
            "            \"token_decimals\":\"18\",\n" +
            "            \"token_name\":\"BNB\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"bg_color\":\"#2274F0\",\n" +
            "            \"net_id\":1888,\n" +
            "            \"is_safe_box\":1,\n" +
            "            \"net_name\":\"Coindex Mainnet\",\n" +
            "            \"net_type\":2,\n" +
            "            \"rpc_url\":\"https://rpc.chain.example\",\n" +
            "            \"token_decimals\":\"18\",\n" +
            "            \"token_name\":\"LIX\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"bg_color\":\"#2274F0\",\n" +
            "            \"net_id\":4,\n" +
            "            \"is_safe_box\":0,\n" +
            "            \"net_name\":\"Rinkeby\",\n" +
            "            \"net_type\":3,\n" +
            "            \"rpc_url\":\"https://rinkeby.infura.io/v3/YOUR_INFURA_PROJECT_ID\",\n" +
            "            \"token_decimals\":\"18\",\n" +
            "            \"token_name\":\"ETH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"bg_color\":\"#2274F0\",\n" +
            "            \"net_id\":42,\n" +
            "            \"is_safe_box\":0,\n" +
            "            \"net_name\":\"Kovan\",\n" +
            "            \"net_type\":3,\n" +
            "            \"rpc_url\":\"https://kovan.infura.io/v3/YOUR_INFURA_PROJECT_ID\",\n" +
            "            \"token_decimals\":\"18\",\n" +
            "            \"token_name\":\"ETH\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"bg_color\":\"#EBAF1D\",\n" +
            "            \"net_id\":97,\n" +
            "            \"is_safe_box\":0,\n" +
            "            \"net_name\":\"Binance Smart Chain Testnet\",\n" +
            "            \"net_type\":3,\n" +
            "            \"rpc_url\":\"https://data-seed-prebsc-1-s1.binance.org:8545\",\n" +
            "            \"token_decimals\":\"18\",\n" +
            "            \"token_name\":\"BNB\"\n" +
            "        },\n" +
            "        {\n" +
            "            \"bg_color\":\"#2274F0\",\n" +
            "            \"net_id\":2888,\n" +
            "            \"is_safe_box\":1,\n" +
            "            \"net_name\":\"Coindex Testnet\",\n" +
            "            \"net_type\":3,\n" +
            "            \"rpc_url\":\"https://rpc.test.chain.example\",\n" +
            "            \"token_decimals\":\"18\",\n" +
            "            \"token_name\":\"LIX\"\n" +
            "        }\n" +
            "    ]"

    /**
     * Evaluated once when NetConst is first accessed: it returns the list stored under
     * default_net_list_key, or the built-in JSON if none is stored. Later Hawk writes do not
     * change this val.
     */
    val defaultNetTypeList2 = Hawk.get("default_net_list_key", defaultNetTypeList)

    val maxCount = 99 //最大数量

    /**
     * Builds the absolute path filesDir/MyWallet/whiteurl.json without creating the directory or
     * the file, so a writer must create MyWallet first.
     */
    fun getWhiteUrlFilePath(): String {
        val file = File(Utils.getContext().filesDir,"MyWallet")
        val whiteUrls = File(file ,"whiteurl.json")
        return  whiteUrls.absolutePath
    }

}
