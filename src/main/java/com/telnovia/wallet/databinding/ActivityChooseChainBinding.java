/*
 * View binding for a screen with a confirm button in a bottom ConstraintLayout, a content
 * RecyclerView and a title bar. bind looks up each required child by id inside a labeled block.
 * The first missing view breaks out with its id still held in id, and that id is turned into a
 * resource name for the exception. When all four are found, bind casts the root to
 * ConstraintLayout and wraps the title view in its own TitleBarBinding.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

public final class ActivityChooseChainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleBarBinding title;

  public ActivityChooseChainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout clBottom, @NonNull RecyclerView rvContent,
      @NonNull TitleBarBinding title) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.clBottom = clBottom;
    this.rvContent = rvContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseChainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order, so when several views are missing only the first one's name is
    // reported.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is kept as a TitleBarBinding, so callers reach its children through that nested
      // binding rather than through a plain View.
      TitleBarBinding titleBinding = TitleBarBinding.bind(title);

      return new ActivityChooseChainBinding((ConstraintLayout) rootView, btnSure, clBottom,
          rvContent, titleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException rather than a null field, so every field of a
    // returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
