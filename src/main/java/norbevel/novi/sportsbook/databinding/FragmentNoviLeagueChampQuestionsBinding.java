/*
 * Binds the league champion questions layout: a matches list plus an included info-and-prizes
 * section that is exposed as its own nested binding. inflate creates the layout and passes its
 * root to bind. bind finds the included view, binds it through its own class, then finds the list,
 * and throws on the first id it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentNoviLeagueChampQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NovileagueInfoPrizesViewBinding initLayout;

  @NonNull
  public final RecyclerView novileagueMatchesRecycler;

  private FragmentNoviLeagueChampQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NovileagueInfoPrizesViewBinding initLayout,
      @NonNull RecyclerView novileagueMatchesRecycler) {
    this.rootView = rootView;
    this.initLayout = initLayout;
    this.novileagueMatchesRecycler = novileagueMatchesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueChampQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueChampQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root is added to the parent afterwards if
    // requested, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_novi_league_champ_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueChampQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included section is looked up first, so if both ids are absent, the error names
      // initLayout.
      id = R.id.initLayout;
      View initLayout = ViewBindings.findChildViewById(rootView, id);
      if (initLayout == null) {
        break missingId;
      }
      // The included view is found as a plain View and handed to its own binding class, so its
      // inner views are resolved by that class and not by this method.
      NovileagueInfoPrizesViewBinding binding_initLayout = NovileagueInfoPrizesViewBinding.bind(initLayout);

      id = R.id.novileagueMatchesRecycler;
      RecyclerView novileagueMatchesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (novileagueMatchesRecycler == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNoviLeagueChampQuestionsBinding((ConstraintLayout) rootView,
          binding_initLayout, novileagueMatchesRecycler);
    }
    // Converts the failing integer id back into a readable resource name, so the exception names
    // the exact view absent from this layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
