/*
 * Binds the novileague_bottom_sheet_layout tree, combining direct view references with two nested
 * bindings for its header and user-rank sections. bind walks eight IDs in order. For each of the
 * two sections it finds the container view and immediately passes it to that section's own bind,
 * so the returned object exposes those bindings rather than raw views. A failure at any step stops
 * the walk, either with the missing-ID exception here or with whatever the nested bind throws.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.tabs.TabLayout;

public final class NovileagueBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final View dismissInternalView;

  /**
   * This field is bound from the resource ID gd_110; the field name drops the underscore, and gd20
   * follows the same pattern.
   */
  @NonNull
  public final Guideline gd110;

  @NonNull
  public final Guideline gd20;

  /**
   * Holds a nested binding object built in bind from the view with ID layoutHeader, rather than
   * that view itself.
   */
  @NonNull
  public final LayoutNovileagueXHeaderBinding layoutHeader;

  @NonNull
  public final LayoutNovileagueUserRankBinding layoutUserRank;

  @NonNull
  public final TabLayout leaderBoardTab;

  @NonNull
  public final RecyclerView novileagueRecycler;

  private NovileagueBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView card, @NonNull View dismissInternalView, @NonNull Guideline gd110,
      @NonNull Guideline gd20, @NonNull LayoutNovileagueXHeaderBinding layoutHeader,
      @NonNull LayoutNovileagueUserRankBinding layoutUserRank, @NonNull TabLayout leaderBoardTab,
      @NonNull RecyclerView novileagueRecycler) {
    this.rootView = rootView;
    this.card = card;
    this.dismissInternalView = dismissInternalView;
    this.gd110 = gd110;
    this.gd20 = gd20;
    this.layoutHeader = layoutHeader;
    this.layoutUserRank = layoutUserRank;
    this.leaderBoardTab = leaderBoardTab;
    this.novileagueRecycler = novileagueRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout parameters while attaching stays optional.
    View root = inflater.inflate(R.layout.novileague_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported below.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.dismissInternalView;
      // The field is typed as plain View, so a view of any widget class with this ID is accepted
      // without a cast failure.
      View dismissInternalView = ViewBindings.findChildViewById(rootView, id);
      if (dismissInternalView == null) {
        break missingId;
      }

      id = R.id.gd_110;
      Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
      if (gd110 == null) {
        break missingId;
      }

      id = R.id.gd_20;
      Guideline gd20 = ViewBindings.findChildViewById(rootView, id);
      if (gd20 == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining IDs are checked. An exception it throws
      // therefore surfaces even when later views such as leaderBoardTab are also missing.
      LayoutNovileagueXHeaderBinding binding_layoutHeader = LayoutNovileagueXHeaderBinding.bind(layoutHeader);

      id = R.id.layoutUserRank;
      View layoutUserRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserRank == null) {
        break missingId;
      }
      LayoutNovileagueUserRankBinding binding_layoutUserRank = LayoutNovileagueUserRankBinding.bind(layoutUserRank);

      id = R.id.leaderBoardTab;
      TabLayout leaderBoardTab = ViewBindings.findChildViewById(rootView, id);
      if (leaderBoardTab == null) {
        break missingId;
      }

      id = R.id.novileagueRecycler;
      RecyclerView novileagueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (novileagueRecycler == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the found views, and the raw layoutHeader and
      // layoutUserRank views are not kept.
      return new NovileagueBottomSheetLayoutBinding((ConstraintLayout) rootView, card,
          dismissInternalView, gd110, gd20, binding_layoutHeader, binding_layoutUserRank,
          leaderBoardTab, novileagueRecycler);
    }
    // Only IDs checked in this method are reported here. A failure inside a nested bind never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
