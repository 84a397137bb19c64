/*
 * Every call is forwarded when it is made, so the fragment must be attached at that moment.
 * startActivityEx builds its intent from the fragment's context and starts it through the fragment
 * rather than the activity.
 */
package com.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.common.view.LoadingDialog;

/**
 * The base of every fragment: toasts and the loading dialog go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    @Override
    public BaseActivity getBaseActivity() {
        // requireActivity throws IllegalStateException while detached. The cast throws
        // ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) requireActivity();
    }

    @Override
    public void showToast(String message, boolean... isLong) {
        // The vararg array is passed on as is, so the activity applies its own short or long
        // choice, and an empty array means short.
        getBaseActivity().showToast(message, isLong);
    }

    @Override
    public void showLoading(String... tips) {
        getBaseActivity().showLoading(tips);
    }

    public void showLoading(LoadingDialog.Option option) {
        getBaseActivity().showLoading(option);
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    public void startActivityEx(Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent(requireContext(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
