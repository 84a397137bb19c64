/*
 * Holds typed references to the views of one screen's layout and builds them from an already
 * inflated root view. The static bind method looks up each required child by resource ID in a
 * fixed order, wraps the title bar child in its own nested binding, and passes every result to the
 * constructor. The first view that cannot be found ends the lookups and raises a
 * NullPointerException that names its resource. All fields are final, so a built instance keeps
 * the same views for its whole life.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.common.databinding.TitleBarBinding;
import com.telnovia.wallet.R;

/**
 * Implementing ViewBinding lets callers reach the layout's root through getRoot without knowing
 * this class's fields.
 */
public final class ActivityCreatOrImportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStartCreate;

  @NonNull
  public final ImageView ivStartCreateBox;

  @NonNull
  public final ImageView ivStartRestore;

  @NonNull
  public final ImageView ivStartRestoreBox;

  /**
   * Unlike the other fields, this is a nested binding rather than a view, and the title bar's own
   * children are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBarView;

  @NonNull
  public final TextView tvCreateBoxTips;

  @NonNull
  public final TextView tvCreateBoxTitle;

  @NonNull
  public final TextView tvCreateTips;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvImportBoxTips;

  @NonNull
  public final TextView tvImportBoxTitle;

  @NonNull
  public final TextView tvImportTips;

  @NonNull
  public final TextView tvImportTitle;

  @NonNull
  public final View viewCreate;

  @NonNull
  public final View viewCreateBox;

  @NonNull
  public final View viewImport;

  @NonNull
  public final View viewImportBox;

  /**
   * Stores each argument as given without checking it; bind is the path that guarantees none of
   * them is null.
   */
  public ActivityCreatOrImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStartCreate, @NonNull ImageView ivStartCreateBox,
      @NonNull ImageView ivStartRestore, @NonNull ImageView ivStartRestoreBox,
      @NonNull TitleBarBinding titleBarView, @NonNull TextView tvCreateBoxTips,
      @NonNull TextView tvCreateBoxTitle, @NonNull TextView tvCreateTips,
      @NonNull TextView tvCreateTitle, @NonNull TextView tvImportBoxTips,
      @NonNull TextView tvImportBoxTitle, @NonNull TextView tvImportTips,
      @NonNull TextView tvImportTitle, @NonNull View viewCreate, @NonNull View viewCreateBox,
      @NonNull View viewImport, @NonNull View viewImportBox) {
    this.rootView = rootView;
    this.ivStartCreate = ivStartCreate;
    this.ivStartCreateBox = ivStartCreateBox;
    this.ivStartRestore = ivStartRestore;
    this.ivStartRestoreBox = ivStartRestoreBox;
    this.titleBarView = titleBarView;
    this.tvCreateBoxTips = tvCreateBoxTips;
    this.tvCreateBoxTitle = tvCreateBoxTitle;
    this.tvCreateTips = tvCreateTips;
    this.tvCreateTitle = tvCreateTitle;
    this.tvImportBoxTips = tvImportBoxTips;
    this.tvImportBoxTitle = tvImportBoxTitle;
    this.tvImportTips = tvImportTips;
    this.tvImportTitle = tvImportTitle;
    this.viewCreate = viewCreate;
    this.viewCreateBox = viewCreateBox;
    this.viewImport = viewImport;
    this.viewImportBox = viewImportBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatOrImportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be read on the error path.
    int id;
    // Any break from this block skips the return and falls through to the error path, giving one
    // exit for every missing view.
    missingId: {
      id = R.id.iv_start_create;
      ImageView ivStartCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCreate == null) {
        break missingId;
      }

      id = R.id.iv_start_create_box;
      ImageView ivStartCreateBox = ViewBindings.findChildViewById(rootView, id);
      if (ivStartCreateBox == null) {
        break missingId;
      }

      id = R.id.iv_start_restore;
      ImageView ivStartRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRestore == null) {
        break missingId;
      }

      id = R.id.iv_start_restore_box;
      ImageView ivStartRestoreBox = ViewBindings.findChildViewById(rootView, id);
      if (ivStartRestoreBox == null) {
        break missingId;
      }

      id = R.id.titleBar_view;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title bar view is found, before the remaining
      // lookups run.
      TitleBarBinding binding_titleBarView = TitleBarBinding.bind(titleBarView);

      id = R.id.tv_create_box_tips;
      TextView tvCreateBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBoxTips == null) {
        break missingId;
      }

      id = R.id.tv_create_box_title;
      TextView tvCreateBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_tips;
      TextView tvCreateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTips == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_import_box_tips;
      TextView tvImportBoxTips = ViewBindings.findChildViewById(rootView, id);
      if (tvImportBoxTips == null) {
        break missingId;
      }

      id = R.id.tv_import_box_title;
      TextView tvImportBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImportBoxTitle == null) {
        break missingId;
      }

      id = R.id.tv_import_tips;
      TextView tvImportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvImportTips == null) {
        break missingId;
      }

      id = R.id.tv_import_title;
      TextView tvImportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImportTitle == null) {
        break missingId;
      }

      id = R.id.view_create;
      View viewCreate = ViewBindings.findChildViewById(rootView, id);
      if (viewCreate == null) {
        break missingId;
      }

      id = R.id.view_create_box;
      View viewCreateBox = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateBox == null) {
        break missingId;
      }

      id = R.id.view_import;
      View viewImport = ViewBindings.findChildViewById(rootView, id);
      if (viewImport == null) {
        break missingId;
      }

      id = R.id.view_import_box;
      View viewImportBox = ViewBindings.findChildViewById(rootView, id);
      if (viewImportBox == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityCreatOrImportBinding((ConstraintLayout) rootView, ivStartCreate,
          ivStartCreateBox, ivStartRestore, ivStartRestoreBox, binding_titleBarView,
          tvCreateBoxTips, tvCreateBoxTitle, tvCreateTips, tvCreateTitle, tvImportBoxTips,
          tvImportBoxTitle, tvImportTips, tvImportTitle, viewCreate, viewCreateBox, viewImport,
          viewImportBox);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // iv_start_restore is absent, the first two image lookups succeed, the third breaks with id
    // set to R.id.iv_start_restore, and that view's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
