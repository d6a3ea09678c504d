/*
 * Gives typed access to the holder_novileague_x_super_match layout, whose only required child is
 * an included layout under gameView. bind finds that child as a plain View and passes it to
 * LayoutNovileagueXHistorySuperMatchBinding.bind. The resulting nested binding is kept in
 * gameView, so callers reach the inner views through two levels of binding. inflate builds the
 * tree and then takes the same bind path.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderNovileagueXSuperMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object, not a View; gameView.getRoot gives the included layout's root.
   */
  @NonNull
  public final LayoutNovileagueXHistorySuperMatchBinding gameView;

  private HolderNovileagueXSuperMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNovileagueXHistorySuperMatchBinding gameView) {
    this.rootView = rootView;
    this.gameView = gameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueXSuperMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueXSuperMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_novileague_x_super_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueXSuperMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameView;
      // Looked up untyped because only its existence is checked here; the nested binding takes
      // care of typing.
      View gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }
      // Called only after gameView is confirmed present, so the nested bind always receives a
      // non-null root.
      LayoutNovileagueXHistorySuperMatchBinding binding_gameView = LayoutNovileagueXHistorySuperMatchBinding.bind(gameView);

      // The outer binding is created after the nested one, so gameView is always set; the root
      // must be a ConstraintLayout.
      return new HolderNovileagueXSuperMatchBinding((ConstraintLayout) rootView, binding_gameView);
    }
    // Only reports gameView; problems inside the included layout do not reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
