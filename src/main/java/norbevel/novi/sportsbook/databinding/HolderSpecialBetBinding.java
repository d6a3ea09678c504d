/*
 * Binds the special-bet row, a LinearLayout root holding two LinearLayouts and an included odds
 * layout. The included part is exposed as a nested NoviOddsLayoutBinding rather than a view. bind
 * checks the two containers, then finds the included view and hands it to that binding's own bind;
 * the first missing top-level id is reported in the error.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderSpecialBetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout betSectionContainer;

  @NonNull
  public final LinearLayout betSectionLayout;

  /**
   * This field is a binding, not a view. The included view itself is reached through the nested
   * binding.
   */
  @NonNull
  public final NoviOddsLayoutBinding oddsLayout;

  private HolderSpecialBetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout betSectionContainer, @NonNull LinearLayout betSectionLayout,
      @NonNull NoviOddsLayoutBinding oddsLayout) {
    this.rootView = rootView;
    this.betSectionContainer = betSectionContainer;
    this.betSectionLayout = betSectionLayout;
    this.oddsLayout = oddsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSpecialBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSpecialBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done below so that bind receives the
    // inflated root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_special_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSpecialBetBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bet_section_container;
      LinearLayout betSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (betSectionContainer == null) {
        break missingId;
      }

      id = R.id.betSectionLayout;
      LinearLayout betSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (betSectionLayout == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      // The lookup is typed as plain View because only its presence is checked here. Its own
      // children are handled by the nested binding.
      View oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the presence check, so it never receives null from this
      // method.
      NoviOddsLayoutBinding binding_oddsLayout = NoviOddsLayoutBinding.bind(oddsLayout);

      return new HolderSpecialBetBinding((LinearLayout) rootView, betSectionContainer,
          betSectionLayout, binding_oddsLayout);
    }
    // Only the three top-level lookups can reach this message. An exception thrown by the nested
    // bind leaves the method directly instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
