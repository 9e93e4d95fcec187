/*
 * Holds a password-management screen's layout and back view. The constructor calls the
 * ViewDataBinding constructor first and then fills these two final fields from its arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class PassManageBaseBinding extends ViewDataBinding {

    // views
    public final StkLinearLayout upDateLayout;
    public final TextView backView;

    public PassManageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkLinearLayout upDateLayout
        , android.widget.TextView backView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upDateLayout = upDateLayout;
        this.backView = backView;
    }
}
