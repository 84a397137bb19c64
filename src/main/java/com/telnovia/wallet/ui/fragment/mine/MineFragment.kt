/*
 * Drives the "mine" screen, a set of menu views that each open a screen plus a header showing the
 * current wallet's authorized NFT. On first load and on each pull-to-refresh it asks MinePresenter
 * for that NFT. The presenter answers through loadAuthSuccess or loadAuthFail. Either answer stops
 * the refresh spinner, shows or hides the header, rebuilds the title bar and posts an
 * NftReceiveEvent. The received bean is kept so a tap on the NFT image can open its detail page,
 * and every click passes a double-click check first.
 */
package com.telnovia.wallet.ui.fragment.mine

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPFragment
import com.android.common.fillIntentArguments
import com.android.common.kt.DialogFragmentViewBindingProperty
import com.android.common.kt.FragmentViewBindingProperty
import com.android.common.kt.rootView
import com.android.common.loader.LoaderFactory
import com.android.common.utils.language.MultiLanguages
import com.android.common.view.title.TitleBuilder
import com.android.common.view.web.WebActivity
import com.android.common.view.web.WebViewOption
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.telnovia.dao.entity.AuthNftDetailBean
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.FragmentMineBinding
import com.telnovia.wallet.event.NftReceiveEvent
import com.telnovia.wallet.ui.activity.AboutUsActivity
import com.telnovia.wallet.ui.activity.SafeSetActivity
import com.telnovia.wallet.ui.activity.addressbook.AddressBookActivity
import com.telnovia.wallet.ui.activity.net_manage.NetManageActivity
import com.telnovia.wallet.ui.activity.prefreset.PreferSetActivity
import com.telnovia.wallet.ui.activity.walletlist.WalletListActivity
import com.telnovia.wallet.ui.fragment.nft.NftDetailActivity
import com.telnovia.wallet.util.WalletManager

import org.greenrobot.eventbus.EventBus

import java.util.Locale

/**
 * 我的
 */
