/*
 * Binds holder_horse_comments_verdict, a ConstraintLayout with a SwitchCompat, a TextView and a
 * Button whose ids are commentsSwitch, commentsText and verdictButton. inflate builds the tree and
 * passes it to bind. bind looks up the three views in that order and constructs the binding only
 * when all are present; otherwise it throws, naming the first id it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHorseCommentsVerdictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must use the AppCompat SwitchCompat class under commentsSwitch; a framework Switch
   * is not a SwitchCompat, and the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat commentsSwitch;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final Button verdictButton;

  private HolderHorseCommentsVerdictBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat commentsSwitch, @NonNull TextView commentsText,
      @NonNull Button verdictButton) {
    this.rootView = rootView;
    this.commentsSwitch = commentsSwitch;
    this.commentsText = commentsText;
    this.verdictButton = verdictButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseCommentsVerdictBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the XML root's layout params are ignored and the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseCommentsVerdictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_horse_comments_verdict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseCommentsVerdictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentsSwitch;
      SwitchCompat commentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (commentsSwitch == null) {
        break missingId;
      }

      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.verdictButton;
      // verdictButton is looked up last, so its absence is reported only after commentsSwitch and
      // commentsText have both been found.
      Button verdictButton = ViewBindings.findChildViewById(rootView, id);
      if (verdictButton == null) {
        break missingId;
      }

      // The root cast requires holder_horse_comments_verdict to have a ConstraintLayout at its
      // top; any other root throws ClassCastException.
      return new HolderHorseCommentsVerdictBinding((ConstraintLayout) rootView, commentsSwitch,
          commentsText, verdictButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
