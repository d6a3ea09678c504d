/*
 * Gives typed access to the holder_live_page_headlines layout, a ConstraintLayout root holding one
 * RecyclerView. inflate builds the tree, optionally adds it to a parent and calls bind. bind
 * checks for livePageCarouselRecyclerView and returns the binding, or throws naming that id.
 * Callers attach an adapter through the public field.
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

public final class HolderLivePageHeadlinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView livePageCarouselRecyclerView;

  private HolderLivePageHeadlinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView livePageCarouselRecyclerView) {
    this.rootView = rootView;
    this.livePageCarouselRecyclerView = livePageCarouselRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLivePageHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLivePageHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means the root is added to the parent at most
    // once.
    View root = inflater.inflate(R.layout.holder_live_page_headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLivePageHeadlinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a break always reports livePageCarouselRecyclerView.
      id = R.id.livePageCarouselRecyclerView;
      // Any RecyclerView subclass under this id passes the typed lookup; a non-RecyclerView throws
      // ClassCastException.
      RecyclerView livePageCarouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (livePageCarouselRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type fails here.
      return new HolderLivePageHeadlinesBinding((ConstraintLayout) rootView,
          livePageCarouselRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
