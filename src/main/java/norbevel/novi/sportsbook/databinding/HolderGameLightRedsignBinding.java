/*
 * Inflates or wraps the holder_game_light_redsign layout and exposes its ConstraintLayout root
 * together with a nested binding for the child whose id is gameLightRedesign. Both inflate
 * overloads end in bind. bind finds that child, hands it to ViewGameLightRedesignBinding.bind, and
 * only then builds the instance, so every public field is non-null once an object exists.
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

public final class HolderGameLightRedsignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewGameLightRedesignBinding gameLightRedesign;

  private HolderGameLightRedsignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewGameLightRedesignBinding gameLightRedesign) {
    this.rootView = rootView;
    this.gameLightRedesign = gameLightRedesign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameLightRedsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameLightRedsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but inflate never attaches the view itself;
    // attaching is left to the explicit addView below, and with attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.holder_game_light_redsign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameLightRedsignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameLightRedesign;
      View gameLightRedesign = ViewBindings.findChildViewById(rootView, id);
      if (gameLightRedesign == null) {
        // Breaking out of the labeled block skips the constructor and falls through to the throw,
        // with id still holding R.id.gameLightRedesign for the message.
        break missingId;
      }
      ViewGameLightRedesignBinding binding_gameLightRedesign = ViewGameLightRedesignBinding.bind(gameLightRedesign);

      return new HolderGameLightRedsignBinding((ConstraintLayout) rootView,
          binding_gameLightRedesign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
