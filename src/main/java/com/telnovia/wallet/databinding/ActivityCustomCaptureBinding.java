/*
 * Holds typed references to a camera preview layout's views (a Guideline, a CameraX PreviewView,
 * two labels and a ViewfinderView) and builds them from an inflated root. bind looks up the five
 * children by ID in order and hands them to the constructor. If one is absent, it throws a
 * NullPointerException naming that resource.
 */
package com.telnovia.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnovia.wallet.R;
import com.telnovia.wallet.scan.ViewfinderView;

public final class ActivityCustomCaptureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final ViewfinderView viewfinderView;

  public ActivityCustomCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull PreviewView previewView, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.previewView = previewView;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCaptureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Guideline only positions other views, but it is still a required lookup, so a layout
      // without it fails bind.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      // ViewfinderView is a project class; the view at this ID must be of that class, or the
      // assignment throws ClassCastException.
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new ActivityCustomCaptureBinding((ConstraintLayout) rootView, guideLine, previewView,
          tvLabel1, tvLabel2, viewfinderView);
    }
    // For example, if tvLabel2 is absent, the guideline, the preview and the first label are
    // found, the block breaks with id set to R.id.tvLabel2, and the viewfinder is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
