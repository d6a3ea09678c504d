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

public final class HolderHotRightNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hotRightNowIconsRecycler;

  @NonNull
  public final RecyclerView hotRightNowRecycler;

  private HolderHotRightNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hotRightNowIconsRecycler, @NonNull RecyclerView hotRightNowRecycler) {
    this.rootView = rootView;
    this.hotRightNowIconsRecycler = hotRightNowIconsRecycler;
    this.hotRightNowRecycler = hotRightNowRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotRightNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotRightNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_hot_right_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotRightNowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotRightNowIconsRecycler;
      RecyclerView hotRightNowIconsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRightNowIconsRecycler == null) {
        break missingId;
      }

      id = R.id.hotRightNowRecycler;
      RecyclerView hotRightNowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRightNowRecycler == null) {
        break missingId;
      }

      return new HolderHotRightNowBinding((ConstraintLayout) rootView, hotRightNowIconsRecycler,
          hotRightNowRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
