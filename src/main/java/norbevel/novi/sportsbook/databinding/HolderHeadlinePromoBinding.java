/*
 * Holds typed references to the five required child views of the holder_headline_promo layout,
 * with a CardView as the root. The inflate overloads create the tree and delegate to bind. bind
 * resolves each child by id in a fixed order and fails with a NullPointerException naming the
 * first id not found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHeadlinePromoBinding implements ViewBinding {
  /**
   * The root card, reachable through getRoot. It is the view that gets attached when inflate is
   * asked to attach.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headlinePromoBgImg;

  @NonNull
  public final TextView headlinePromoText;

  @NonNull
  public final ImageView learnMoreArrow;

  @NonNull
  public final TextView promoTitle;

  private HolderHeadlinePromoBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull ImageView headlinePromoBgImg, @NonNull TextView headlinePromoText,
      @NonNull ImageView learnMoreArrow, @NonNull TextView promoTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.headlinePromoBgImg = headlinePromoBgImg;
    this.headlinePromoText = headlinePromoText;
    this.learnMoreArrow = learnMoreArrow;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlinePromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated card is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlinePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.holder_headline_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlinePromoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call. Control falls through to the throw
    // with id still set to the view that was missing.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headlinePromoBgImg;
      ImageView headlinePromoBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headlinePromoBgImg == null) {
        break missingId;
      }

      id = R.id.headlinePromoText;
      TextView headlinePromoText = ViewBindings.findChildViewById(rootView, id);
      if (headlinePromoText == null) {
        break missingId;
      }

      id = R.id.learnMoreArrow;
      ImageView learnMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreArrow == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the inflated root is not
      // a CardView.
      return new HolderHeadlinePromoBinding((CardView) rootView, guideline, headlinePromoBgImg,
          headlinePromoText, learnMoreArrow, promoTitle);
    }
    // Example: if promoTitle is absent, the four earlier lookups pass, id is R.id.promoTitle, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
