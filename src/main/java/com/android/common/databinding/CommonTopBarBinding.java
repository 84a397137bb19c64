/*
 * Holds typed references to the five child views of a top bar, found by resource ID below a given
 * root. bind looks each child up in a fixed order and either builds the binding from all five or
 * throws a NullPointerException naming the first ID it could not find. The root itself is never
 * cast, so any view type is accepted as the root.
 */
package com.android.common.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.R;

public final class CommonTopBarBinding implements ViewBinding {
  /**
   * Typed as View because bind stores the argument as given, without a cast.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton commonTopBarLeft;

  @NonNull
  public final View commonTopBarLine;

  @NonNull
  public final ImageButton commonTopBarRight;

  @NonNull
  public final TextView commonTopBarRightTv;

  @NonNull
  public final TextView commonTopBarTitle;

  public CommonTopBarBinding(@NonNull View rootView, @NonNull ImageButton commonTopBarLeft,
      @NonNull View commonTopBarLine, @NonNull ImageButton commonTopBarRight,
      @NonNull TextView commonTopBarRightTv, @NonNull TextView commonTopBarTitle) {
    this.rootView = rootView;
    this.commonTopBarLeft = commonTopBarLeft;
    this.commonTopBarLine = commonTopBarLine;
    this.commonTopBarRight = commonTopBarRight;
    this.commonTopBarRightTv = commonTopBarRightTv;
    this.commonTopBarTitle = commonTopBarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTopBarBinding bind(@NonNull View rootView) {
    // Keeps the ID being searched, so the throw after the block can name the lookup that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, and the return inside runs only when
    // all five are found. If the left button and the line are present but the right button is not,
    // id stays at common_top_bar_right and that name goes into the message.
    missingId: {
      id = R.id.common_top_bar_left;
      // The lookup is generic, so a view with this ID but another type fails with
      // ClassCastException at this assignment.
      ImageButton commonTopBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarLeft == null) {
        break missingId;
      }

      id = R.id.common_top_bar_line;
      View commonTopBarLine = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarLine == null) {
        break missingId;
      }

      id = R.id.common_top_bar_right;
      ImageButton commonTopBarRight = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarRight == null) {
        break missingId;
      }

      id = R.id.common_top_bar_right_tv;
      TextView commonTopBarRightTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarRightTv == null) {
        break missingId;
      }

      id = R.id.common_top_bar_title;
      TextView commonTopBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTopBarTitle == null) {
        break missingId;
      }

      return new CommonTopBarBinding(rootView, commonTopBarLeft, commonTopBarLine,
          commonTopBarRight, commonTopBarRightTv, commonTopBarTitle);
    }
    // Reached only when a lookup failed; getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
