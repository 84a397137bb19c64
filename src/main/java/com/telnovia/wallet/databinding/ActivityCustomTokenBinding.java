/*
 * Gives the custom token screen typed access to its add-token button, its content list and an
 * included title bar. bind checks the three children in order and throws with the name of the
 * first missing id. The title bar is wrapped in its own TitleBarBinding, so its inner views are
 * reached through that nested object rather than directly.
 */
package com.telnovia.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityCustomTokenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddToken;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBarBinding titleBarView;

  public ActivityCustomTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddToken, @NonNull RecyclerView rvContent,
      @NonNull TitleBarBinding titleBarView) {
    this.rootView = rootView;
    this.btnAddToken = btnAddToken;
    this.rvContent = rvContent;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomTokenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_add_token;
      AppCompatButton btnAddToken = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToken == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The title bar is looked up as a plain View because it is an included layout; only after it
      // is found is it handed to TitleBarBinding.bind, so a missing include is reported here under
      // titleBar_view.
      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      // The root passed to bind must be a ConstraintLayout for this cast to succeed.
      return new ActivityCustomTokenBinding((ConstraintLayout) rootView, btnAddToken, rvContent,
          binding_titleBarView);
    }
    // id still holds whichever of the three ids broke out, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
