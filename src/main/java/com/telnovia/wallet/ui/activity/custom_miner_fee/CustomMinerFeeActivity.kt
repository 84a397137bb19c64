/*
 * Lets the user pick a network fee, either one of the preset tiers or custom max fee, max priority
 * fee and gas values, and hands the chosen FeeEntity back through a callback. Callers start it
 * with doCallBackIntent, which parks the callback, the previous choice and a copy of the last fee
 * list in companion fields that onCreate then reads. A radio group switches between the tier list
 * and the custom form, which share one container and are swapped by visibility. Tier clicks
 * replace currentFeeEntity, and both tier clicks and custom edits end in showFeeCoast. That method
 * redraws the cost text and re-judges the three error flags that enable the Next button. New fee
 * lists arrive through getFeeSuccess and countdown ticks through updateCount.
 */
package com.telnovia.wallet.ui.activity.custom_miner_fee

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.android.common.ViewDoubleClickCheck
import com.android.common.base.BaseMVPActivity
import com.android.common.kt.viewBinding
import com.android.common.view.title.TitleBuilder
import com.telnovia.wallet.GlobalSpUtil
import com.telnovia.wallet.R
import com.telnovia.wallet.checkWithError
import com.telnovia.wallet.databinding.ActivityCustomMinerFeeBinding
import com.telnovia.wallet.databinding.LayoutFeeCustomBinding
import com.telnovia.wallet.databinding.LayoutFeeTypeBinding
import com.telnovia.wallet.service.EthService
import com.telnovia.wallet.ui.activity.transfercoin.EditTextAmountFormatUtils
import org.web3j.utils.Convert
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements the contract's View so the presenter can push fee lists and countdown ticks into it.
 */
