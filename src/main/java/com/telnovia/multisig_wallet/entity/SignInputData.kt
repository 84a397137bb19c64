/*
 * Describes the input for a signing operation as a sealed hierarchy, so a `when` over it can cover
 * every subclass without an else branch. All subclasses inherit the same mutable common fields,
 * which are assigned after construction. The owner and threshold variants also carry their own
 * constructor parameters. The companion defines integer type codes.
 */
package com.telnovia.multisig_wallet.entity

import java.math.BigInteger

sealed class SignInputData {

    /**
     * Every subclass inherits this unset, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var tokenInfo: TokenInfo
    open var transaction_id: Long = 0L
    open var netUrl: String = ""
    open var fromAddress: String = ""
    open var toAddress: String = ""
    /**
     * Like tokenInfo, this must be assigned before it is read.
     */
    open lateinit var signer: Signer
    /**
     * Stays null until assigned.
     */
    open var nonce: BigInteger? = null
    open var data: String? = null
    /**
     * Defaults to 0, which equals ETH_Type.
     */
    open var type: Int = 0

    /**
     * Plain classes, so equality is by identity.
     */
    class CreateTransfer : SignInputData()
    class CreateReject(val replaceMultiSignatureTranId: Long) : SignInputData()
    class CreateReplace(val replaceMultiSignatureTranId: Long) : SignInputData()
    class ConfirmSignData : SignInputData()
    /**
     * Generated equals, hashCode and toString use only the constructor parameters and ignore the
     * inherited mutable fields.
     */
    data class RemoveOwner(
        val prevOwner: String,
        val owner: String,
        val _threshold: Int,
        val isCreator: Boolean = false
    ) : SignInputData()

    data class AddOwnerWithThreshold(
        val owner: String,
        val _threshold: Int,
        val isCreator: Boolean = false
    ) : SignInputData()

    data class ChangeThreshold(
        val _threshold: Int, val isCreator: Boolean = false
    ) : SignInputData()

    companion object {
        //ETH
        const val ETH_Type = 0

        //ERC20
        const val ERC20_Type = 1

        //加入成员
        const val ADD_OWNER_Type = 4

        //删除成员
        const val REMOVE_OWNER_Type = 5

        //修改所需签名数
        const val CHANGE_THRESHOLD_Type = 6


        //创建合约
        const val CREATE_Type = 7

        //拒绝某一条交易
        const val REJECT_Type = 9

        //以下是接收交易类型
        //接收ETH
        const val RECEIVED_ETH_Type = 10

        //接收ERC20
        const val RECEIVED_ERC20_Type = 11

        //接收ERC721
        const val RECEIVED_ERC721_Type = 12

        //接收ERC1155
        const val RECEIVED_ERC1155_Type = 13

        const val OTHRE_CONTACT_Type = 20
    }
}
