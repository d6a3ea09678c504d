/*
 * Binds the holder_novileague_total layout into typed fields. inflate creates the layout and
 * passes its root to bind. bind looks up three required children and exposes the root a second
 * time as container. Both getRoot and container therefore return the same ConstraintLayout
 * instance, and a missing child stops binding with an exception naming it.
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
import norbevel.novi.sportsbook.ui.views.NoviLeagueCustomLeague;

public final class HolderNovileagueTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleTxtPredictions;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NoviLeagueCustomLeague noviLeagueCustomLeague;

  @NonNull
  public final TextView totalGroupInfo;

  private HolderNovileagueTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleTxtPredictions, @NonNull ConstraintLayout container,
      @NonNull NoviLeagueCustomLeague noviLeagueCustomLeague, @NonNull TextView totalGroupInfo) {
    this.rootView = rootView;
    this.circleTxtPredictions = circleTxtPredictions;
    this.container = container;
    this.noviLeagueCustomLeague = noviLeagueCustomLeague;
    this.totalGroupInfo = totalGroupInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attachment comes only from addView below; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.holder_novileague_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueTotalBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the missing view. For example,
    // if totalGroupInfo is absent, the first two lookups pass and the message reports
    // totalGroupInfo.
    missingId: {
      id = R.id.circleTxtPredictions;
      TextView circleTxtPredictions = ViewBindings.findChildViewById(rootView, id);
      if (circleTxtPredictions == null) {
        break missingId;
      }

      // The root itself serves as container, so there is no lookup or null check. The cast runs
      // before the later lookups, so a non-ConstraintLayout root throws ClassCastException here
      // even if later views are missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.noviLeagueCustomLeague;
      NoviLeagueCustomLeague noviLeagueCustomLeague = ViewBindings.findChildViewById(rootView, id);
      if (noviLeagueCustomLeague == null) {
        break missingId;
      }

      id = R.id.totalGroupInfo;
      TextView totalGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalGroupInfo == null) {
        break missingId;
      }

      return new HolderNovileagueTotalBinding((ConstraintLayout) rootView, circleTxtPredictions,
          container, noviLeagueCustomLeague, totalGroupInfo);
    }
    // Reached only via break; the resource name gives the exception a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