class CustomMinerFeeActivity : BaseMVPActivity<ICustomMinerFeeContract.View, CustomMinerFeePresenter>(),
    ICustomMinerFeeContract.View {

    /**
     * Bound from the content view via bind. The two lateinit bindings below are inflated into its
     * flTypeContainer by initPagerView, so nothing may touch them before that call.
     */
    val mBinding : ActivityCustomMinerFeeBinding by viewBinding(ActivityCustomMinerFeeBinding::bind)
    lateinit var mCustomBinding: LayoutFeeCustomBinding
    lateinit var mLayoutFeeTypeBinding: LayoutFeeTypeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val str = getString(R.string.minnerfee_set)
        TitleBuilder.getTitleBarView(this)
            .setTitleMainText(str)
            .setBgColor(ContextCompat.getColor(this, com.android.common.R.color.color_transparent))
            .setOnLeftTextClickListener(CustomMinerFeeCloseClickListener(this))
        // Must run before the radio checks below: it installs the check-change listener and
        // inflates the custom form that toCustomPre writes into.
        initPagerView()

        // The tier/custom switch is shown only when the default network id is 1; the same test is
        // passed to the countdown below.
        mBinding.rgFee.visibility = if (GlobalSpUtil.getDefaultNetID() == 1) VISIBLE else GONE
        setDefaultUi()
        // With no earlier choice the first child (tier option) is checked. An earlier custom
        // choice is first copied into the form by toCustomPre, and then the second child is
        // checked, so the check-change listener from initPagerView runs.
        if(preChoiceEntity == null)
            (mBinding.rgFee.getChildAt(0) as RadioButton).isChecked = true
        else
        {
            preChoiceEntity?.let {
                if(it.isCustom) {
                    toCustomPre(it)
                    (mBinding.rgFee.getChildAt(1) as RadioButton).isChecked = true
                } else
                    (mBinding.rgFee.getChildAt(0) as RadioButton).isChecked = true
            }
        }

        // A fee list cached by doCallBackIntent is shown at once, before any fresh result arrives.
        cacheData?.let {
            getFeeSuccess(it)
        }
        // Starts the presenter's refresh countdown, passing the same network test as above.
        mPresenter.startCountDown(GlobalSpUtil.getDefaultNetID() == 1)
        mBinding.tvNext.setOnClickListener(CustomMinerFeeOnClickListener(this))
    }

    fun setDefaultUi(){
        // Placeholder while no tier is selected, using the same MaxFee * Gas layout that
        // showFeeCoast writes later.
        mBinding.tvEthFee.text = String.format("0 %s=MaxFee(0) * Gas(0)",GlobalSpUtil.getDefaultTokenName())
    }

    //viewpager的adapter
    class FeeAdapter : PagerAdapter(){
        /**
         * Pages are the views in this list, added and removed as the pager asks. It must be
         * assigned before the pager queries the adapter, since getCount reads it.
         */
        lateinit var views : List<View>

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // A page's key object is its own view, which is what instantiateItem returns.
            return view == `object`
        }

        override fun getCount(): Int {
            return views.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(views[position])
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            return views[position]
        }
    }

    /**
     * Hands the edited entity to the caller's callback and closes. With no currentFeeEntity, the
     * screen closes without calling back.
     */
    private val onClickListner = object : View.OnClickListener {
        override fun onClick(v: View?) {
            currentFeeEntity?.let { entity -> callResult?.invoke(entity) }
            finish()
        }
    }
    /**
     * Fully qualified so this uses the package-level FeeAdapter set on rvFeeTypeList, not the
     * nested pager adapter above.
     */
    val feeAdapter : com.telnovia.wallet.ui.activity.custom_miner_fee.FeeAdapter by lazy {
        com.telnovia.wallet.ui.activity.custom_miner_fee.FeeAdapter()
    }

    companion object{
        /**
         * Companion state outlives any one screen. cacheData holds copies of the last fee list,
         * callResult holds the caller's callback, and preChoiceEntity and innerSpeedContent hold
         * the previous choice and its speed label.
         */
        var cacheData: MutableList<FeeEntity>?=null
        var callResult: ((FeeEntity)->Unit)?= null
        var preChoiceEntity : FeeEntity?= null
        var innerSpeedContent: String?= null
        fun doCallBackIntent(context: Context, preData: List<FeeEntity>?, preChoice: FeeEntity?, callback: ((FeeEntity)->Unit)?){
            callResult = callback
            preChoiceEntity = preChoice
            innerSpeedContent = preChoice?.trandSpeed
            // A null preData leaves cacheData as it was. Otherwise the list is rebuilt from
            // copies, so marking items selected here never touches the caller's objects.
            preData?.let {
                if(null == cacheData)
                    cacheData = mutableListOf()
                cacheData?.clear()
                it.forEach {feeEntity ->
                    cacheData?.add(feeEntity.copy())
                }
            }
            // The intent carries no extras; everything the screen needs is in the companion fields
            // set above, so they must be assigned before this call.
            context.startActivity(Intent(context, CustomMinerFeeActivity::class.java))
        }
    }

    fun initPagerView(){
        // On a tier click, with double taps filtered out, exactly one item is marked selected and
        // currentIndex follows it. currentFeeEntity becomes a copy of the clicked item only when
        // none exists or its trandSpeed differs, so clicking the current tier keeps the current
        // object, and the copy keeps later custom edits off the list item.
        feeAdapter.setOnItemClickListener { _, view, position ->
            if(!ViewDoubleClickCheck.onClick(view))
                return@setOnItemClickListener
            feeAdapter.data.forEach {
                it.isSelected = false
            }
            currentIndex = position
            feeAdapter.data[position].isSelected = true
            currentFeeEntity?.let {
                if(it.trandSpeed != feeAdapter.data[position].trandSpeed)
                    currentFeeEntity = feeAdapter.data[position].copy()
            } ?: kotlin.run {
                currentFeeEntity = feeAdapter.data[position].copy()
            }
            showAdapterFee()
            feeAdapter.notifyDataSetChanged()
        }
        // Both layouts are inflated into the same container and stay attached; showTypeUi swaps
        // them.
        mLayoutFeeTypeBinding = LayoutFeeTypeBinding.inflate(LayoutInflater.from(this), mBinding.flTypeContainer, true)
        mLayoutFeeTypeBinding.rvFeeTypeList.adapter = feeAdapter
        mCustomBinding = LayoutFeeCustomBinding.inflate(LayoutInflater.from(this), mBinding.flTypeContainer, true)
        // The custom option seeds the form from the selected tier once the list has loaded.
        // Otherwise it validates whatever text the form holds and keeps currentFeeEntity as it is.
        mBinding.rgFee.setOnCheckedChangeListener { _, checkId ->
            run {
                when (checkId) {
                    R.id.tvRbCustom -> {
                        showTypeUi(true)

                        if (feeAdapter.data.isNotEmpty()) {
                            toCustomOption(feeAdapter.getItem(currentIndex))
                        } else {
                            checkMaxFee(mCustomBinding.etMaxFee.text.toString())
                            checkMaxPriorityFee(mCustomBinding.etMaxPriorityFee.text.toString())
                            checkGas(mCustomBinding.etGas.text.toString())
                            toCustomOption()
                        }
                    }
                    R.id.tvRbStep -> {
                        showTypeUi(false)
                        // Custom-field errors must not block a tier choice, so all three flags are
                        // cleared before redrawing from currentFeeEntity.
                        etMaxFeeError = false
                        etMaxPriorityFeeError = false
                        gasError = false
                        showAdapterFee()
                    }
                }
            }
        }

        showTypeUi(false)
        showAdapterFee()
    }

    fun showTypeUi(show: Boolean){
        // INVISIBLE rather than GONE keeps the hidden layout's space in the container.
        mLayoutFeeTypeBinding.root.visibility = if(!show) VISIBLE else INVISIBLE
        mCustomBinding.root.visibility = if(show) VISIBLE else INVISIBLE
    }
    /**
     * The entity that onClickListner hands back. It is a copy of a tier, or the preChoiceEntity
     * object itself after toCustomPre, and toCustomOption relabels it in place as custom.
     */
    var currentFeeEntity : FeeEntity?= null
    /**
     * Locks the activity, the same monitor getFeeSuccess takes. It acts only while the tier option
     * is checked: with a current entity it shows lowGas to maxFee per gas times defaultGas, an
     * empty maxFee counting as 0. Without one it shows zeros and disables Next, with
     * judgeAdapterBtnEnable running after showFeeCoast so the disable wins over its
     * judgeBtnEnable.
     */
    @Synchronized
    fun showAdapterFee(){
        if((mBinding.rgFee.getChildAt(0) as RadioButton).isChecked){
            currentFeeEntity?.let {

                val maxFeeFee = if(it.maxFee.isNotEmpty()) it.maxFee.toBigDecimal() else BigDecimal("0")
                showFeeCoast(it.lowGas.toBigDecimal(),maxFeeFee,it.defaultGas.toBigDecimal())
                judgeBtnEnable()
            }?:kotlin.run {
                setDefaultUi()
                showFeeCoast(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
                judgeAdapterBtnEnable()
            }
        }
    }

    /**
     * Flags an empty max fee. Both outcomes update etMaxFeeError, re-judge Next and rerun
     * doTotalCheck with the max fee read from the field, not from the argument.
     */
    fun checkMaxFee(maxFeeGwei: String) {
        val etMaxFeeGWei = getTextValueToBigDecimal(mCustomBinding.etMaxFee)

        val maxFeeEmpty : Boolean = maxFeeGwei.isBlank() || maxFeeGwei.isEmpty()
        val maxFeeNullStr = getString(R.string.maxfee_input_hint)
        checkWithError(maxFeeEmpty, maxFeeNullStr, simpleCheck = {
            mCustomBinding.tvMaxFeeError.visibility = GONE
            etMaxFeeError = false
            judgeBtnEnable()
            doTotalCheck(
                etMaxFeeGWei.toString(),
                mCustomBinding.etMaxPriorityFee.text.toString().trim()
            )
        }, checkComplete = {
            if (mCustomBinding.tvMaxFeeError.visibility != VISIBLE)
                mCustomBinding.tvMaxFeeError.visibility = VISIBLE
            mCustomBinding.tvMaxFeeError.text = it
            etMaxFeeError = true
            judgeBtnEnable()
            doTotalCheck(
                etMaxFeeGWei.toString(),
                mCustomBinding.etMaxPriorityFee.text.toString().trim()
            )
        })
    }

    /**
     * Flags a max priority fee above the max fee, both read from the fields with empty as 0. For
     * example, max 30 with priority 40 sets the error, while 30 with 30 does not. The argument is
     * passed on to doTotalCheck only in the no-error case.
     */
    fun checkMaxPriorityFee(maxPFGwei: String)
    {
        val etMaxFeeGwei = getTextValueToBigDecimal(mCustomBinding.etMaxFee)
        val etMaxPriorityFeeGwei = getTextValueToBigDecimal(mCustomBinding.etMaxPriorityFee)

        val maxPrioriyFeeNull = etMaxPriorityFeeGwei > etMaxFeeGwei.toString().toBigDecimal()
        val maxPriorityFeeErrorStr = getString(R.string.maxpriorityfee_high_error_hint)
        checkWithError(maxPrioriyFeeNull, maxPriorityFeeErrorStr, simpleCheck = {
            mCustomBinding.tvMaxPriorityFeeError.visibility = GONE
            etMaxPriorityFeeError = false
            judgeBtnEnable()
            doTotalCheck(
                etMaxFeeGwei.toString(),
                maxPFGwei.toString().trim()
            )
        },checkComplete = {
            if (mCustomBinding.tvMaxPriorityFeeError.visibility != VISIBLE)
                mCustomBinding.tvMaxPriorityFeeError.visibility = VISIBLE
            mCustomBinding.tvMaxPriorityFeeError.text = it
            etMaxPriorityFeeError = true
            judgeBtnEnable()
            doTotalCheck(
                etMaxFeeGwei.toString(),
                etMaxPriorityFeeGwei.toString()
            )
        })
    }

    /**
     * Refreshes the cost text through doTotalCheck first, then flags a gas below
     * EthService.gasDefault21000, an empty field counting as 0.
     */
    fun checkGas(curgasStr: String)
    {
        val etMaxFeeGwei = getTextValueToBigDecimal(mCustomBinding.etMaxFee)
        val etMaxPriorityFeeGwei = getTextValueToBigDecimal(mCustomBinding.etMaxPriorityFee)
        val curGasBigDecimal = if(curgasStr.trim().isNotEmpty()) curgasStr.trim().toBigDecimal() else BigDecimal("0")

        val minGas = EthService.gasDefault21000
        doTotalCheck(
            etMaxFeeGwei.toString(),
            etMaxPriorityFeeGwei.toString()
        )
        val curgasL = curGasBigDecimal < minGas
        val gasError = getString(R.string.gas_error_hint)
        checkWithError(curgasL, gasError, simpleCheck = {
            mCustomBinding.tvGasError.visibility = GONE
            this.gasError = false
            judgeBtnEnable()
        },checkComplete = {
            if (mCustomBinding.tvGasError.visibility != VISIBLE)
                mCustomBinding.tvGasError.visibility = VISIBLE
            mCustomBinding.tvGasError.text = it
            this.gasError = true
            judgeBtnEnable()
        } )
    }

    /**
     * Attaches formatting watchers from EditTextAmountFormatUtils.afterDotTwo; the two fee fields
     * get 9 where gas gets 0, and each callback receives the new text. A change to either fee
     * field rechecks both, because the priority-fee rule compares the two.
     */
    fun doTextInputChange(){
        EditTextAmountFormatUtils.afterDotTwo(mCustomBinding.etMaxFee, Int.MAX_VALUE, 9) {
            checkMaxFee(it)
            checkMaxPriorityFee(mCustomBinding.etMaxPriorityFee.text.toString())
        }
        EditTextAmountFormatUtils.afterDotTwo(mCustomBinding.etMaxPriorityFee, Int.MAX_VALUE, 9) {
            checkMaxFee(mCustomBinding.etMaxFee.text.toString())
            checkMaxPriorityFee(it)
        }
        EditTextAmountFormatUtils.afterDotTwo(mCustomBinding.etGas, Int.MAX_VALUE, 0) {
            checkGas(it)
        }
    }



    /**
     * Validation flags for the custom form; Next is enabled only while all three are false.
     */
    var etMaxFeeError: Boolean = false
    var etMaxPriorityFeeError: Boolean = false
    var gasError: Boolean = false
    /**
     * Index of the selected tier. It starts at 1 and is moved by clicks or, once, by a speed-label
     * match in getFeeSuccess.
     */
    var currentIndex = 1
    /**
     * Empty text counts as 0.
     */
    fun getTextValueToBigDecimal(contentView: EditText) : BigDecimal {
        return if (contentView.text.toString().isNotEmpty()) {
            BigDecimal(contentView.text.toString())
        } else
            BigDecimal("0")
    }

    fun judgeBtnEnable() {
        // All three flags must be clear. They are cleared when switching to the tier
        // view.
        val enable = !etMaxFeeError && !etMaxPriorityFeeError && !gasError
        mBinding.tvNext.isEnabled = enable
    }

    /**
     * Used when no tier is selected: Next stays disabled whatever the flags say.
     */
    fun judgeAdapterBtnEnable(){
        mBinding.tvNext.isEnabled = false
    }

    /**
     * Restores an earlier custom choice into the form. currentFeeEntity is set to the passed
     * object itself, not a copy, and a missing defaultGas falls back to
     * EthService.gasDefault21000.
     */
    fun toCustomPre(currentSelectFeeEntity: FeeEntity?){
        currentFeeEntity = currentSelectFeeEntity
        if (currentSelectFeeEntity != null) {
            mCustomBinding.etMaxFee.setText(currentSelectFeeEntity.maxFee)
            mCustomBinding.etMaxPriorityFee.setText(
                currentSelectFeeEntity.maxPriorityFee ?: ""
            )
            mCustomBinding.etGas.setText(currentSelectFeeEntity.defaultGas ?: EthService.gasDefault21000.toString())
            doTotalCheck(currentSelectFeeEntity.maxFee, currentSelectFeeEntity.maxPriorityFee)
        }
    }

    /**
     * Loads the custom form. Given a tier, currentFeeEntity becomes its copy unless the current
     * entity has the same trandSpeed. The entity is then marked custom and its trandSpeed replaced
     * by the feeCustomize label, so a later click on any tier with a different label replaces it
     * again. The fields are emptied and refilled from the entity, the cursor is moved to the end
     * of a focused max fee field, and the watchers are attached.
     */
    fun toCustomOption(currentSelectFeeEntity: FeeEntity?=null){
        currentSelectFeeEntity?.let {
            currentFeeEntity?.let {curent->
                if(curent.trandSpeed != currentSelectFeeEntity.trandSpeed)//不相等说明来变化  相等说明没变化
                    currentFeeEntity = currentSelectFeeEntity.copy()
            } ?: kotlin.run {
                currentFeeEntity = currentSelectFeeEntity.copy()
            }
        }
        currentFeeEntity?.let {
            it.isCustom = true
            it.trandSpeed = getString(R.string.feeCustomize)
            clearContentText(
                mCustomBinding.etMaxFee,
                mCustomBinding.etMaxPriorityFee,
                mCustomBinding.etGas
            )
            mCustomBinding.etMaxFee.setText(it.maxFee ?: "")
            mCustomBinding.etMaxPriorityFee.setText(
                it.maxPriorityFee ?: ""
            )
            mCustomBinding.etGas.setText(it.defaultGas ?: EthService.gasDefault21000.toString())
            if(mCustomBinding.etMaxFee.hasFocus()){
                val len = mCustomBinding.etMaxFee.text.toString().length
                if(len>0)
                    mCustomBinding.etMaxFee.setSelection(len)
            }
        }
        doTextInputChange()
    }

    fun clearContentText(vararg contentViews: EditText) {
        contentViews.forEach {
            it.setText("")
        }
    }

    /**
     * Recomputes the cost text from the two fee strings, null or empty counting as 0, and the gas
     * field. With a current entity it also shows tvTips when the max fee is below its baseFee but
     * above accuracyValue, and hides the tip when both fee fields are empty. The tip sets no error
     * flag, so it never disables Next.
     */
    fun doTotalCheck(etMaxFee: String?, etMaxPriorityFee: String?) {
        val etFee = if( etMaxFee!= null && etMaxFee.isNotEmpty()) BigDecimal(etMaxFee) else BigDecimal("0")
        val etFeeMaxprior = if( etMaxPriorityFee != null && etMaxPriorityFee.isNotEmpty()) BigDecimal(etMaxPriorityFee) else BigDecimal("0")

        currentFeeEntity?.let {
            val maxFeeNullStr = etFee < BigDecimal(it.baseFee) && etFee > accuracyValue
            val etMaxFeeErrorValid = getString(R.string.maxfee_low_basefee_error_hint)
            checkWithError(maxFeeNullStr, etMaxFeeErrorValid.format(it.baseFee), simpleCheck = {
                if (mCustomBinding.tvTips.visibility != INVISIBLE )
                    mCustomBinding.tvTips.visibility = INVISIBLE
            }, checkComplete = {
                if (mCustomBinding.etMaxFee.text.toString().isEmpty() && mCustomBinding.etMaxPriorityFee.text.toString().isEmpty()) {
                    if(mCustomBinding.tvTips.visibility != INVISIBLE)
                        mCustomBinding.tvTips.visibility  = INVISIBLE
                } else {
                    if(mCustomBinding.tvTips.visibility != VISIBLE)
                        mCustomBinding.tvTips.visibility = VISIBLE
                    mCustomBinding.tvTips.text = it
                }
            })
        }
        var curgasStr = mCustomBinding.etGas.text.toString().trim()
        curgasStr = if(curgasStr.isNotEmpty()) curgasStr else "0"
        val curGasBigDecimal = BigDecimal(curgasStr)
        // The lower bound per gas is max fee minus priority fee, or 0 when that is not positive.
        // For example, max 50, priority 2 and gas 21000 give 48 to 50 per gas, while max 5 and
        // priority 5 give a lower bound of 0, so only the upper total is shown.
        if(etFee.subtract(etFeeMaxprior) > BigDecimal.ZERO)
        {
            val etFeeLow = etFee.subtract(etFeeMaxprior)
            showFeeCoast(etFeeLow, etFee, curGasBigDecimal)
        }
        else
            showFeeCoast(BigDecimal("0"), etFee, curGasBigDecimal)
    }

    /**
     * Each total is gas times the per-gas fee, divided through Convert.fromWei by the factor of
     * the unit EthService.getUnitByBit(9) returns. It is rounded half-down to 6 decimals and
     * stripped of trailing zeros, so 0.0010500 shows as 0.00105. tvFee shows a low~high range only
     * when lowFee is positive.
     */
    fun showFeeCoast(lowFee: BigDecimal, maxFee: BigDecimal, gas: BigDecimal) {
        //eth最大费用
        val lowEth = Convert.fromWei(gas.multiply(lowFee), EthService.getUnitByBit(9)).setScale(6, BigDecimal.ROUND_HALF_DOWN).stripTrailingZeros().toPlainString()
        val highEth = Convert.fromWei(gas.multiply(maxFee), EthService.getUnitByBit(9)).setScale(6, BigDecimal.ROUND_HALF_DOWN).stripTrailingZeros().toPlainString()
        mBinding.tvEthFee.text = "$highEth${GlobalSpUtil.getDefaultTokenName()}=MaxFee($maxFee GWEI)*Gas($gas)"
        if( lowFee > BigDecimal.ZERO ) {
            mBinding.tvFee.text = "$lowEth ${GlobalSpUtil.getDefaultTokenName()}~$highEth ${GlobalSpUtil.getDefaultTokenName()}"
        }
        else{
            mBinding.tvFee.text = "$highEth ${GlobalSpUtil.getDefaultTokenName()}"
        }
        judgeBtnEnable()
        // Every redraw re-judges Next and fades the formula text back in.
        startAnimation(mBinding.tvEthFee)
    }

    fun startAnimation(view: View){
        // Restarts the fade from fully transparent to opaque, over 1500 ms.
        val alphaChange = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        alphaChange.duration = 1500
        alphaChange.interpolator = LinearInterpolator()
        alphaChange.start()
    }

    /**
     * Set once a tier matching innerSpeedContent has been found, so later refreshes keep the
     * user's own currentIndex.
     */
    var isFirstSetInnerContent = AtomicBoolean(false)
    /**
     * On the first delivery with a non-empty innerSpeedContent, the tier whose trandSpeed equals
     * it becomes currentIndex; without a match the index stays where it was. The selected tier is
     * then marked and drawn if the tier option is checked. The adapter gets a fresh mutable list
     * holding the same entity objects.
     */
    override fun getFeeSuccess(data: List<FeeEntity>) {
        innerSpeedContent?.run {
            if(TextUtils.isEmpty(this))
                return@run
            if(isFirstSetInnerContent.get())
                return@run
            data.forEachIndexed { index, feeEntity ->
                if(!isFirstSetInnerContent.get() &&  this == feeEntity.trandSpeed){
                    currentIndex = index
                    isFirstSetInnerContent.getAndSet(true)
                }
            }
        }
        data[currentIndex].isSelected = true
        // Same monitor as the @Synchronized showAdapterFee. The draw reads the list item directly,
        // and currentFeeEntity is left unchanged.
        synchronized(this){
            if((mBinding.rgFee.getChildAt(0) as RadioButton).isChecked)
                data[currentIndex].apply {
                    showFeeCoast(lowGas.toBigDecimal(),maxFee.toBigDecimal(),defaultGas.toBigDecimal())
                }
        }

        feeAdapter.data.clear()
        feeAdapter.notifyDataSetChanged()
        feeAdapter.setNewInstance(data.toMutableList())
    }

    override fun createPresenter(): CustomMinerFeePresenter {
        return CustomMinerFeePresenter()
    }

    /**
     * Shows the progress row and count/1000+1 as the seconds left, so 4500 gives 5. The bar's
     * progress is set to the raw count.
     */
    override fun updateCount(count: Long) {
        if(mLayoutFeeTypeBinding.llProcress.visibility != VISIBLE)
            mLayoutFeeTypeBinding.llProcress.visibility = VISIBLE
        mLayoutFeeTypeBinding.tvUpdateNotice.post {
            mLayoutFeeTypeBinding.tvUpdateNotice.text = getString(R.string.second_later_update,(count/1000+1).toString() )
        }
        mLayoutFeeTypeBinding.rpb.progress = count.toInt()
    }

    /**
     * The companion fields outlive this instance. isFinishing is false when the screen is only
     * being recreated, so the callback and previous choice survive a recreation, while the cached
     * list does not.
     */
    override fun onDestroy() {
        super.onDestroy()
        // cacheData is cleared. callResult and preChoiceEntity are cleared when the screen is
        // finishing.
        cacheData = null
        if (isFinishing) {
            callResult = null
            preChoiceEntity = null
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_custom_miner_fee
    }


    // 1 wei = 0.000000001 gwei
    val accuracyValue = BigDecimal("0.000000001")

}
