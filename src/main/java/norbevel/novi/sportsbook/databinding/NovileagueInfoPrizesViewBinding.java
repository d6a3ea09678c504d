/*
 * Binds the novileague_info_prizes_view layout, exposing a container, two text views and a
 * NoviLeaguePrizesView. inflate builds the view tree, and bind resolves the four ids in order,
 * typing the custom view exactly like the platform views. Any missing id raises a
 * NullPointerException carrying its resource name, so the constructor is reached only when all
 * four views have been found.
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
import norbevel.novi.sportsbook.ui.views.NoviLeaguePrizesView;

public final class NovileagueInfoPrizesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * prizesContainer is a ConstraintLayout found below the root, distinct from the root view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout prizesContainer;

  @NonNull
  public final TextView prizesInfo;

  @NonNull
  public final TextView prizesTitle;

  /**
   * Typed as NoviLeaguePrizesView; bind assigns whatever view is under R.id.prizesView to this
   * type, so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final NoviLeaguePrizesView prizesView;

  private NovileagueInfoPrizesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout prizesContainer, @NonNull TextView prizesInfo,
      @NonNull TextView prizesTitle, @NonNull NoviLeaguePrizesView prizesView) {
    this.rootView = rootView;
    this.prizesContainer = prizesContainer;
    this.prizesInfo = prizesInfo;
    this.prizesTitle = prizesTitle;
    this.prizesView = prizesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueInfoPrizesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueInfoPrizesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root stays detached even if parent is non-null; parent
    // then affects only the inflated root's layout params.
    View root = inflater.inflate(R.layout.novileague_info_prizes_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueInfoPrizesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prizesContainer;
      ConstraintLayout prizesContainer = ViewBindings.findChildViewById(rootView, id);
      if (prizesContainer == null) {
        break missingId;
      }

      id = R.id.prizesInfo;
      TextView prizesInfo = ViewBindings.findChildViewById(rootView, id);
      if (prizesInfo == null) {
        break missingId;
      }

      id = R.id.prizesTitle;
      TextView prizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizesTitle == null) {
        break missingId;
      }

      id = R.id.prizesView;
      NoviLeaguePrizesView prizesView = ViewBindings.findChildViewById(rootView, id);
      if (prizesView == null) {
        break missingId;
      }

      // rootView is cast last, so a root that is not a ConstraintLayout is reported only after
      // every child id was found.
      return new NovileagueInfoPrizesViewBinding((ConstraintLayout) rootView, prizesContainer,
          prizesInfo, prizesTitle, prizesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
