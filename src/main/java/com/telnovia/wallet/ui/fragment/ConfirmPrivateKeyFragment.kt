/*
 * Displays a private key as text and as a QR image behind a lock overlay, and lets the user copy
 * it. The key comes from the "arg" argument set by newInstance. On a load pass, loadData writes it
 * to the text view and builds the QR from that text, so the QR encodes exactly what is shown.
 * Tapping the show button hides it and the lock and reveals the QR, and tapping the QR reverses
 * this. Copying posts a ClipPrivateKeyEvent through the lambda passed to showTopSnackView.
 */
package com.telnovia.wallet.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectFragment
import com.android.common.kt.viewBindingFragment
import com.android.common.showTopSnackView
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentConfirmPkBinding
import com.telnovia.wallet.util.CopyUtils
import com.telnovia.wallet.util.ZXingQRCodeUtils
import org.greenrobot.eventbus.EventBus

class ConfirmPrivateKeyFragment : BaseSubjectFragment() {

    override fun getContentView(): Int =
        R.layout.fragment_confirm_pk

    private val mBinding by viewBindingFragment(FragmentConfirmPkBinding::bind)

    // A 66-character key carries a "0x" prefix, which is dropped
    private val arg by lazy {
        // Missing arguments or a missing key fall back to an empty string, which is then shown and
        // encoded as-is.
        val local = arguments?.getString("arg") ?: ""
        // Only length 66 is trimmed: a 66-character value keeps its last 64 characters, and any
        // other length is shown unchanged.
        if (local.length == 66) local.substring(2) else local
    }


    companion object {
        fun newInstance(arg: String) =
            ConfirmPrivateKeyFragment().apply {
                arguments = Bundle().apply {
                    putString("arg", arg)
                }
            }
    }

    override fun initView() {
        mBinding.btnConfirm.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            copyKey()
        }
        mBinding.btnShowQr.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // The visibility check makes a tap on an already hidden button change nothing.
            if (mBinding.btnShowQr.isVisible) {
                mBinding.btnShowQr.visibility = View.INVISIBLE
                if (!mBinding.ivPrivateQr.isVisible) {
                    mBinding.ivPrivateQr.visibility = View.VISIBLE
                }
                // The lock is hidden only if it is not already invisible, so it ends up invisible
                // either way.
                if (!mBinding.ivPrivateLock.isInvisible) {
                    mBinding.ivPrivateLock.visibility = View.INVISIBLE
                }
            }
        }
        mBinding.ivPrivateQr.setOnClickListener {
            if (!ViewDoubleClickCheck.onClick(it)) return@setOnClickListener
            // Restores the starting state: QR hidden, show button and lock visible.
            mBinding.ivPrivateQr.visibility = View.INVISIBLE
            mBinding.btnShowQr.visibility = View.VISIBLE
            mBinding.ivPrivateLock.visibility = View.VISIBLE
        }
    }

    /**
     * Encodes the displayed key text rather than arg into a 600 by 600 bitmap, so it must run
     * after tvPrivateKey is filled.
     */
    private fun setQrView() {
        val mQrBitmap = ZXingQRCodeUtils.createQRCodeBitmap(
            mBinding.tvPrivateKey.text.toString(),
            600, 600
        )
        mBinding.ivPrivateQr.setImageBitmap(mQrBitmap)
    }

    @SuppressLint("CheckResult")
    override fun loadData(isLoadOrRefresh: Boolean) {
        // When isLoadOrRefresh is false, neither the text nor the QR is updated.
        if (!isLoadOrRefresh) return
        mBinding.apply {
            tvPrivateKey.text = arg
            setQrView()
        }
    }

    private fun copyKey() {
        // Copies the text view contents, i.e. whatever loadData placed there.
        CopyUtils.copy(requireActivity(), mBinding.tvPrivateKey.text.toString())
        requireActivity().showTopSnackView(
            getString(R.string.copy_success),
            false,
            true
        ) {
            EventBus.getDefault().post(ClipPrivateKeyEvent())
        }
    }
}
