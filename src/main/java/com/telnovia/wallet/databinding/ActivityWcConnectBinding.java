/*
 * Binds a layout whose LinearLayout root holds one required FrameLayout found by id. The static
 * bind method checks for it and either builds the binding or throws a NullPointerException naming
 * the missing resource.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;

public final class ActivityWcConnectBinding  implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;


    @NonNull
    public final FrameLayout flContent;

    public ActivityWcConnectBinding(@NonNull LinearLayout rootView,
                                  @NonNull FrameLayout flContent) {
        this.rootView = rootView;
        this.flContent = flContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWcConnectBinding bind(@NonNull View rootView) {
        // The first missing child breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException even when fl_content exists.
            return new ActivityWcConnectBinding((LinearLayout) rootView, flContent);
        }
        // Only fl_content can be missing here, so the message always names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
