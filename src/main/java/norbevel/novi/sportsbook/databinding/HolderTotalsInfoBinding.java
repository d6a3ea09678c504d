/*
 * Binds the holder_totals_info layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up each required child by id and
 * builds one holder of final references. A caller either inflates a fresh tree or passes an
 * existing root straight to bind. Both paths end in bind, so a layout missing any of the seven
 * child ids fails the same way. The binding keeps no state beyond these references.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTotalsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView dayTotalsTxt;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView montTotalsTxt;

  /**
   * Two of the slots are WebView rather than TextView, so they have no setText and must be filled
   * through WebView content loading.
   */
  @NonNull
  public final WebView subTotalsTxt;

  @NonNull
  public final WebView titleTotalsTxt;

  private HolderTotalsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull TextView dayTotalsTxt, @NonNull Guideline guideline5,
      @NonNull TextView montTotalsTxt, @NonNull WebView subTotalsTxt,
      @NonNull WebView titleTotalsTxt) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.dayTotalsTxt = dayTotalsTxt;
    this.guideline5 = guideline5;
    this.montTotalsTxt = montTotalsTxt;
    this.subTotalsTxt = subTotalsTxt;
    this.titleTotalsTxt = titleTotalsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTotalsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTotalsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; false stops
    // it from attaching, which is left to the caller's flag below. Precondition: parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_totals_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTotalsInfoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.day_totals_txt;
      TextView dayTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTotalsTxt == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.mont_totals_txt;
      TextView montTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (montTotalsTxt == null) {
        break missingId;
      }

      id = R.id.sub_totals_txt;
      WebView subTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTotalsTxt == null) {
        break missingId;
      }

      id = R.id.title_totals_txt;
      WebView titleTotalsTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalsTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new HolderTotalsInfoBinding((ConstraintLayout) rootView, constraintLayout2,
          constraintLayout3, dayTotalsTxt, guideline5, montTotalsTxt, subTotalsTxt,
          titleTotalsTxt);
    }
    // Turns the failing id into its resource name for the message; for example, a missing
    // guideline5 is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
