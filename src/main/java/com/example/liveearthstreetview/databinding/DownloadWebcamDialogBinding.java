/*
 * Gives typed access to the download_webcam_dialog layout: a ConstraintLayout root holding three
 * TextViews. inflate creates the tree and calls bind. bind finds tv_cancel, tv_down_webcam and
 * tv_download in that order and builds the binding, or throws an exception naming the first one
 * that is absent.
 */
package com.example.liveearthstreetview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.liveearthstreetview.R;

/**
 * The three TextView fields are set once through the private constructor and cannot be reassigned.
 */
public final class DownloadWebcamDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field here, found beneath the root by id, never the root itself.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownWebcam;

  @NonNull
  public final TextView tvDownload;

  private DownloadWebcamDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDownWebcam, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDownWebcam = tvDownWebcam;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadWebcamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadWebcamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; the attach flag is handled
    // separately below.
    View root = inflater.inflate(R.layout.download_webcam_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadWebcamDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // If only tv_download is missing, the first two lookups succeed and the exception names
    // tv_download.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_down_webcam;
      TextView tvDownWebcam = ViewBindings.findChildViewById(rootView, id);
      if (tvDownWebcam == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root has another
      // type.
      return new DownloadWebcamDialogBinding((ConstraintLayout) rootView, tvCancel, tvDownWebcam,
          tvDownload);
    }
    // Converts the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
