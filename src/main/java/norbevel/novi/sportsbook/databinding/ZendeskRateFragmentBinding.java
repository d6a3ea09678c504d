/*
 * Binds a rating screen: a title and subtitle, three RateBarView rows for friendliness, knowledge
 * and responsiveness, and an action button with its label. inflate builds
 * R.layout.zendesk_rate_fragment and forwards the root to bind. bind fetches all seven children in
 * a fixed order and constructs the binding only when every one exists, so code holding an instance
 * can use any field without null checks.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RateBarView;

public final class ZendeskRateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBtn;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final RateBarView friendliness;

  @NonNull
  public final TextView headSubtitle;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RateBarView knowledge;

  @NonNull
  public final RateBarView responsiveness;

  private ZendeskRateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBtn, @NonNull TextView actionLabel,
      @NonNull RateBarView friendliness, @NonNull TextView headSubtitle,
      @NonNull TextView headTitle, @NonNull RateBarView knowledge,
      @NonNull RateBarView responsiveness) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionLabel = actionLabel;
    this.friendliness = friendliness;
    this.headSubtitle = headSubtitle;
    this.headTitle = headTitle;
    this.knowledge = knowledge;
    this.responsiveness = responsiveness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root ConstraintLayout gets no LayoutParams from a container at this
   * point.
   */
  @NonNull
  public static ZendeskRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZendeskRateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets bind receive the
    // inflated root itself. Attaching here would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.zendesk_rate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZendeskRateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves the id of the first absent
    // child. For example, with actionBtn present but friendliness and headTitle absent, the error
    // names friendliness.
    missingId: {
      id = R.id.actionBtn;
      FrameLayout actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.actionLabel;
      TextView actionLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel == null) {
        break missingId;
      }

      id = R.id.friendliness;
      // A view with this id that belongs to another class fails with a ClassCastException, not
      // with the missing-view error.
      RateBarView friendliness = ViewBindings.findChildViewById(rootView, id);
      if (friendliness == null) {
        break missingId;
      }

      id = R.id.headSubtitle;
      TextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headSubtitle == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.knowledge;
      RateBarView knowledge = ViewBindings.findChildViewById(rootView, id);
      if (knowledge == null) {
        break missingId;
      }

      id = R.id.responsiveness;
      RateBarView responsiveness = ViewBindings.findChildViewById(rootView, id);
      if (responsiveness == null) {
        break missingId;
      }

      // The root cast runs last, after all seven lookups have succeeded.
      return new ZendeskRateFragmentBinding((ConstraintLayout) rootView, actionBtn, actionLabel,
          friendliness, headSubtitle, headTitle, knowledge, responsiveness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
