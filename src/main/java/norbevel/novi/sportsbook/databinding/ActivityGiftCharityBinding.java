/*
 * Gives typed access to the views of the activity_gift_charity layout, whose root is a
 * LinearLayout. inflate creates the layout and delegates to bind; bind can also be handed a root
 * inflated elsewhere. bind resolves seventeen required children by ID, one after another, turning
 * the toolbar subtree into a ViewCommonToolbarBinding and keeping every other child as its
 * concrete view type, then passes them all to the private constructor in field order. The first
 * missing child stops the process with a NullPointerException that names it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGiftCharityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final Button clickBtnPromotion;

  /**
   * Wraps the commonToolbar subtree as a nested binding, while the include field below is kept as
   * a bare AppBarLayout without a binding of its own.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  @NonNull
  public final ConstraintLayout constraintLayoutWebView;

  @NonNull
  public final TextView descriptionExtra;

  @NonNull
  public final TextView descriptionFirst;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ImageView heartImg;

  @NonNull
  public final ConstraintLayout horizontalRecyclerViewContainer;

  @NonNull
  public final ImageView imageBackgroundWebView;

  /**
   * Found by the ID include and typed as AppBarLayout; it is a plain view reference, so nothing
   * inside it is bound here.
   */
  @NonNull
  public final AppBarLayout include;

  @NonNull
  public final ImageView logoImg;

  /**
   * A NoviRecyclerView from the app's ui.views package; bind only casts it and sets no adapter or
   * layout manager.
   */
  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final TextView secondTitle;

  /**
   * Declared as a WebView under the ID videoView; bind does no setup on it.
   */
  @NonNull
  public final WebView videoView;

  /**
   * Parameters arrive in the same order as the fields are declared; bind must pass them in exactly
   * this order because several share a type, such as the five TextViews and four ImageViews, and a
   * swap would still compile.
   */
  private ActivityGiftCharityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull Button clickBtnPromotion,
      @NonNull ViewCommonToolbarBinding commonToolbar,
      @NonNull ConstraintLayout constraintLayoutWebView, @NonNull TextView descriptionExtra,
      @NonNull TextView descriptionFirst, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionText, @NonNull TextView descriptionTitle,
      @NonNull ImageView heartImg, @NonNull ConstraintLayout horizontalRecyclerViewContainer,
      @NonNull ImageView imageBackgroundWebView, @NonNull AppBarLayout include,
      @NonNull ImageView logoImg, @NonNull NoviRecyclerView recyclerView,
      @NonNull TextView secondTitle, @NonNull WebView videoView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.clickBtnPromotion = clickBtnPromotion;
    this.commonToolbar = commonToolbar;
    this.constraintLayoutWebView = constraintLayoutWebView;
    this.descriptionExtra = descriptionExtra;
    this.descriptionFirst = descriptionFirst;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.heartImg = heartImg;
    this.horizontalRecyclerViewContainer = horizontalRecyclerViewContainer;
    this.imageBackgroundWebView = imageBackgroundWebView;
    this.include = include;
    this.logoImg = logoImg;
    this.recyclerView = recyclerView;
    this.secondTitle = secondTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCharityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCharityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true parent must be non-null because
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.activity_gift_charity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCharityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow field order, not screen order, so with several views absent the message
    // names the earliest one here: missing both heartImg and logoImg reports heartImg.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.clickBtnPromotion;
      Button clickBtnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (clickBtnPromotion == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // The nested bind looks up the toolbar's own children and can throw with one of their IDs
      // instead of one from this layout.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      id = R.id.constraintLayoutWebView;
      ConstraintLayout constraintLayoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWebView == null) {
        break missingId;
      }

      id = R.id.descriptionExtra;
      TextView descriptionExtra = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExtra == null) {
        break missingId;
      }

      id = R.id.descriptionFirst;
      TextView descriptionFirst = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirst == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.descriptionTitle;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.heartImg;
      ImageView heartImg = ViewBindings.findChildViewById(rootView, id);
      if (heartImg == null) {
        break missingId;
      }

      id = R.id.horizontalRecyclerViewContainer;
      ConstraintLayout horizontalRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerViewContainer == null) {
        break missingId;
      }

      id = R.id.imageBackgroundWebView;
      ImageView imageBackgroundWebView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundWebView == null) {
        break missingId;
      }

      id = R.id.include;
      AppBarLayout include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.logoImg;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityGiftCharityBinding((LinearLayout) rootView, backgroundImageView,
          clickBtnPromotion, binding_commonToolbar, constraintLayoutWebView, descriptionExtra,
          descriptionFirst, descriptionLayout, descriptionText, descriptionTitle, heartImg,
          horizontalRecyclerViewContainer, imageBackgroundWebView, include, logoImg, recyclerView,
          secondTitle, videoView);
    }
    // id still holds the last ID assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
