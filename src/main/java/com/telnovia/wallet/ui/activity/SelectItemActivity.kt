/*
 * Shows a single-choice list supplied by the caller and applies the picked entry as either the app
 * language or the coin unit. The companion launcher puts the title, list and mode into the intent.
 * initView sets up the title bar and initData fills the list. An item click then updates state,
 * posts an EventBus event and closes the screen.
 */
package com.telnovia.wallet.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseSubjectActivity
import com.android.common.kt.ActivityViewBindingProperty
import com.android.common.kt.findRootView
import com.android.common.utils.language.MultiLanguages
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.GlobalConf
import com.telnovia.wallet.R
import com.telnovia.wallet.adapter.SelectItemAdapter
import com.telnovia.wallet.bean.SelectBean
import com.telnovia.wallet.databinding.ActivitySelectItemBinding
import com.telnovia.wallet.event.ChangeCoinUnitEvent
import com.telnovia.wallet.event.ChangeLanguageUnitEvent
import com.telnovia.wallet.util.MONEY_TYPE
import com.orhanobut.hawk.Hawk
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * description ：通用单选页面，包含语言切换，币种切换
 */
class SelectItemActivity : BaseSubjectActivity() {
    override fun getContentView(): Int {
        return R.layout.activity_select_item
    }
    private val pageTitle by lazy {
        intent?.getStringExtra("title")?:""
    }

    // 1: language selection, 2: coin unit selection
    private val type by lazy {
        // Reads the int extra and defaults to 1 (language) when it is absent. With no intent at
        // all the value is an empty string, which matches neither mode in sendEvent, so a click
        // only closes the page.
        intent?.getIntExtra("type",1)?:""
    }

    private val mAdapter = SelectItemAdapter()

    private val mBinding by ActivityViewBindingProperty{
        ActivitySelectItemBinding.bind(this.findRootView())
    }

    override fun initView() {
        TitleBuilder.getTitleBarView(this).setTitleMainText(pageTitle)
            .setBgColor(ContextCompat.getColor(this,com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener {
                if (!ViewDoubleClickCheck.onClick(it)) return@setOnLeftTextClickListener
                finish()
            }
    }

    override fun initData() {
        mBinding.rvList.layoutManager=LinearLayoutManager(this)
        mBinding.rvList.adapter=mAdapter

        // A missing or empty list leaves the adapter without data, so there is nothing to click.
        intent?.getParcelableArrayListExtra<SelectBean>("data")?.also {
            if (it.isNotEmpty()){
                mAdapter.setNewInstance(it)
            }
        }
    }

    override fun initListener() {
        // The double-click check drops repeated taps, so sendEvent, which finishes the activity,
        // runs once per selection.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!ViewDoubleClickCheck.onClick(view)) return@setOnItemClickListener

            mAdapter.clickOne(position)

            sendEvent(position)

        }
    }

    fun sendEvent(position:Int){
        if (type==1){
            // Only position 0 selects Chinese and every other position gives English, so callers
            // must put Chinese first in the list.
            if(position==0){
                MultiLanguages.setAppLanguage(this, Locale.CHINA)

            }else{
                MultiLanguages.setAppLanguage(this, Locale.ENGLISH)
            }
            EventBus.getDefault().post(ChangeLanguageUnitEvent())
        }else if(type == 2){
            GlobalConf.CURRENT_COIN_TYPE = MONEY_TYPE.getValue(position)
            // The stored value is the list index, not the resolved coin type.
            Hawk.put("coin_type",position)
            EventBus.getDefault().post(ChangeCoinUnitEvent())
        }

        // The page closes after any click, even when the mode matches neither branch.
        finish()
    }

    companion object{
        /**
         *
         * @param context Context 启动页面
         */
        fun startActivity(context: Context,title:String,data: ArrayList<SelectBean>,type:Int){
            val intent=Intent(context,SelectItemActivity::class.java)
            // These keys must match the ones read by pageTitle, type and initData.
            intent.putExtra("title",title)
            intent.putParcelableArrayListExtra("data",data)
            intent.putExtra("type",type)
            context.startActivity(intent)
        }
    }
}
