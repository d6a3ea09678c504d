/*
 * Wraps the inflated pre_live_coupon_events_fragment layout and holds typed references to its root
 * ConstraintLayout and eight views found inside it. Callers either use one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks each child up by id in a fixed order and stops at the first one it cannot find, throwing
 * with that id's resource name. Otherwise it passes every reference to the private constructor, so
 * every public field of a returned instance refers to a view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class PreLiveCouponEventsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetIcon;

  @NonNull
  public final ImageView dotsImage;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final MaterialCardView icons;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final NoviRecyclerView recycler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View seperatorLine;

  @NonNull
  public final TabLayout tabLayout;

  private PreLiveCouponEventsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetIcon, @NonNull ImageView dotsImage,
      @NonNull ImageView expandCollapseIcon, @NonNull MaterialCardView icons,
      @NonNull ViewPager2 pager, @NonNull NoviRecyclerView recycler,
      @NonNull ConstraintLayout rootLayout, @NonNull View seperatorLine,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bottomSheetIcon = bottomSheetIcon;
    this.dotsImage = dotsImage;
    this.expandCollapseIcon = expandCollapseIcon;
    this.icons = icons;
    this.pager = pager;
    this.recycler = recycler;
    this.rootLayout = rootLayout;
    this.seperatorLine = seperatorLine;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The result is the same object as rootLayout, because bind passes the root view for both
    // arguments.
    return rootView;
  }

  @NonNull
  public static PreLiveCouponEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching is then done by hand when asked, and bind receives the layout root in
    // both cases.
    View root = inflater.inflate(R.layout.pre_live_coupon_events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the id that was not
    // found. For example, if no dotsImage child exists, the first lookup succeeds, the second
    // breaks, and the message ends with the full resource name of R.id.dotsImage.
    missingId: {
      id = R.id.bottomSheetIcon;
      ConstraintLayout bottomSheetIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.dotsImage;
      ImageView dotsImage = ViewBindings.findChildViewById(rootView, id);
      if (dotsImage == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.icons;
      MaterialCardView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recycler;
      NoviRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootLayout is the root view itself, taken by cast rather than by a child lookup. A root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.seperatorLine;
      View seperatorLine = ViewBindings.findChildViewById(rootView, id);
      if (seperatorLine == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A view found under this id that is not a TabLayout throws ClassCastException on
      // assignment, not the NullPointerException below.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new PreLiveCouponEventsFragmentBinding((ConstraintLayout) rootView, bottomSheetIcon,
          dotsImage, expandCollapseIcon, icons, pager, recycler, rootLayout, seperatorLine,
          tabLayout);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
