/*
 * Fills LoginActivity's four widget fields from the layout by id and nulls them on unbind. A
 * missing or wrongly typed view makes the constructor throw an error that names the field.
 */
package com.zentalix.posprinter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view roots the search over the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
        target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUsername'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
        target.tvPricacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPricacy'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.edtUsername = null;
        target.edtPassword = null;
        target.tvPricacy = null;
    }
}
