package com.android.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * A fragment on the layout of {@link #getContentView()}: {@link #initView()} runs once the view
 * exists, {@link #loadData(boolean)} with true when the fragment is first shown and with false
 * each time it is shown again (resumed, or no longer hidden).
 */
public abstract class BaseSubjectFragment extends BaseFragment {

    private boolean mIsFirstLoad = true;

    /** The layout to inflate. */
    public int getContentView() {
        return 0;
    }

    /** Sets up the views; runs in onViewCreated. */
    public void initView() {
    }

    /** Loads the page's data; [firstLoad] is true only the first time the page is shown. */
    public void loadData(boolean firstLoad) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsFirstLoad) {
            mIsFirstLoad = false;
            loadData(true);
        } else if (!isHidden()) {
            loadData(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !mIsFirstLoad) {
            loadData(false);
        }
    }

    /** Subscribers register in initView; they are unregistered with the view. */
    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
