package com.android.common.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, @IdRes int containerId) {
        com.blankj.utilcode.util.FragmentUtils.add(manager, fragment, containerId);
    }

    public static void removeFragment(Fragment fragment) {
        com.blankj.utilcode.util.FragmentUtils.remove(fragment);
    }
}
