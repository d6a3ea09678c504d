/*
 * Wraps the view_horse_details_group layout, which has a ConstraintLayout root, one Flow helper
 * and five TextViews. Instances come from bind, directly or through the inflate overloads. bind
 * resolves each id in order and throws on the first one absent, so every field of a returned
 * binding is non-null.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewHorseDetailsGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references. It is bound like any
   * other child, so its id is required as well.
   */
  @NonNull
  public final Flow flow1;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtBreed;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtFormFigure;

  @NonNull
  public final TextView txtWeight;

  private ViewHorseDetailsGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow1,
      @NonNull TextView txtAge, @NonNull TextView txtBreed, @NonNull TextView txtCountry,
      @NonNull TextView txtFormFigure, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.flow1 = flow1;
    this.txtAge = txtAge;
    this.txtBreed = txtBreed;
    this.txtCountry = txtCountry;
    this.txtFormFigure = txtFormFigure;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorseDetailsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorseDetailsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout itself is returned. Attaching happens
    // through addView only when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_horse_details_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorseDetailsGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still set to the lookup that failed. For example, if
    // txtBreed is absent, flow1 and txtAge resolve and the message then names txtBreed.
    missingId: {
      id = R.id.flow1;
      Flow flow1 = ViewBindings.findChildViewById(rootView, id);
      if (flow1 == null) {
        break missingId;
      }

      id = R.id.txtAge;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txtBreed;
      TextView txtBreed = ViewBindings.findChildViewById(rootView, id);
      if (txtBreed == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtFormFigure;
      TextView txtFormFigure = ViewBindings.findChildViewById(rootView, id);
      if (txtFormFigure == null) {
        break missingId;
      }

      id = R.id.txtWeight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ViewHorseDetailsGroupBinding((ConstraintLayout) rootView, flow1, txtAge, txtBreed,
          txtCountry, txtFormFigure, txtWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
