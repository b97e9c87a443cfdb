/*
 * Gates entry to MainActivity: a saved logged-in flag skips straight through, and otherwise the
 * user types a name and is sent on, with the name kept in preferences. onCreate also has a debug
 * path: when the activity is launched with a "crash" text extra, it only shows that text in a
 * dialog. View fields are filled by ButterKnife.bind, so that call must run before any field is
 * touched. privacySetup then turns the legal notice into clickable links.
 */
package com.zentalix.posprinter;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentalix.posprinter.utils.Constant;
import com.zentalix.posprinter.utils.Pref;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";

    @BindView(R.id.btnLogin)
    Button btnLogin;

    @BindView(R.id.edtUserName)
    EditText edtUsername;

    @BindView(R.id.edtPassword)
    EditText edtPassword;

    @BindView(R.id.tv_privacy)
    TextView tvPricacy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before every use of the bound fields below; until it runs they are null.
        ButterKnife.bind(this);
        String s = getIntent().getStringExtra("crash");
        // Returning here leaves the login button and keyboard action unwired, so the screen only
        // shows the crash text.
        if (s != null) {
            alertCrash(s);
            return;
        }
        // A remembered login finishes this activity, so Back from MainActivity does not return to
        // the form.
        if (isLogin()) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep();
            }
        });
        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's Done action submits; returning false for other actions lets
                // the system handle them as usual.
                if(i == EditorInfo.IME_ACTION_DONE){
                                         nextStep();
                    return true;
                }
                return false;
            }
        });

        // The empty-string defaults put the cursor at position 0 when nothing was saved; otherwise
        // setSelection places it at the end of the restored text.
        String username = Pref.getString(this, Constant.PREF_USER_NAME, "");
        String password = Pref.getString(this, Constant.PREF_USER_PASSW, "");
        edtUsername.setText(username);
        edtUsername.setSelection(username.length());
        edtPassword.setText(password);
        edtPassword.setSelection(password.length());


        privacySetup();

    }


    /**
     * Back can dismiss this dialog, but a touch outside it cannot.
     */
    private void alertCrash(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("DEBUG");
        builder.setMessage(s);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

                dialog.show();
    }

    /**
     * Only the user name is required; an empty one shows a long toast and stops. The name is saved
     * before MainActivity starts, and this activity stays on the back stack.
     */
    private void nextStep() {
        String username = edtUsername.getText().toString();
        if(username.isEmpty()){
            Toast.makeText(this, "Vui lòng nhập đầy đủ thông tin để tiếp tục", Toast.LENGTH_LONG).show();
            return;
        }
        Pref.setString(this, Constant.PREF_USER_NAME, username);
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);

    }



    protected void privacySetup(){
        Spanned text;
        // From API 24 the flagged fromHtml overload is used, and older releases fall back to the
        // single-argument form; both parse the same markup containing two links.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml( "Thông qua việc đăng nhập, bạn đồng ý với "
                + " <font color=\"#2980b9\"><a href=\"https://portal.example/giai-phap/dieu-khoan-su-dung.html\">Điều khoản sử dụng</a></font> "
                + " và "
                + " <font color=\"#2980b9\"><a href=\"https://portal.example/giai-phap/dieu-khoan-bao-mat.html\">Chính sách quyền riêng tư</a></font> "
                + " của chúng tôi", Html.FROM_HTML_MODE_LEGACY);
        } else {
            text = Html.fromHtml( "Thông qua việc đăng nhập, bạn đồng ý với "
                    + " <font color=\"#2980b9\"><a href=\"https://portal.example/giai-phap/dieu-khoan-su-dung.html\">Điều khoản sử dụng</a></font> "
                    + " và "
                    + " <font color=\"#2980b9\"><a href=\"https://portal.example/giai-phap/dieu-khoan-bao-mat.html\">Chính sách quyền riêng tư</a></font> "
                    + " của chúng tôi" );
        }
        tvPricacy.setText(text);
        // Without a LinkMovementMethod the anchor spans are drawn but do not react to taps.
        tvPricacy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads the same logged flag that SettingsActivity clears on logout and that MessagingService
     * checks before acting on a push.
     */
    private boolean isLogin(){
        return Pref.getBoolean(this, Constant.PREF_LOGGED, false);
    }
}
