/*
 * Shows three chains in a single-choice RecyclerView and remembers the type of the picked chain.
 * On confirm it opens the create or the import wallet screen, depending on the from_type extra,
 * and passes the type as chain_type. Each row's isChoose flag decides which check drawable it
 * shows. A row click clears all flags and then sets the clicked one.
 */
package com.telnovia.wallet.ui.activity.chain

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.fillIntentArguments
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.util.BlockchainType
import com.telnovia.wallet.R
import com.telnovia.wallet.create.CreateWalletActivity
import com.telnovia.wallet.databinding.ActivityChooseChainBinding
import com.telnovia.wallet.ui.activity.import_wallet.ImportWalletActivity

/**
 * 选择公链条
 */
class ChooseChainActivity : BaseSubjectActivity() {
    companion object{

    }
    /**
     * Read lazily from the launching intent and defaults to 0, which the confirm button does not
     * handle.
     */
    private val mFromType by lazy { intent.getIntExtra("from_type", 0) }

    /**
     * Binds against the activity's root view through the delegate rather than inflating a layout
     * here.
     */
    private val mBinding: ActivityChooseChainBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityChooseChainBinding.bind(findRootView(activity))
    }
    private lateinit var mAdapter: BaseQuickAdapter<ChooseChainData, BaseViewHolder>
    /**
     * The chain type sent to the next screen: it starts at 0 and changes only when a row is
     * clicked.
     */
    private var mChooseChainType: Int = 0
    override fun getContentView(): Int {
        return R.layout.activity_choose_chain
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A back tap that ViewDoubleClickCheck rejects does nothing, and an accepted one closes
        // the screen.
        mBinding.title.titleBarView.setTitleMainText(getString(R.string.str_choose_public_chain))
            .setOnLeftTextClickListener{
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }

        // Ethereum starts marked as chosen, and list order is the position that the click handler
        // indexes into.
        val mDataList = mutableListOf(
            ChooseChainData(
                chainType = BlockchainType.Ethereum.type,
                name = BlockchainType.Ethereum.name,
                icon = R.drawable.icon_chain_eth,
                title = BlockchainType.Ethereum.title,
                isChoose = true
            ),
            ChooseChainData(
                chainType = BlockchainType.Bitcoin.type,
                name = BlockchainType.Bitcoin.name,
                icon = R.drawable.icon_chain_btc,
                title = BlockchainType.Bitcoin.title,
                isChoose = false
            ),
            ChooseChainData(
                chainType = BlockchainType.Tron.type,
                name = BlockchainType.Tron.name,
                icon = R.drawable.icon_chain_trx,
                title = BlockchainType.Tron.title,
                isChoose = false
            )
        )
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mAdapter =
            object : BaseQuickAdapter<ChooseChainData, BaseViewHolder>(R.layout.item_choose_chain,mDataList){

                override fun convert(holder: BaseViewHolder, item: ChooseChainData) {
                    // Rows with isChoose true get icon_chain_choose, and all others get
                    // icon_chain_choosed.
                    if (item.isChoose){
                        holder.setImageResource(R.id.iv_choose, R.drawable.icon_chain_choose)
                    }else{
                        holder.setImageResource(R.id.iv_choose, R.drawable.icon_chain_choosed)
                    }
                    holder.setText(R.id.tv_title, item.title)
                    holder.setText(R.id.tv_name, item.name)
                    holder.setImageResource(R.id.iv_content, item.icon)
                }
            }
        mAdapter.setOnItemClickListener{ _,v,position ->
            if (!ViewDoubleClickCheck.onClick(v)) return@setOnItemClickListener
            // Clicking position 2 stores Tron's type, clears every flag, redraws all rows, then
            // marks row 2 and redraws it.
            mChooseChainType = mDataList[position].chainType
            checkFalse(mDataList)
            mAdapter.notifyDataSetChanged()
            mDataList[position].isChoose = true
            mAdapter.notifyItemChanged(position)
        }
        mBinding.rvContent.adapter = mAdapter

        mBinding.btnSure.setOnClickListener{
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // from_type 1 leads to wallet creation and 2 to import, and any other value starts
            // nothing.
            when (mFromType) {
                1 -> {
                    val intent = Intent(this, CreateWalletActivity::class.java)
                    fillIntentArguments(intent, arrayOf("chain_type" to mChooseChainType))
                    startActivity(intent)
                }
                2 -> {
                    val intent = Intent(this, ImportWalletActivity::class.java)
                    fillIntentArguments(intent, arrayOf("chain_type" to mChooseChainType))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Resets every row's flag so that only the row set afterwards stays chosen.
     */
    private fun checkFalse(mDataList: MutableList<ChooseChainData>) {
        mDataList.forEach {
            it.isChoose = false
        }
    }
}
