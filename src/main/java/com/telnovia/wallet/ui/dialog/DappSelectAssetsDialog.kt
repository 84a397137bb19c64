/*
 * Bottom popup that lists the given coin entries and reports the one tapped. onCreate sets up the
 * window and the close button, then initRecycler copies data into items, binds the list to a
 * CurrencyAdapter, and wires item clicks to call onDone with the chosen entry and dismiss. Both
 * item taps and the close icon first pass through ViewDoubleClickCheck.
 */
package com.telnovia.wallet.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.common.ViewDoubleClickCheck
import com.android.common.view.PopupDialog
import com.telnovia.dao.entity.CurrencyCoinInfoEntity
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.fragment.coin_list.CurrencyAdapter
import com.orhanobut.hawk.Hawk

class DappSelectAssetsDialog(
    context: Context,
    private var data: List<CurrencyCoinInfoEntity>,
    private val onDone: (item: CurrencyCoinInfoEntity) -> Unit
) : PopupDialog(context, R.layout.dialog_select_token, true), View.OnClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var mAdapter: CurrencyAdapter
    /**
     * Local copy of data that backs the adapter; click positions index into this list.
     */
    private val items = mutableListOf<CurrencyCoinInfoEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(R.style.baseDialogAnim);
        setWindowWidth(context.resources.displayMetrics.widthPixels)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)

        recyclerView = findViewById<RecyclerView>(R.id.dialog_select_token_rv)
        initRecycler()
    }

    /**
     * Needs recyclerView to be assigned first, so it runs at the end of onCreate; each call
     * refills items from data.
     */
    private fun initRecycler() {
        items.clear()
        items.addAll(data)
        mAdapter = CurrencyAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        // The persisted "show_assets" Hawk value decides whether balances are shown, and it
        // defaults to true when unset.
        mAdapter.isShowAssets = Hawk.get("show_assets", true)
        mAdapter.setNewInstance(items)

        mAdapter.setOnItemClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
            // The callback receives the entry before the dialog is dismissed.
            onDone(items[position])
            dismiss()
        }
    }

    override fun onClick(v: View?) {
        if (!ViewDoubleClickCheck.onClick(v)) {
            return
        }
        when(v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }
}
