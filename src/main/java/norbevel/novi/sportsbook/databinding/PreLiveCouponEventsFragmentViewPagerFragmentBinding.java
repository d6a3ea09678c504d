/*
 * Gives typed access to the single RecyclerView inside the
 * pre_live_coupon_events_fragment_view_pager_fragment layout. The inflate overloads create the
 * tree and delegate to bind, which either returns a complete instance or throws a
 * NullPointerException naming the missing id.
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

public final class PreLiveCouponEventsFragmentViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private PreLiveCouponEventsFragmentViewPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLiveCouponEventsFragmentViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentViewPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; the parent, if any, only
    // lends layout parameters until addView runs. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pre_live_coupon_events_fragment_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentViewPagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // A null result here sends control straight to the error path with id still set to
      // R.id.recycler.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when the recycler was found; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new PreLiveCouponEventsFragmentViewPagerFragmentBinding((ConstraintLayout) rootView,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
