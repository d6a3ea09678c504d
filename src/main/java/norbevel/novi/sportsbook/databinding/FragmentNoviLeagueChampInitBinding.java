/*
 * Binds fragment_novi_league_champ_init, a ConstraintLayout holding an included prizes layout and
 * two buttons. bind finds the included root, wraps it with NovileagueInfoPrizesViewBinding.bind,
 * then finds loginBtn and registerBtn. It returns the binding when all are present and otherwise
 * throws NullPointerException naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentNoviLeagueChampInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id initLayout, not a view itself.
   */
  @NonNull
  public final NovileagueInfoPrizesViewBinding initLayout;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button registerBtn;

  private FragmentNoviLeagueChampInitBinding(@NonNull ConstraintLayout rootView,
      @NonNull NovileagueInfoPrizesViewBinding initLayout, @NonNull Button loginBtn,
      @NonNull Button registerBtn) {
    this.rootView = rootView;
    this.initLayout = initLayout;
    this.loginBtn = loginBtn;
    this.registerBtn = registerBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueChampInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueChampInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent decides below whether the root is added, and it
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_novi_league_champ_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueChampInitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id set to the searched view, so the throw below names it.
    // Example: if initLayout exists but loginBtn does not, the message names loginBtn and
    // registerBtn is not checked.
    missingId: {
      id = R.id.initLayout;
      View initLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLayout == null) {
        break missingId;
      }
      // Runs before the button lookups, so any exception from this nested bind propagates before
      // they are checked.
      NovileagueInfoPrizesViewBinding binding_initLayout = NovileagueInfoPrizesViewBinding.bind(initLayout);

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentNoviLeagueChampInitBinding((ConstraintLayout) rootView, binding_initLayout,
          loginBtn, registerBtn);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
