/*
 * Binds the related_match_recycler layout, exposing a handle view and a match list as typed
 * fields. inflate builds the view tree and passes it to bind, which verifies both children exist
 * and throws naming the first one absent; the private constructor means only bind creates
 * instances.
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

public final class RelatedMatchRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSheetHandle;

  @NonNull
  public final RecyclerView relatedMatchRecycler;

  private RelatedMatchRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSheetHandle, @NonNull RecyclerView relatedMatchRecycler) {
    this.rootView = rootView;
    this.bottomSheetHandle = bottomSheetHandle;
    this.relatedMatchRecycler = relatedMatchRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedMatchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedMatchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it solely when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.related_match_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedMatchRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if bottomSheetHandle is missing
      // the recycler is never searched for.
      id = R.id.bottomSheetHandle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      id = R.id.relatedMatchRecycler;
      RecyclerView relatedMatchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedMatchRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException.
      return new RelatedMatchRecyclerBinding((ConstraintLayout) rootView, bottomSheetHandle,
          relatedMatchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
