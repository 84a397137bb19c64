/*
 * A bottom popup that lets the user pick one wallet from a list and then confirm with a password
 * before handing both to onDone. The step field tracks which of the two panels is showing, and
 * showPanel swaps between them by toggling visibility, the title, the button text and the close
 * icon. The confirm and close buttons read step to decide whether to move forward, go back, finish
 * or dismiss. With onlySelect set, the password panel is never reached.
 */
package com.telnovia.wallet.ui.activity.multisig_wallet

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.KeyboardUtils
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletAdapterAdapter
import com.telnovia.wallet.ui.activity.multisig_wallet.changeSignPersons.adapter.SignWalletInfo
import com.telnovia.wallet.ui.widget.InputTitle
import com.lxj.xpopup.core.BottomPopupView

/**
 * onDone gets the selected wallet and the trimmed password text. onCancel runs only when the popup
 * is closed from the list panel.
 */
@SuppressLint("ViewConstructor,SetTextI18n")
class SelectWalletDialog(
    context: Context,
    val data: MutableList<SignWalletInfo>,
    private val onlySelect: Boolean = false,
    val onDone: (SignWalletInfo, String) -> Unit,
    val onCancel: () -> Unit = {}
) : BottomPopupView(context) {
    // 1 means the wallet list is showing and 2 means the password panel is showing. The text
    // watchers and both button handlers read this value.
    var step = 1
    private val adapter by lazy {
        SignWalletAdapterAdapter()
    }
    lateinit var ivClose: ImageView
    lateinit var tvTitle: TextView
    lateinit var btConfirm: TextView
    lateinit var llPsd: LinearLayoutCompat
    lateinit var viewCenterBg: LinearLayoutCompat
    lateinit var etPsd: InputTitle
    override fun onCreate() {
        super.onCreate()
        ivClose = findViewById(R.id.ivClose)
        tvTitle = findViewById(R.id.pop_title)
        tvTitle.setText(R.string.select_owner_wallet)
        btConfirm = findViewById(R.id.dialog_auth_btn_confirm)
        llPsd = findViewById(R.id.llPsd)
        viewCenterBg = findViewById(R.id.view_center_bg)
        etPsd = findViewById(R.id.etPsd)
        val rvAddressList = findViewById<RecyclerView>(R.id.rvAddressList)

        // This watcher changes the button only during step 2, so typing never disables Next on the
        // list panel.
        etPsd.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (step == 2) {
                    btConfirm.isEnabled = etPsd.content.isNotEmpty()
                }
            }
        })
        rvAddressList.layoutManager = LinearLayoutManager(context)
        rvAddressList.adapter = adapter
        // Selection is stored in the isSelect flag of each SignWalletInfo object, so the caller's
        // items show the last choice.
        adapter.setNewInstance(data)
        adapter.setOnItemClickListener { _, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener
            // Only one item can be selected. For example, tapping position 2 of four items leaves
            // only index 2 true.
            adapter.data.forEachIndexed { index, walletInfo ->
                walletInfo.isSelect = index == position
            }
            adapter.notifyDataSetChanged()
        }
        btConfirm.setOnClickListener { view ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
            // With onlySelect, confirm finishes at once, passing whatever the password field
            // holds. Otherwise, step 1 advances to the password panel.
            if (onlySelect || step == 2) {
                val select = adapter.data.filter { it.isSelect }
                onDone(select[0], etPsd.content.trim())
            } else {
                showPanel(true)
            }
        }
        ivClose.setOnClickListener { view ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnClickListener
            // From the list panel, onCancel runs after the dismiss completes. On the password
            // panel, this button acts as back.
            if (onlySelect || step == 1) {
                dismissWith {
                    onCancel()
                }
            } else {
                showPanel(false)
            }
        }
    }

    // Passing true enters step 2 (password), and passing false returns to step 1 (list).
    fun showPanel(isFirstPanel: Boolean) {
        if (isFirstPanel) {
            step = 2
            llPsd.visibility = View.VISIBLE
            viewCenterBg.visibility = View.INVISIBLE
            ivClose.setImageResource(R.drawable.ic_icon_black_back_svg)
            btConfirm.text = btConfirm.context.getString(R.string.confirm)
            // The button starts enabled only if text is already present, for example text typed
            // before the user went back.
            btConfirm.isEnabled = etPsd.content.isNotEmpty()
            etPsd.editText.addTextChangedListener(object : TextWatcher {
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
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // This checks the raw text, so "  " enables the button, yet onDone then
                    // receives "" after trimming.
                    btConfirm.isEnabled = !s.isNullOrEmpty()
                }
            })
            tvTitle.setText(R.string.confirm_pwd)
            KeyboardUtils.showSoftInput(etPsd.editText)
        } else {
            tvTitle.setText(R.string.select_owner_wallet)
            KeyboardUtils.hideSoftInput(context, etPsd.editText)
            step = 1
            btConfirm.text = btConfirm.context.getString(R.string.next)
            ivClose.setImageResource(R.drawable.svg_close_black_24)
            llPsd.visibility = View.INVISIBLE
            viewCenterBg.visibility = View.VISIBLE
            // On the list panel, Next is enabled whether or not an item is selected.
            btConfirm.isEnabled = true
        }
    }

    // The layout must provide every view id that onCreate looks up.
    override fun getImplLayoutId(): Int {
        return R.layout.pop_sign_choice_wallet
    }
}
