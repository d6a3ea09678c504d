/*
 * Binds the horse_event_verdict_info_bottom_sheet_layout layout, giving typed access to two
 * TextViews, an inner ConstraintLayout and an ImageView under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up content, infoText, verdictLayout and verdictLogo in
 * that order and returns a binding only when all four exist.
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

public final class HorseEventVerdictInfoBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView infoText;

  /**
   * A second ConstraintLayout, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout verdictLayout;

  @NonNull
  public final ImageView verdictLogo;

  private HorseEventVerdictInfoBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView infoText,
      @NonNull ConstraintLayout verdictLayout, @NonNull ImageView verdictLogo) {
    this.rootView = rootView;
    this.content = content;
    this.infoText = infoText;
    this.verdictLayout = verdictLayout;
    this.verdictLogo = verdictLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorseEventVerdictInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorseEventVerdictInfoBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters suited
    // to the parent without adding the view to it.
    View root = inflater.inflate(R.layout.horse_event_verdict_info_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorseEventVerdictInfoBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks verdictLogo, the first three lookups succeed, id ends as
    // R.id.verdictLogo, and the thrown message names that id.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.verdictLayout;
      ConstraintLayout verdictLayout = ViewBindings.findChildViewById(rootView, id);
      if (verdictLayout == null) {
        break missingId;
      }

      id = R.id.verdictLogo;
      ImageView verdictLogo = ViewBindings.findChildViewById(rootView, id);
      if (verdictLogo == null) {
        break missingId;
      }

      // Callers reach the four children through the public final fields, and none of them can be
      // reassigned after this constructor runs.
      return new HorseEventVerdictInfoBottomSheetLayoutBinding((ConstraintLayout) rootView, content,
          infoText, verdictLayout, verdictLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
