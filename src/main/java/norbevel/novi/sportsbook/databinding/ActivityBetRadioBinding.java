/*
 * Binds the activity_bet_radio layout: bind finds six views under the root by id, checks each in
 * turn and wraps the two included layouts, the loading view and the stream, in their own binding
 * classes. inflate inflates the layout and passes it to bind. The result exposes the root, the
 * chat text, the schedule's TabLayout, LinearLayout and VelbetecViewPager, and the two nested
 * bindings.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecViewPager;

import com.google.android.material.tabs.TabLayout;

public final class ActivityBetRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewBetRadioLoadingBinding betRadioLoadingLayout;

  @NonNull
  public final TextView radioChatTextView;

  @NonNull
  public final LayoutBetRadioStreamBinding radioStream;

  @NonNull
  public final TabLayout scheduleDaysTabLayout;

  @NonNull
  public final LinearLayout scheduleLinearLayout;

  @NonNull
  public final VelbetecViewPager scheduleViewPager;

  private ActivityBetRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewBetRadioLoadingBinding betRadioLoadingLayout,
      @NonNull TextView radioChatTextView, @NonNull LayoutBetRadioStreamBinding radioStream,
      @NonNull TabLayout scheduleDaysTabLayout, @NonNull LinearLayout scheduleLinearLayout,
      @NonNull VelbetecViewPager scheduleViewPager) {
    this.rootView = rootView;
    this.betRadioLoadingLayout = betRadioLoadingLayout;
    this.radioChatTextView = radioChatTextView;
    this.radioStream = radioStream;
    this.scheduleDaysTabLayout = scheduleDaysTabLayout;
    this.scheduleLinearLayout = scheduleLinearLayout;
    this.scheduleViewPager = scheduleViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bet_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetRadioBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order; the first missing view stops the lookups and its id is reported
    // below.
    missingId: {
      id = R.id.betRadioLoadingLayout;
      View betRadioLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (betRadioLoadingLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and turned into its own binding with
      // ViewBetRadioLoadingBinding.bind, which is what betRadioLoadingLayout keeps.
      ViewBetRadioLoadingBinding binding_betRadioLoadingLayout = ViewBetRadioLoadingBinding.bind(betRadioLoadingLayout);

      id = R.id.radioChatTextView;
      TextView radioChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (radioChatTextView == null) {
        break missingId;
      }

      id = R.id.radioStream;
      View radioStream = ViewBindings.findChildViewById(rootView, id);
      if (radioStream == null) {
        break missingId;
      }
      // Same for the stream include: the field keeps the nested binding, not the raw View.
      LayoutBetRadioStreamBinding binding_radioStream = LayoutBetRadioStreamBinding.bind(radioStream);

      id = R.id.scheduleDaysTabLayout;
      TabLayout scheduleDaysTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDaysTabLayout == null) {
        break missingId;
      }

      id = R.id.scheduleLinearLayout;
      LinearLayout scheduleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinearLayout == null) {
        break missingId;
      }

      id = R.id.scheduleViewPager;
      // The lookup is typed as VelbetecViewPager, so the view with this id must be one.
      VelbetecViewPager scheduleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type fails with a ClassCastException.
      return new ActivityBetRadioBinding((ConstraintLayout) rootView, binding_betRadioLoadingLayout,
          radioChatTextView, binding_radioStream, scheduleDaysTabLayout, scheduleLinearLayout,
          scheduleViewPager);
    }
    // getResourceName turns the missing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
