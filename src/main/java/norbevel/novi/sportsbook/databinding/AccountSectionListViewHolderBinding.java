/*
 * Binds the account_section_list_view_holder layout: bind looks up the container and the two text
 * views by id under the root and keeps them, with the root, in final fields. inflate inflates the
 * layout and routes through bind, so both paths check the same views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class AccountSectionListViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userMenuItemMsg;

  private AccountSectionListViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull TextView userMenuItemMsg) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.userMenuItemMsg = userMenuItemMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSectionListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSectionListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_section_list_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSectionListViewHolderBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    int id;
    // Labelled block: any missing view breaks out to the throw below, and reaching the return
    // means all three were found.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userMenuItemMsg;
      TextView userMenuItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemMsg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here with a
      // ClassCastException.
      return new AccountSectionListViewHolderBinding((ConstraintLayout) rootView, container, title,
          userMenuItemMsg);
    }
    // A missing title, for example, gives the message followed by the resource name in the form
    // package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
