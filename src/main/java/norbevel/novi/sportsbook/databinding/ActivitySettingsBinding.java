/*
 * Gives typed access to the views of the activity_settings layout, whose root is a
 * CoordinatorLayout. inflate creates the layout and passes the root to bind; bind can also take a
 * root inflated elsewhere. bind looks up eleven required children by ID in order, turns the
 * toolbar into a nested ViewCommonToolbarBinding, and keeps the rest as the app's own settings row
 * views plus a CardView; it constructs the instance only when all are found and otherwise throws
 * naming the first missing ID.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.SettingsInfoItemView;
import norbevel.novi.sportsbook.ui.views.SettingsItemSwitchView;
import norbevel.novi.sportsbook.ui.views.SettingsItemView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * One of two SettingsItemSwitchView rows, alongside sbNotificationSwitch; both share a type, so
   * swapping them in the constructor call would still compile.
   */
  @NonNull
  public final SettingsItemSwitchView casinoNotificationSwitch;

  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  @NonNull
  public final SettingsItemSwitchView sbNotificationSwitch;

  @NonNull
  public final SettingsItemView settingsFcmToken;

  @NonNull
  public final SettingsItemView settingsItemAbout;

  @NonNull
  public final SettingsItemView settingsItemDownload;

  @NonNull
  public final SettingsItemView settingsItemLanguage;

  @NonNull
  public final SettingsItemView settingsItemLogger;

  @NonNull
  public final SettingsItemView settingsItemOdds;

  /**
   * The only row typed as SettingsInfoItemView; the other six settings rows are SettingsItemView.
   */
  @NonNull
  public final SettingsInfoItemView settingsItemServeIp;

  /**
   * A CardView found under the ID settingsLoadingCnt; bind does not change its visibility, so any
   * showing or hiding is left to callers.
   */
  @NonNull
  public final CardView settingsLoadingCnt;

  /**
   * Parameter order must match the arguments bind passes, since six of them share the type
   * SettingsItemView and a mix-up is not caught by the compiler.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SettingsItemSwitchView casinoNotificationSwitch,
      @NonNull ViewCommonToolbarBinding commonToolbar,
      @NonNull SettingsItemSwitchView sbNotificationSwitch,
      @NonNull SettingsItemView settingsFcmToken, @NonNull SettingsItemView settingsItemAbout,
      @NonNull SettingsItemView settingsItemDownload,
      @NonNull SettingsItemView settingsItemLanguage,
      @NonNull SettingsItemView settingsItemLogger, @NonNull SettingsItemView settingsItemOdds,
      @NonNull SettingsInfoItemView settingsItemServeIp, @NonNull CardView settingsLoadingCnt) {
    this.rootView = rootView;
    this.casinoNotificationSwitch = casinoNotificationSwitch;
    this.commonToolbar = commonToolbar;
    this.sbNotificationSwitch = sbNotificationSwitch;
    this.settingsFcmToken = settingsFcmToken;
    this.settingsItemAbout = settingsItemAbout;
    this.settingsItemDownload = settingsItemDownload;
    this.settingsItemLanguage = settingsItemLanguage;
    this.settingsItemLogger = settingsItemLogger;
    this.settingsItemOdds = settingsItemOdds;
    this.settingsItemServeIp = settingsItemServeIp;
    this.settingsLoadingCnt = settingsLoadingCnt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; an attachToParent of true needs a non-null parent because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so after a break id names the view that was
    // absent; if both settingsFcmToken and settingsItemOdds are missing, the message names
    // settingsFcmToken because it is checked first.
    missingId: {
      id = R.id.casinoNotificationSwitch;
      SettingsItemSwitchView casinoNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (casinoNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      id = R.id.sbNotificationSwitch;
      SettingsItemSwitchView sbNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sbNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.settingsFcmToken;
      SettingsItemView settingsFcmToken = ViewBindings.findChildViewById(rootView, id);
      if (settingsFcmToken == null) {
        break missingId;
      }

      // From here the resource IDs are snake_case, like settings_item_about, while the fields are
      // camelCase, like settingsItemAbout; an error message shows the resource form.
      id = R.id.settings_item_about;
      SettingsItemView settingsItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemAbout == null) {
        break missingId;
      }

      id = R.id.settings_item_download;
      SettingsItemView settingsItemDownload = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDownload == null) {
        break missingId;
      }

      id = R.id.settings_item_language;
      SettingsItemView settingsItemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemLanguage == null) {
        break missingId;
      }

      id = R.id.settings_item_logger;
      SettingsItemView settingsItemLogger = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemLogger == null) {
        break missingId;
      }

      id = R.id.settings_item_odds;
      SettingsItemView settingsItemOdds = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemOdds == null) {
        break missingId;
      }

      id = R.id.settings_item_serve_ip;
      SettingsInfoItemView settingsItemServeIp = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemServeIp == null) {
        break missingId;
      }

      // The ID returns to camelCase here, so settingsLoadingCnt is the same in the layout, the
      // field and any error message.
      id = R.id.settingsLoadingCnt;
      CardView settingsLoadingCnt = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoadingCnt == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout throws ClassCastException if the layout's root is
      // another type.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, casinoNotificationSwitch,
          binding_commonToolbar, sbNotificationSwitch, settingsFcmToken, settingsItemAbout,
          settingsItemDownload, settingsItemLanguage, settingsItemLogger, settingsItemOdds,
          settingsItemServeIp, settingsLoadingCnt);
    }
    // getResourceName gives the full name of the ID, in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
