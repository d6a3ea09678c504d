/*
 * Binds the free bet option layout: a card, a date text, an icon and an option text, all held in
 * final fields. inflate builds the view tree and bind resolves the four ids in order. An instance
 * exists only if all four were found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class FreeBetOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewFreeBet;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView iconFreeBet;

  @NonNull
  public final TextView optionsFreeBetText;

  private FreeBetOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewFreeBet, @NonNull TextView date,
      @NonNull ImageView iconFreeBet, @NonNull TextView optionsFreeBetText) {
    this.rootView = rootView;
    this.cardViewFreeBet = cardViewFreeBet;
    this.date = date;
    this.iconFreeBet = iconFreeBet;
    this.optionsFreeBetText = optionsFreeBetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeBetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeBetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so the view passed to bind is this layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.free_bet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeBetOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching so that the message after the labelled block can
    // name the first view that was not found.
    missingId: {
      id = R.id.cardViewFreeBet;
      MaterialCardView cardViewFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFreeBet == null) {
        break missingId;
      }

      // The text is looked up under the plain id date, so the text view in this layout must carry
      // exactly that id.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.iconFreeBet;
      ImageView iconFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (iconFreeBet == null) {
        break missingId;
      }

      id = R.id.optionsFreeBetText;
      TextView optionsFreeBetText = ViewBindings.findChildViewById(rootView, id);
      if (optionsFreeBetText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which requires the layout's root element to be
      // that class.
      return new FreeBetOptionBinding((ConstraintLayout) rootView, cardViewFreeBet, date,
          iconFreeBet, optionsFreeBetText);
    }
    // For example, a layout lacking iconFreeBet produces a NullPointerException whose message ends
    // with package:id/iconFreeBet. Any view after it in the sequence is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