class MineFragment : BaseMVPFragment<IMineContract.View, MinePresenter>(), IMineContract.View,
    View.OnClickListener {

  companion object {
    fun newInstance(): MineFragment {
      // The lazy delegate lives only inside this call, so nothing is cached and every call returns
      // a new fragment.
      val fragment by lazy { MineFragment() }
      return fragment
    }
  }

  /**
   * Set by loadAuthSuccess and read by the NFT image click; it stays null until the first success,
   * and loadAuthFail leaves it unchanged.
   */
  private var mAuthNftBean: AuthNftDetailBean? = null
  /**
   * The type check runs once at construction; MineFragment is not a DialogFragment, so the second
   * delegate is used, and both bind from the fragment's root view.
   */
  protected val mBinding: FragmentMineBinding by if ((this as Any) is DialogFragment) {
    DialogFragmentViewBindingProperty<Fragment, FragmentMineBinding> { fragment: Fragment -> FragmentMineBinding.bind(fragment.rootView) }
  } else FragmentViewBindingProperty<Fragment, FragmentMineBinding> { fragment: Fragment -> FragmentMineBinding.bind(fragment.rootView) }

  override fun onClick(v: View) {
    // A false result from ViewDoubleClickCheck drops the tap before any branch is tried.
    if (!ViewDoubleClickCheck.onClick(v)) return
    // Views are matched against the binding by identity; a view not listed here gets no action.
    when (v) {
      mBinding.menuWallet -> {
        //钱包管理
        requireContext().startActivity(
          Intent(
            requireContext(),
            WalletListActivity::class.java
          )
        )
      }

      mBinding.menuPrefer -> {
        //偏好
        requireContext().startActivity(
          Intent(
            requireContext(),
            PreferSetActivity::class.java
          )
        )
      }

      mBinding.menuContact -> {
        //通讯录
        requireContext().startActivity(
          Intent(
            requireContext(),
            AddressBookActivity::class.java
          )
        )
      }

      mBinding.menuSafe -> {
        //安全设置
        requireContext().startActivity(
          Intent(
            requireContext(),
            SafeSetActivity::class.java
          )
        )
      }

      mBinding.menuProtocol -> {
        //用户协议
        val option = WebViewOption()
        // Only an app language equal to English gets the English agreement page; every other
        // language gets the default one.
        val equalsLanguage = MultiLanguages.equalsLanguage(
          MultiLanguages.getAppLanguage(),
          Locale.ENGLISH
        )
        if (equalsLanguage) {
          option.url = "https://docs.example/wallet_service_aggre_en.html"
        } else {
          option.url = "https://docs.example/wallet_service_aggre.html"
        }
        option.indeterminate = false
        val bundle = Bundle()
        bundle.putParcelable("extra_options", option)
        startActivityEx(WebActivity::class.java, bundle)
      }

      mBinding.ivNftHead -> {
        //如果当前账户有授权的nft，跳转到nft详情
        mAuthNftBean?.let {
          val activity = requireActivity()
          val intent = Intent(activity, NftDetailActivity::class.java)
          // The detail screen gets the authorized-NFT label under net_name and the held bean under
          // nftInfoKey.
          fillIntentArguments(
            intent,
            arrayOf(
              "net_name" to getString(R.string.nft_type_auth),
              "nftInfoKey" to it
            )
          )
          activity.startActivity(intent)
        }
      }

      mBinding.menuNetManage -> {
        //网络管理
        requireContext().startActivity(
          Intent(
            requireContext(),
            NetManageActivity::class.java
          )
        )
      }

      mBinding.menuAbout -> {
        requireContext().startActivity(
          Intent(
            requireContext(),
            AboutUsActivity::class.java
          )
        )
      }
    }
  }

  override fun initView() {
    // Starts with the plain titled bar, because no authorized NFT is known until the presenter
    // answers.
    setTitleBar(false)
    // All eight clickable views share this fragment as their listener, so onClick is the single
    // place that routes them.
    arrayOf(
      mBinding.menuWallet, mBinding.menuPrefer, mBinding.menuContact,
      mBinding.menuSafe, mBinding.menuProtocol, mBinding.menuAbout, mBinding.ivNftHead,
      mBinding.menuNetManage
    ).forEach {
      it.setOnClickListener(this)
    }

    // Only pull-to-refresh is used; each pull reloads the NFT for whichever wallet is current at
    // that moment.
    mBinding.swp.setEnableLoadMore(false)
    mBinding.swp.setOnRefreshListener {
      mPresenter.loadAuthNftData(WalletManager.getInstance().getCurWallet().address)
    }
  }

  /**
   * 设置标题
   */
  private fun setTitleBar(hasHead: Boolean) {
    val color = requireContext().resources.getColor(R.color.color_f6)
    // Without a head, the bar shows the bold black screen title; with one, the main text is
    // blanked. Both cases set the same background color on the status and title areas.
    if (!hasHead) {
      TitleBuilder.getTitleBarView(mBinding.root)
        .setTitleMainText(getString(R.string.text_mine))
        .setTitleMainTextColor(requireContext().resources.getColor(R.color.color_black))
        .setTitleSubTextFakeBold(true)
        .setLeftVisible(false)
        .setStatusBackgroundColor(color)
        .setBackgroundColor(color)
    } else {
      TitleBuilder.getTitleBarView(mBinding.root)
        .setLeftVisible(false)
        .setTitleMainText("")
        .setStatusBackgroundColor(color)
        .setBackgroundColor(color)
    }
  }

  override fun loadData(firstLoad: Boolean) {
    // Only the first load fetches; later calls keep what is shown until the user pulls to refresh.
    if (firstLoad) {
      mPresenter.loadAuthNftData(WalletManager.getInstance().curWalletAddress)
    }
  }

  override fun createPresenter() = MinePresenter()

  override fun getContentView() = R.layout.fragment_mine

  override fun loadAuthSuccess(authBean: AuthNftDetailBean) {
    // The bean is stored first, so the image tap works as soon as the header appears.
    mAuthNftBean = authBean
    mBinding.swp.finishRefresh()
    // Both requests time out after 30000 ms. The placeholder shows while loading, a failure falls
    // back to the default head image, and the result fades in over 400 ms.
    LoaderFactory.getLoader().getRequestManager(mBinding.ivNftHead.context)
      .load(authBean.url)
      .timeout(30000)
      .placeholder(R.drawable.nft_iv_defualt)
      .error(
        LoaderFactory.getLoader().getRequestManager(mBinding.ivNftHead.context)
          .load(GlobalConf.DEFAULT_AUTH_NFT_HEAD_URL)
          .timeout(30000)
      )
      .transition(DrawableTransitionOptions().crossFade(400))
      .into(mBinding.ivNftHead)
    mBinding.clHead.visibility = View.VISIBLE
    setTitleBar(true)
    EventBus.getDefault().post(NftReceiveEvent(true))
  }

  /**
   * Reverses loadAuthSuccess: it announces false, stops the spinner, hides the header and restores
   * the titled bar.
   */
  override fun loadAuthFail() {
    EventBus.getDefault().post(NftReceiveEvent(false))
    mBinding.swp.finishRefresh()
    mBinding.clHead.visibility = View.GONE
    setTitleBar(false)
  }
}
