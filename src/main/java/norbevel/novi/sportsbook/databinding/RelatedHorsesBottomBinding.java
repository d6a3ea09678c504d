/*
 * Wraps the related_horses_bottom layout so callers reach its dismiss view and horse list as typed
 * fields rather than by id lookups. Both inflate overloads end in bind, which checks each required
 * child before building an instance, so any instance holds non-null views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RelatedHorsesBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dismiss;

  @NonNull
  public final RecyclerView relatedHorsesRecyclerView;

  /**
   * Private, so instances come only from bind, which hands in views it has already null-checked.
   */
  private RelatedHorsesBottomBinding(@NonNull ConstraintLayout rootView, @NonNull View dismiss,
      @NonNull RecyclerView relatedHorsesRecyclerView) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.relatedHorsesRecyclerView = relatedHorsesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedHorsesBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedHorsesBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but attach false lets it build layout params from parent without
    // adding the view; the addView below does the attaching.
    View root = inflater.inflate(R.layout.related_horses_bottom, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedHorsesBottomBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id naming the missing view: if dismiss is
    // found but the list is not, id is R.id.relatedHorsesRecyclerView.
    missingId: {
      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.relatedHorsesRecyclerView;
      RecyclerView relatedHorsesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relatedHorsesRecyclerView == null) {
        break missingId;
      }

      return new RelatedHorsesBottomBinding((ConstraintLayout) rootView, dismiss,
          relatedHorsesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
