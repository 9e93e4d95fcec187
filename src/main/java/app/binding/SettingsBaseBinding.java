package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to two image views and two text views, which a subclass looks up and
 * passes in once at construction.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {

  // views
  public final android.widget.ImageView ivSettingsHead;
  public final android.widget.ImageView ivSettingsSwitch;
  public final android.widget.TextView tvSettingsBack;
  public final android.widget.TextView tvSettingsDeviceName;

  /**
   * Image views come before text views, and each pair is in name order. SettingsBinding passes
   * slots 2, 4, 1 and 3 in that order.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView ivSettingsHead
    , android.widget.ImageView ivSettingsSwitch
    , android.widget.TextView tvSettingsBack
    , android.widget.TextView tvSettingsDeviceName
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSettingsHead = ivSettingsHead;
    this.ivSettingsSwitch = ivSettingsSwitch;
    this.tvSettingsBack = tvSettingsBack;
    this.tvSettingsDeviceName = tvSettingsDeviceName;
  }

}
