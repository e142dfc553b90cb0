/*
 * Inflates or binds the streaming server list screen, which has a toolbar, header texts, action
 * icons and a RecyclerView of servers. The no-parent inflate delegates to the three-argument one,
 * which inflates detached, optionally adds the view to the parent, and calls bind. bind looks up
 * each required child ID in order, throws on the first one missing, and then casts the root to
 * ConstraintLayout. The binding keeps the root for getRoot and the views in public final fields.
 */
package com.garlelio.seripro.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlelio.seripro.R;
import com.garlelio.seripro.utils.CustomTextView;

public final class StreamingListBinding {
  @NonNull
  public final CustomTextView availableServerTxt;

  @NonNull
  public final ImageView followUsImg;

  @NonNull
  public final ImageView reportServerImg;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final RecyclerView streamingServerRecycler;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This holds the view given to bind after it has been cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  private StreamingListBinding(@NonNull ConstraintLayout root,
      @NonNull CustomTextView availableServerTxt, @NonNull ImageView followUsImg,
      @NonNull CustomTextView noteTxt, @NonNull ImageView reportServerImg,
      @NonNull ImageView shareImg, @NonNull RecyclerView streamingServerRecycler,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.availableServerTxt = availableServerTxt;
    this.followUsImg = followUsImg;
    this.reportServerImg = reportServerImg;
    this.shareImg = shareImg;
    this.streamingServerRecycler = streamingServerRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StreamingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind sees the screen root. When attachToParent is true
    // the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_streaming_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamingListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id naming that view, while full success returns from inside
    // the block.
    missingId: {
      id = R.id.available_server_txt;
      CustomTextView availableServerTxt = rootView.findViewById(id);
      if (availableServerTxt == null) {
        break missingId;
      }

      id = R.id.follow_us_img;
      ImageView followUsImg = rootView.findViewById(id);
      if (followUsImg == null) {
        break missingId;
      }

      // note_txt is required as well, so bind fails if the layout lacks it.
      id = R.id.note_txt;
      CustomTextView noteTxt = rootView.findViewById(id);
      if (noteTxt == null) {
        break missingId;
      }

      id = R.id.report_server_img;
      ImageView reportServerImg = rootView.findViewById(id);
      if (reportServerImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      // The recycler is returned as-is, and setting its layout manager and adapter is left to the
      // caller.
      id = R.id.streaming_server_recycler;
      RecyclerView streamingServerRecycler = rootView.findViewById(id);
      if (streamingServerRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all the lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new StreamingListBinding((ConstraintLayout) rootView, availableServerTxt, followUsImg,
          noteTxt, reportServerImg, shareImg, streamingServerRecycler, toolbar);
    }
    // For example, if share_img is missing, the four lookups before it succeed, id holds
    // R.id.share_img, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
