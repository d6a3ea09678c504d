/*
 * Binds the novileague_headline layout: an image and two text views under a ConstraintLayout root.
 * Besides its own inflate methods, its bind is called by NovileagueTeamHeaderHolderBinding for the
 * view with id layoutHeadlineNovileague. That view must therefore be a ConstraintLayout containing
 * all three ids, or the outer bind fails through this one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class NovileagueHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView extraImageLabel;

  @NonNull
  public final TextView extraSubTitleLabel;

  @NonNull
  public final TextView extraTitleLabel;

  /**
   * Called only from bind, after each view has been checked to be non-null.
   */
  private NovileagueHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView extraImageLabel, @NonNull TextView extraSubTitleLabel,
      @NonNull TextView extraTitleLabel) {
    this.rootView = rootView;
    this.extraImageLabel = extraImageLabel;
    this.extraSubTitleLabel = extraSubTitleLabel;
    this.extraTitleLabel = extraTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novileague_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains the three ids, whether it was inflated here or found inside
   * another layout; the root itself is cast, not searched.
   */
  @NonNull
  public static NovileagueHeadlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extraImageLabel;
      ImageView extraImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraImageLabel == null) {
        break missingId;
      }

      id = R.id.extraSubTitleLabel;
      TextView extraSubTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraSubTitleLabel == null) {
        break missingId;
      }

      id = R.id.extraTitleLabel;
      TextView extraTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraTitleLabel == null) {
        break missingId;
      }

      return new NovileagueHeadlineBinding((ConstraintLayout) rootView, extraImageLabel,
          extraSubTitleLabel, extraTitleLabel);
    }
    // Reached only through a break; id then holds extraImageLabel, extraSubTitleLabel or
    // extraTitleLabel, whichever was checked first and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
