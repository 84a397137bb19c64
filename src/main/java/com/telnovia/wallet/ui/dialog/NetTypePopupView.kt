/*
 * Shows a bottom sheet of network entries, with an optional title and a settings or add button,
 * and passes the tapped entry to a callback before closing. onCreate copies the constructor's
 * current entry, index and add-NFT flag into companion fields. The nested adapter reads the
 * current entry from those fields to mark the selected row, so every instance shares that state.
 * EventBus handlers registered at the end of onCreate update the shared selection and reload the
 * list until onDismiss unregisters the popup.
 */
package com.telnovia.wallet.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.common.ViewDoubleClickCheck
import com.android.common.utils.LogUtils
import com.android.common.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.ui.activity.net_manage.CustomImportEvent
import com.telnovia.wallet.ui.activity.net_manage.NetDefaultChangeEvent
import com.telnovia.wallet.ui.fragment.wallet.NetSelectPopUtil
import com.lxj.xpopup.core.BottomPopupView

import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NetTypePopupView(
    private val title: String?,
    private val showAddCustom: Boolean,
    val isNftSelect: Boolean,
    current: NetTypeBean,
    private var list: MutableList<NetTypeBean>,
    val position: Int,
    context: Context,
    private val onSettingClick: () -> Unit,
    private val isEnterAddNft: Boolean,
    val itemClickCallBack: (NetTypeBean) -> Unit
) : BottomPopupView(context) {


    /**
     * Held apart from the shared companion field, which events may overwrite; onCreate copies it
     * there.
     */
    val innerCurrent = current

    /**
     * Static state shared by all popups: NetTypeAdapter.convert reads innerCurrentNetTypeBean, so
     * onCreate must assign it before any adapter binds rows, or the lateinit access throws.
     */
    companion object {
        var innerCurrentIndex = 0
        var innerIsEnterAddNft = false
        lateinit var innerCurrentNetTypeBean: NetTypeBean
    }

    /**
     * Created on first access in onCreate; the event handlers reuse the same instance.
     */
    val adapter by lazy { NetTypeAdapter() }

    override fun onCreate() {
        innerCurrentIndex = position
        innerCurrentNetTypeBean = innerCurrent
        innerIsEnterAddNft = isEnterAddNft
        val closeView = findViewById<ImageView>(R.id.ivClose)
        val settingView = findViewById<ImageView>(R.id.ivSet)
        val tvPopTitle = findViewById<TextView>(R.id.tvPopTitle)
        // A null or empty title falls back to the default string.
        tvPopTitle.text = if (TextUtils.isEmpty(title)) {
            ResUtils.getString(R.string.net_type_exchange)
        } else {
            title
        }

        // INVISIBLE rather than GONE keeps the button's space, so the title layout does not shift
        // when it is hidden.
        settingView.visibility = if (showAddCustom) View.VISIBLE else View.INVISIBLE

        if (isNftSelect) {
            settingView.setImageResource(R.drawable.icon_choose_net_add)
        } else {
            settingView.setImageResource(R.drawable.icon_choose_net_setting)
        }

        // A false result from the double-click check drops the tap.
        settingView.setOnClickListener {
            ViewDoubleClickCheck.onClick(it).let { result ->
                if (!result) return@setOnClickListener
            }
            onSettingClick()
        }

        closeView.setOnClickListener {
            ViewDoubleClickCheck.onClick(it).let { result ->
                if (!result) return@setOnClickListener
            }
            dismiss()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.adapter = adapter
        // Not stored; it is built only to give the list an overscroll bounce.
        VerticalOverScrollBounceEffectDecorator(
            RecyclerViewOverScrollDecorAdapter(
                recyclerView
            ),
            1.2f,
            0.1f,
            -1.0f
        )

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(aa: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //防止快速点击造成Item快速切换
                ViewDoubleClickCheck.onClick(view).let { result ->
                    if (!result) return
                }
                // Passing a callback makes selectOne save the choice, unless this is an NFT
                // selection, and forward the entry before the popup closes.
                adapter.selectOne(isNftSelect, position) {
                    itemClickCallBack(it)
                }
                dismiss()
            }
        })
        adapter.setNewInstance(list)
        // With a null callback selectOne returns at once, so rows get their selected look only
        // from innerCurrentNetTypeBean in convert.
        adapter.selectOne(isNftSelect, position, null)
        // Events arrive only after this registration, so the handlers always find the adapter
        // attached and filled.
        EventBus.getDefault().register(this)
    }


    /**
     * Reacts to an imported or edited custom network. In add-NFT mode the shared selection is
     * replaced only when the event carries an entry, the current one is custom and isAdd is false.
     * Otherwise the stored default chain becomes current, and the !! throws if none is stored.
     */
    @Subscribe
    fun onUpdateNet(event: CustomImportEvent) {
        Log.i("TAG", "onUpdateNet---->innerCurrentIndex$innerCurrentIndex")
        LogUtils.i("TAG", "onUpdateNet---->$event")
        if (innerIsEnterAddNft) {
            if (event.netTypeBean != null && innerCurrentNetTypeBean.isCustomType && event.isAdd == false) {
                innerCurrentNetTypeBean = event.netTypeBean!!
            }
        } else {
            innerCurrentNetTypeBean = GlobalSpUtil.getDefaultChain()!!
        }

        // A null result leaves the shown list unchanged.
        val netTypeLocalData = NetSelectPopUtil.getNetTypeLocalData()
        netTypeLocalData?.let {
            adapter.setNewInstance(it.toMutableList())
        }
    }


    /**
     * Moves the highlight to the new default network and reloads the list.
     */
    @Subscribe
    fun onNetListUpdate(netDefaultChangeEvent: NetDefaultChangeEvent) {
        // Reset so that a default missing from the reloaded list leaves the index at 0.
        innerCurrentIndex = 0
        innerCurrentNetTypeBean = netDefaultChangeEvent.default
        val netTypeLocalData = NetSelectPopUtil.getNetTypeLocalData()
        netTypeLocalData?.let {
            // The loop does not stop on a match, so with duplicate ids the last one wins. For a
            // list whose third entry has the default's net_id, innerCurrentIndex ends as 2.
            it.forEachIndexed { index, netTypeBean ->
                if (netTypeBean.net_id == netDefaultChangeEvent.default.net_id) {
                    innerCurrentIndex = index
                    LogUtils.i("innerCurrentIndex--->$index")
                }
            }
            LogUtils.i("innerCurrentIndex data--->${it.size}")
            adapter.setNewInstance(it.toMutableList())
            adapter?.selectOne(isNftSelect, innerCurrentIndex, null)
        }
        Log.i("TAG", "onNetListUpdate---->innerCurrentIndex$innerCurrentIndex")
    }

    /**
     * Unregisters so a dismissed popup gets no more events, and clears the util's created flag.
     */
    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        NetSelectPopUtil.isCreate = false
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_net_type
    }

    /**
     * Can be used outside the popup; the one-argument constructor can hide the selection mark.
     */
    open class NetTypeAdapter() :
        BaseQuickAdapter<NetTypeBean, BaseViewHolder>(R.layout.adapter_net_type_item) {

        private var isSupportMore: Boolean = false
        private var isShowIndicator: Boolean = true//是否显示选中标志

        constructor(isShowIndicator: Boolean) : this() {
            this.isShowIndicator = isShowIndicator
        }

        fun supportMore(isSupportMore: Boolean) {
            this.isSupportMore = isSupportMore
        }

        override fun convert(holder: BaseViewHolder, item: NetTypeBean) {
            val textView = holder.getView<TextView>(R.id.tv_net_type_name)
            textView.text = item.net_name

            // Int.MAX_VALUE is the custom-network type. Only those rows get the right arrow, and
            // only after supportMore(true). Other rows clear their drawables because holders are
            // recycled.
            if (item.net_type == Int.MAX_VALUE) {
                Log.i("TAG", "${item.net_name}" + "isSupportMore" + "---->$isSupportMore")
                if (isSupportMore) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_right_indicator), null)
                }
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            if (isShowIndicator) {
                // Selection is matched by net_id against the shared companion entry, not by
                // position.
                holder.setVisible(R.id.iv_selected, TextUtils.equals(item.net_id, innerCurrentNetTypeBean.net_id))
                if (TextUtils.equals(item.net_id, innerCurrentNetTypeBean.net_id)) {
                    holder.setBackgroundResource(R.id.itemBg, R.drawable.shape_white_8cir_s_0166ff)

                } else {
                    holder.setBackgroundResource(R.id.itemBg, R.drawable.shape_white_8cir)
                }
            } else {
                holder.setGone(R.id.iv_selected, true)
            }

            val lp: ViewGroup.LayoutParams = holder.getView<TextView>(R.id.tvNetTab).layoutParams
            val p = lp as LinearLayout.LayoutParams
            // Only the row at adapter position 0 gets the top margin; the existing params object
            // is changed in place.
            if (holder.layoutPosition == 0) {   //第一个item网络类型有头部
                p.topMargin = context.resources.getDimension(R.dimen.margin_top15).toInt()
            } else {
                p.topMargin = 0
            }

            // isShowTab decides whether this row shows the group header above it.
            if (item.isShowTab) {
                holder.setVisible(R.id.tvNetTab, true)
            } else {
                holder.setGone(R.id.tvNetTab, true)
            }

            // Types 1, 2, 3 and Int.MAX_VALUE map to header labels; any other type leaves the
            // header text as it was last bound.
            when (item.net_type) {
                1 -> {
                    holder.setText(R.id.tvNetTab, context.getString(R.string.main_net))
                }
                2 -> {
                    holder.setText(R.id.tvNetTab, context.getString(R.string.other_net))
                }

                3 -> {
                    holder.setText(R.id.tvNetTab, context.getString(R.string.test_net))
                }
                Int.MAX_VALUE -> {
                    holder.setText(R.id.tvNetTab, context.getString(R.string.custom_net))
                }
            }
        }

        /**
         * Does nothing unless onChange is given. Then it reads the entry at position, which must
         * be inside data, saves it as the home chain when not selecting for NFT, and passes it to
         * onChange.
         */
        fun selectOne(isNftSelect: Boolean, position: Int, onChange: ((NetTypeBean) -> Unit)?) {
            if (onChange != null) {
                val bean = data[position] ?: return
                if (!isNftSelect) {
                    GlobalSpUtil.saveHomeNetChain(bean)
                }
                onChange.invoke(bean)
            }
        }
    }
}
