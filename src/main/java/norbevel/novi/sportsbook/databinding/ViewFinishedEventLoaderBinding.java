/*
 * Holds the views of the finished-event loader layout under a ConstraintLayout root. inflate
 * produces the layout and delegates to bind, which resolves each child by id and either returns
 * the filled binding or throws naming the first missing view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewFinishedEventLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventFinishedCompetitors;

  @NonNull
  public final ProgressBar eventFinishedProgressBar;

  @NonNull
  public final ImageView tooltipInfoImg;

  @NonNull
  public final TextView tooltipInfoTxt;

  private ViewFinishedEventLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventFinishedCompetitors,
      @NonNull ProgressBar eventFinishedProgressBar, @NonNull ImageView tooltipInfoImg,
      @NonNull TextView tooltipInfoTxt) {
    this.rootView = rootView;
    this.eventFinishedCompetitors = eventFinishedCompetitors;
    this.eventFinishedProgressBar = eventFinishedProgressBar;
    this.tooltipInfoImg = tooltipInfoImg;
    this.tooltipInfoTxt = tooltipInfoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinishedEventLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinishedEventLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflation; a true value with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_finished_event_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFinishedEventLoaderBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that after a break the message names the failing view,
    // for example eventFinishedProgressBar when only the competitors text was found.
    int id;
    missingId: {
      id = R.id.eventFinishedCompetitors;
      TextView eventFinishedCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (eventFinishedCompetitors == null) {
        break missingId;
      }

      id = R.id.eventFinishedProgressBar;
      ProgressBar eventFinishedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (eventFinishedProgressBar == null) {
        break missingId;
      }

      id = R.id.tooltipInfoImg;
      ImageView tooltipInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoImg == null) {
        break missingId;
      }

      id = R.id.tooltipInfoTxt;
      TextView tooltipInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoTxt == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout; otherwise a
      // ClassCastException escapes instead of the missing-view message.
      return new ViewFinishedEventLoaderBinding((ConstraintLayout) rootView,
          eventFinishedCompetitors, eventFinishedProgressBar, tooltipInfoImg, tooltipInfoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
