/*
 * Binds the view_casino_tab layout: inflate builds the tree, and bind finds four descendants by id
 * in order — casinoClickableCnt, casinoTabImg, decor, textView — throwing a NullPointerException
 * with the resource name of the first one not found, then pairs them with the ConstraintLayout
 * root.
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

public final class ViewCasinoTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the layout element with this id may be any view class; only the id
   * must exist.
   */
  @NonNull
  public final View casinoClickableCnt;

  @NonNull
  public final ImageView casinoTabImg;

  /**
   * Also a plain View, with the same loose type rule as casinoClickableCnt.
   */
  @NonNull
  public final View decor;

  @NonNull
  public final TextView textView;

  private ViewCasinoTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View casinoClickableCnt, @NonNull ImageView casinoTabImg, @NonNull View decor,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.casinoClickableCnt = casinoClickableCnt;
    this.casinoTabImg = casinoTabImg;
    this.decor = decor;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null for the addView below; passing it here
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.view_casino_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View casinoClickableCnt = ViewBindings.findChildViewById(rootView, R.id.casinoClickableCnt);
      if (casinoClickableCnt == null) {
        id = R.id.casinoClickableCnt;
        break missingId;
      }
      ImageView casinoTabImg = ViewBindings.findChildViewById(rootView, R.id.casinoTabImg);
      if (casinoTabImg == null) {
        id = R.id.casinoTabImg;
        break missingId;
      }
      View decor = ViewBindings.findChildViewById(rootView, R.id.decor);
      if (decor == null) {
        id = R.id.decor;
        break missingId;
      }
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }
      // All four children have been found by this point; the root cast then throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewCasinoTabBinding((ConstraintLayout) rootView, casinoClickableCnt, casinoTabImg,
          decor, textView);
    }
    // A layout without decor passes the first two lookups and arrives here with id set to
    // R.id.decor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
