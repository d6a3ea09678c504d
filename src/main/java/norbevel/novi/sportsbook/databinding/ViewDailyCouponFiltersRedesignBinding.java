/*
 * Binds a filter layout rooted at a ConstraintLayout to typed fields for a spinner with its image,
 * a guideline, an odds button, a time-filter layout with its image, and a RecyclerView. inflate
 * creates the tree from R.layout.view_daily_coupon_filters_redesign and passes its root to bind.
 * bind resolves all seven children in order and fails with an exception naming the first one
 * absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewDailyCouponFiltersRedesignBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Spinner dailySpinnerTimeFilter;

  public final ImageView dailySpinnerTimeFilterImg;

  /**
   * bind requires the Guideline to be found like any other view, so a layout without it fails
   * binding.
   */
  public final Guideline guideLine;

  public final Button oddsFilterButton;

  public final RelativeLayout popularTimeFilterLayout;

  public final ImageView timeFilterImage;

  public final RecyclerView timeRangeRecyclerView;

  private ViewDailyCouponFiltersRedesignBinding(ConstraintLayout rootView,
      Spinner dailySpinnerTimeFilter, ImageView dailySpinnerTimeFilterImg, Guideline guideLine,
      Button oddsFilterButton, RelativeLayout popularTimeFilterLayout, ImageView timeFilterImage,
      RecyclerView timeRangeRecyclerView) {
    this.rootView = rootView;
    this.dailySpinnerTimeFilter = dailySpinnerTimeFilter;
    this.dailySpinnerTimeFilterImg = dailySpinnerTimeFilterImg;
    this.guideLine = guideLine;
    this.oddsFilterButton = oddsFilterButton;
    this.popularTimeFilterLayout = popularTimeFilterLayout;
    this.timeFilterImage = timeFilterImage;
    this.timeRangeRecyclerView = timeRangeRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so only the inflated tree is returned.
   */
  public static ViewDailyCouponFiltersRedesignBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDailyCouponFiltersRedesignBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.view_daily_coupon_filters_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. id is reassigned before each one, so
   * the failure path reports the ID that broke the chain: for example, R.id.oddsFilterButton if
   * only that view is absent.
   */
  public static ViewDailyCouponFiltersRedesignBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.daily_spinner_time_filter;
      Spinner dailySpinnerTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (dailySpinnerTimeFilter == null) {
        break missingId;
      }

      id = R.id.daily_spinner_time_filter_img;
      ImageView dailySpinnerTimeFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (dailySpinnerTimeFilterImg == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.oddsFilterButton;
      Button oddsFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (oddsFilterButton == null) {
        break missingId;
      }

      id = R.id.popularTimeFilterLayout;
      RelativeLayout popularTimeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (popularTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.timeFilterImage;
      ImageView timeFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterImage == null) {
        break missingId;
      }

      id = R.id.timeRangeRecyclerView;
      RecyclerView timeRangeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeRecyclerView == null) {
        break missingId;
      }

      // Only reached when all seven views were found; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewDailyCouponFiltersRedesignBinding((ConstraintLayout) rootView,
          dailySpinnerTimeFilter, dailySpinnerTimeFilterImg, guideLine, oddsFilterButton,
          popularTimeFilterLayout, timeFilterImage, timeRangeRecyclerView);
    }
    // Reached only by a break; the resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
