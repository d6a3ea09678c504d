/*
 * Binds the view_caption_competitor layout, exposing a bet caption of the app's
 * UserBetsResultTextView type and a plain competitors caption. inflate feeds the new view tree
 * into bind, which looks up both children in order and throws with the first missing id's name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

public final class ViewCaptionCompetitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A custom view type; the lookup result is cast to it, so the layout must declare txtBetCaption
   * as this class or a subclass.
   */
  @NonNull
  public final UserBetsResultTextView txtBetCaption;

  @NonNull
  public final TextView txtCompetitorsCaption;

  private ViewCaptionCompetitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserBetsResultTextView txtBetCaption, @NonNull TextView txtCompetitorsCaption) {
    this.rootView = rootView;
    this.txtBetCaption = txtBetCaption;
    this.txtCompetitorsCaption = txtCompetitorsCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCaptionCompetitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCaptionCompetitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attaching is left to the branch below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_caption_competitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCaptionCompetitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtBetCaption;
      UserBetsResultTextView txtBetCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtBetCaption == null) {
        break missingId;
      }

      // Reached only after txtBetCaption was found, so a break from here names
      // txtCompetitorsCaption.
      id = R.id.txtCompetitorsCaption;
      TextView txtCompetitorsCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorsCaption == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to pass.
      return new ViewCaptionCompetitorBinding((ConstraintLayout) rootView, txtBetCaption,
          txtCompetitorsCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
