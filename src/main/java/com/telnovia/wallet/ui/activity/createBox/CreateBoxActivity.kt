/*
 * Hosts the create-box and import-box flows in one activity and switches between five lazily built
 * fragments in a single container. The first fragment is chosen in initWidget from the intent's
 * "type", "walletId" and "safeBox" extras. After that, CreateBoxEvent and ImportFrom events posted
 * on LiveEventBus choose which fragment to show. Some fragments then receive follow-up NetTypeBean
 * or CreateResult events.
 */
package com.telnovia.wallet.ui.activity.createBox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.android.common.fillIntentArguments
import com.telnovia.dao.entity.NetTypeBean
import com.telnovia.wallet.R
import com.telnovia.wallet.databinding.ActivityCreateBoxBinding
import com.telnovia.wallet.mvi.base.BaseVmActivity
import com.telnovia.wallet.ui.activity.createBox.choseBoxNet.ChoseBoxNetFragment
import com.telnovia.wallet.ui.activity.createBox.createBoxMain.CreateBoxMainFragment
import com.telnovia.wallet.ui.activity.createBox.createGuide.CreateGuideFragment
import com.telnovia.wallet.ui.activity.createBox.importBoxMain.ImportBoxMainFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class CreateBoxActivity : BaseVmActivity<CreateBoxViewModel, ActivityCreateBoxBinding>(R.layout.activity_create_box) {

    /**
     * The fragment shown now. replace hides it before showing the next one.
     */
    var currentFragment: Fragment? = null
    /**
     * Set only from the "safeBox" extra. When it is empty, ImportFrom events are ignored.
     */
    var saveBoxAddress: String = ""
        private set

    /**
     * 1 starts the guide flow. Any other value, including a missing extra, starts network
     * selection.
     */
    val type: Int by lazy { intent?.getIntExtra("type", 0) ?: 0 }

    val guideFragment by lazy { CreateGuideFragment() }
    val createMainFragment by lazy { CreateBoxMainFragment() }
    val importMainFragment by lazy { ImportBoxMainFragment() }
    val choseBoxNetFragment by lazy { ChoseBoxNetFragment() }
    val createResultFragment by lazy { CreateResultFragment() }

    override fun createObserver() {
        // A sticky observer, so it also receives the last ImportFrom posted before this activity
        // began observing.
        LiveEventBus.get(ImportFrom::class.java).observeSticky(this) {
            if (!TextUtils.isEmpty(saveBoxAddress)) {
                importMainFragment.arguments = bundleOf("safeBox" to saveBoxAddress)
                replace(importMainFragment, R.anim.activity_left_in, R.anim.activity_right_out)
                // The network is posted after the switch, so the import screen is already in the
                // transaction when the event goes out.
                LiveEventBus.get(NetTypeBean::class.java).post(it.netType)
            }

        }

        // Not sticky, so only events posted while this activity is observing are handled.
        LiveEventBus.get(CreateBoxEvent::class.java).observe(this) {
            when (it) {
                is CreateBoxEvent.Guide -> {
                    replace(guideFragment, R.anim.activity_right_in, R.anim.activity_left_out)
                }
                is CreateBoxEvent.Create -> {
                    replace(createMainFragment, R.anim.activity_right_in, R.anim.activity_left_out)
                    LiveEventBus.get(NetTypeBean::class.java).post(it.netType)
                }
                is CreateBoxEvent.Import -> {
                    replace(importMainFragment, R.anim.activity_right_in, R.anim.activity_left_out)
                    LiveEventBus.get(NetTypeBean::class.java).post(it.netType)
                }
                is CreateBoxEvent.SelectNet -> {
                    replace(choseBoxNetFragment, R.anim.activity_right_in, R.anim.activity_left_out)
                    // The selection type is passed by a direct call on the same instance that was
                    // just shown.
                    choseBoxNetFragment.setType(it.type)

                }
                is CreateBoxEvent.CreateResult -> {
                    replace(createResultFragment, R.anim.activity_left_in, R.anim.activity_right_out)
                    // The created wallet is forwarded as a CreateResult event rather than as
                    // fragment arguments.
                    LiveEventBus.get(CreateResult::class.java).post(CreateResult(it.walletInfo))

                }

            }

        }
    }


    /**
     * The first call adds the fragment. Later calls hide the current one and either add the target
     * or, if it was added before, show it. Fragments are never removed, so their state survives
     * switching back. Because each fragment is a single lazy instance, the isAdded check keeps it
     * from being added twice.
     */
    fun replace(fragment: Fragment, inAmin: Int, exitAnim: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (currentFragment == null) {
            currentFragment = fragment
            beginTransaction.setCustomAnimations(inAmin, exitAnim).add(R.id.content, fragment)
                .commit()
        } else {
            if (!fragment.isAdded) {
                beginTransaction.setCustomAnimations(inAmin, exitAnim).hide(currentFragment!!)
                    .add(R.id.content, fragment).commit()
            } else {
                beginTransaction.setCustomAnimations(inAmin, exitAnim).hide(currentFragment!!)
                    .show(fragment).commit()
            }
            currentFragment = fragment
        }
    }


    /**
     * With type 1 and a walletId of 0 the guide is shown. With type 1 and a nonzero walletId, or
     * with another type and a safeBox address, no fragment is added here and the screen waits for
     * an event.
     */
    override fun initWidget(savedInstanceState: Bundle?) {
        mDataBinding.vm = mViewModel
        mViewModel.type = type
        if (intent.hasExtra("safeBox")) {
            saveBoxAddress = intent.getStringExtra("safeBox")!!
        }
        if (type == 1) {
            if ((intent?.getIntExtra("walletId", 0) ?: 0) == 0) {
                replace(guideFragment, R.anim.activity_right_in, R.anim.activity_right_in)
            }
        } else {
            if (TextUtils.isEmpty(saveBoxAddress)) {
                replace(choseBoxNetFragment, R.anim.activity_left_in, R.anim.activity_right_out)
            }
        }
    }


    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * Opens the activity with only a type, so saveBoxAddress stays empty.
         */
        fun showCreateBoxActivity(activity: Activity, type: Int) {
            val intent = Intent(activity, CreateBoxActivity::class.java)
            fillIntentArguments(intent, arrayOf("type" to type))
            activity.startActivity(intent)
        }

        /**
         * Also passes a safe box address, which allows the sticky ImportFrom handler to open the
         * import screen.
         */
        fun showCreateBoxActivity(activity: Activity, type: Int, safeBoxAddress: String) {
            val intent = Intent(activity, CreateBoxActivity::class.java)
            fillIntentArguments(intent, arrayOf("type" to type, "safeBox" to safeBoxAddress))
            activity.startActivity(intent)
        }
    }

    override fun loadData() {

    }

}
