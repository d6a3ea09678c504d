/*
 * Binds a holder layout with one text view, eventDate, under a ConstraintLayout root. inflate
 * delegates to bind, which throws if the text is absent.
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

public final class HolderFilterMatchDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventDate;

  private HolderFilterMatchDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventDate) {
    this.rootView = rootView;
    this.eventDate = eventDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFilterMatchDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFilterMatchDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The holder is inflated unattached so that bind receives its root; addView attaches it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_filter_match_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFilterMatchDateBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup; a null result breaks out to the exception path.
    missingId: {
      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be that class.
      return new HolderFilterMatchDateBinding((ConstraintLayout) rootView, eventDate);
    }
    // Example: a layout without eventDate fails with a message ending in package:id/eventDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
