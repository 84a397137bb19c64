/*
 * Binds a LinearLayout screen holding five buttons, a TextView and an included title bar. inflate
 * builds the layout from R.layout.activity_testhelper and passes its root to bind, which looks up
 * each child by resource ID in a fixed order, wraps the title bar in TitleBarBinding, and either
 * returns a binding with every field set or throws naming the first ID it could not find.
 */
package com.telnovia.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityTesthelperBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull
  public final Button addwallet;

  @NonNull
  public final Button addxx;

  @NonNull
  public final Button btcmain;

  @NonNull
  public final Button btctest3;

  @NonNull
  public final TextView str;

  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final Button vvvv;

  public ActivityTesthelperBinding(@NonNull LinearLayout rootView, @NonNull Button addwallet,
      @NonNull Button addxx, @NonNull Button btcmain, @NonNull Button btctest3,
      @NonNull TextView str, @NonNull TitleBarBinding titleBarView, @NonNull Button vvvv) {
    this.rootView = rootView;
    this.addwallet = addwallet;
    this.addxx = addxx;
    this.btcmain = btcmain;
    this.btctest3 = btctest3;
    this.str = str;
    this.titleBarView = titleBarView;
    this.vvvv = vvvv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout parameters on the XML root element are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityTesthelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTesthelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with false here, because LayoutInflater.inflate with attachToRoot
    // true returns the parent rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_testhelper, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTesthelperBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order; for example, if addxx and vvvv are both missing, the break
    // at addxx leaves id as R.id.addxx and only that name reaches the message.
    missingId: {
      id = R.id.addwallet;
      Button addwallet = ViewBindings.findChildViewById(rootView, id);
      if (addwallet == null) {
        break missingId;
      }

      id = R.id.addxx;
      Button addxx = ViewBindings.findChildViewById(rootView, id);
      if (addxx == null) {
        break missingId;
      }

      id = R.id.btcmain;
      Button btcmain = ViewBindings.findChildViewById(rootView, id);
      if (btcmain == null) {
        break missingId;
      }

      id = R.id.btctest3;
      Button btctest3 = ViewBindings.findChildViewById(rootView, id);
      if (btctest3 == null) {
        break missingId;
      }

      id = R.id.str;
      TextView str = ViewBindings.findChildViewById(rootView, id);
      if (str == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested title-bar binding is built as soon as its view is found, before the vvvv lookup
      // runs.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.vvvv;
      Button vvvv = ViewBindings.findChildViewById(rootView, id);
      if (vvvv == null) {
        break missingId;
      }

      return new ActivityTesthelperBinding((LinearLayout) rootView, addwallet, addxx, btcmain,
          btctest3, str, binding_titleBarView, vvvv);
    }
    // Reached only through a break, with id holding the failed lookup's ID; getResourceName turns
    // it into the full resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
