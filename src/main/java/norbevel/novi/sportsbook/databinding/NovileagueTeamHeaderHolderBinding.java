/*
 * Binds the novileague_team_header_holder layout: two team-name text views plus an embedded
 * headline whose views are exposed through a nested NovileagueHeadlineBinding. bind resolves the
 * two texts, then finds the layoutHeadlineNovileague view and hands it to
 * NovileagueHeadlineBinding.bind, which checks that view's own three children. A failure at either
 * level throws a NullPointerException naming the missing resource.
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

public final class NovileagueTeamHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView homeTeamName;

  /**
   * Reached as binding.layoutHeadlineNovileague.extraTitleLabel and so on; its getRoot returns the
   * view found under R.id.layoutHeadlineNovileague.
   */
  @NonNull
  public final NovileagueHeadlineBinding layoutHeadlineNovileague;

  private NovileagueTeamHeaderHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayTeamName, @NonNull TextView homeTeamName,
      @NonNull NovileagueHeadlineBinding layoutHeadlineNovileague) {
    this.rootView = rootView;
    this.awayTeamName = awayTeamName;
    this.homeTeamName = homeTeamName;
    this.layoutHeadlineNovileague = layoutHeadlineNovileague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueTeamHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueTeamHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novileague_team_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueTeamHeaderHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.awayTeamName;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.homeTeamName;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.layoutHeadlineNovileague;
      // Typed as plain View because only the views inside it are used here; the nested bind casts
      // it to ConstraintLayout.
      View layoutHeadlineNovileague = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadlineNovileague == null) {
        break missingId;
      }
      // If the headline lacks, say, extraSubTitleLabel, the exception comes from the nested bind
      // and names extraSubTitleLabel rather than layoutHeadlineNovileague. In that case the outer
      // root is never cast.
      NovileagueHeadlineBinding binding_layoutHeadlineNovileague = NovileagueHeadlineBinding.bind(layoutHeadlineNovileague);

      return new NovileagueTeamHeaderHolderBinding((ConstraintLayout) rootView, awayTeamName,
          homeTeamName, binding_layoutHeadlineNovileague);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
