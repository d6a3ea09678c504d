/*
 * Binds the holder_user_bets_page_indicator layout: a CardView root, two LinearLayout containers,
 * two icons, two labels and a separator view. inflate inflates the layout and passes its root to
 * bind, which checks every child id in order and throws on the first one absent. The root is cast
 * to CardView and stored twice, as rootView and as betsPageIndicatorCnt, so both fields name the
 * same object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderUserBetsPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root view, not a child: bind fills it with the same cast used for rootView.
   */
  @NonNull
  public final CardView betsPageIndicatorCnt;

  @NonNull
  public final LinearLayout cntNext;

  @NonNull
  public final LinearLayout cntPrevious;

  @NonNull
  public final ImageView indicatorImgNext;

  @NonNull
  public final ImageView indicatorImgPrevious;

  @NonNull
  public final TextView indicatorTxtNext;

  @NonNull
  public final TextView indicatorTxtPrevious;

  /**
   * Typed as a plain View, so any view class under R.id.viewSeparator is accepted; only its
   * absence can fail.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Only assigns the arguments. Presence of each child has already been checked in bind, its only
   * caller.
   */
  private HolderUserBetsPageIndicatorBinding(@NonNull CardView rootView,
                                             @NonNull CardView betsPageIndicatorCnt,
                                             @NonNull LinearLayout cntNext,
                                             @NonNull LinearLayout cntPrevious,
                                             @NonNull ImageView indicatorImgNext,
                                             @NonNull ImageView indicatorImgPrevious,
                                             @NonNull TextView indicatorTxtNext,
                                             @NonNull TextView indicatorTxtPrevious,
                                             @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.betsPageIndicatorCnt = betsPageIndicatorCnt;
    this.cntNext = cntNext;
    this.cntPrevious = cntPrevious;
    this.indicatorImgNext = indicatorImgNext;
    this.indicatorImgPrevious = indicatorImgPrevious;
    this.indicatorTxtNext = indicatorTxtNext;
    this.indicatorTxtPrevious = indicatorTxtPrevious;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the root takes layout params from parent. It is added
    // to parent afterwards only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_user_bets_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsPageIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException ahead
      // of every missing-child check. id is still unassigned here, which the compiler allows
      // because no break comes before the first id assignment.
      CardView betsPageIndicatorCnt = (CardView) rootView;

      // From here, each step first stores the id and then looks it up, so the throw below always
      // reports the id that failed.
      id = R.id.cntNext;
      LinearLayout cntNext = ViewBindings.findChildViewById(rootView, id);
      if (cntNext == null) {
        break missingId;
      }

      id = R.id.cntPrevious;
      LinearLayout cntPrevious = ViewBindings.findChildViewById(rootView, id);
      if (cntPrevious == null) {
        break missingId;
      }

      id = R.id.indicatorImgNext;
      ImageView indicatorImgNext = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImgNext == null) {
        break missingId;
      }

      id = R.id.indicatorImgPrevious;
      ImageView indicatorImgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImgPrevious == null) {
        break missingId;
      }

      id = R.id.indicatorTxtNext;
      TextView indicatorTxtNext = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTxtNext == null) {
        break missingId;
      }

      id = R.id.indicatorTxtPrevious;
      TextView indicatorTxtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTxtPrevious == null) {
        break missingId;
      }

      // Last lookup. Because the target type is View, the generic call needs no narrowing, and
      // only a missing view can stop the build.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; together with betsPageIndicatorCnt, this
      // passes the same object twice.
      return new HolderUserBetsPageIndicatorBinding((CardView) rootView, betsPageIndicatorCnt,
          cntNext, cntPrevious, indicatorImgNext, indicatorImgPrevious, indicatorTxtNext,
          indicatorTxtPrevious, viewSeparator);
    }
    // Reached only through a break. For example, if cntNext exists but cntPrevious does not, id is
    // R.id.cntPrevious and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
