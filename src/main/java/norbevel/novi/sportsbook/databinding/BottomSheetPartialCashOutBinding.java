/*
 * Ties the bottom_sheet_partial_cash_out layout to its single required child,
 * partialCashoutRecycler, under a ConstraintLayout root. The inflate overloads create the tree and
 * call bind, which finds the RecyclerView by id or throws an exception naming it. The binding
 * holds view references and nothing else.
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

public final class BottomSheetPartialCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView partialCashoutRecycler;

  private BottomSheetPartialCashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partialCashoutRecycler) {
    this.rootView = rootView;
    this.partialCashoutRecycler = partialCashoutRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPartialCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPartialCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false borrows parent's layout params without attaching. The
    // addView step is what attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_partial_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPartialCashOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partialCashoutRecycler;
      // A null here means no child below rootView has this id. A view with the id but of another
      // class fails the RecyclerView cast instead.
      RecyclerView partialCashoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutRecycler == null) {
        break missingId;
      }

      return new BottomSheetPartialCashOutBinding((ConstraintLayout) rootView,
          partialCashoutRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
