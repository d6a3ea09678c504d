/*
 * Binds the view_menu_user_toolbar layout, whose root is a Material AppBarLayout, to five typed
 * child fields. Instances come from bind, which the inflate overloads call after inflating. bind
 * checks each id in turn and throws NullPointerException naming the first one missing, so a
 * returned binding is complete.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class ViewMenuUserToolbarBinding implements ViewBinding {
  /**
   * The root is an AppBarLayout, so getRoot returns that type and bind casts to it. The layout's
   * top element must therefore remain an AppBarLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final MaterialCardView needHelpContainer;

  @NonNull
  public final ConstraintLayout toolbarMainCnt;

  @NonNull
  public final TextView toolbarNeedHelp;

  @NonNull
  public final ImageView userMenuLogo;

  private ViewMenuUserToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView closeImg,
      @NonNull MaterialCardView needHelpContainer, @NonNull ConstraintLayout toolbarMainCnt,
      @NonNull TextView toolbarNeedHelp, @NonNull ImageView userMenuLogo) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.needHelpContainer = needHelpContainer;
    this.toolbarMainCnt = toolbarMainCnt;
    this.toolbarNeedHelp = toolbarNeedHelp;
    this.userMenuLogo = userMenuLogo;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuUserToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuUserToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the AppBarLayout as the returned view. A null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_menu_user_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuUserToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here with id still naming the missing view; only when
    // all five are found does the return run.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.needHelpContainer;
      MaterialCardView needHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (needHelpContainer == null) {
        break missingId;
      }

      id = R.id.toolbarMainCnt;
      ConstraintLayout toolbarMainCnt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainCnt == null) {
        break missingId;
      }

      id = R.id.toolbarNeedHelp;
      TextView toolbarNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNeedHelp == null) {
        break missingId;
      }

      id = R.id.userMenuLogo;
      ImageView userMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (userMenuLogo == null) {
        break missingId;
      }

      // A root of any class other than AppBarLayout throws ClassCastException at this cast, after
      // all lookups have passed.
      return new ViewMenuUserToolbarBinding((AppBarLayout) rootView, closeImg, needHelpContainer,
          toolbarMainCnt, toolbarNeedHelp, userMenuLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
