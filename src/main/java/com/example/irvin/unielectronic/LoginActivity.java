/*
 * Logs a user in. The click sends the typed username and password through a LoginRequest. The JSON
 * object in the reply then either opens UserAreaActivity, carrying the reply's name, username and
 * age as extras, or shows a "Login Failed" dialog.
 */
package com.example.irvin.unielectronic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        final EditText etUsername = (EditText) findViewById(R.id.etUsername);
        final EditText etPassword = (EditText) findViewById(R.id.etPassword);

        findViewById(R.id.bLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Response.Listener<String> responseListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // If "success" is missing or is not a boolean, this throws and the
                            // catch below shows the failure dialog.
                            if (jsonResponse.getBoolean("success")) {
                                // The whole Intent chain runs before startActivity, so a missing
                                // name or username, or an age that is not an int, throws first. No
                                // screen opens and the dialog is shown instead.
                                LoginActivity.this.startActivity(new Intent(LoginActivity.this, UserAreaActivity.class)
                                        .putExtra("name", jsonResponse.getString("name"))
                                        .putExtra("username", jsonResponse.getString("username"))
                                        .putExtra("age", jsonResponse.getInt("age")));
                            } else {
                                // The Retry button has no listener, so it only dismisses the
                                // dialog and the user edits the fields in place.
                                new AlertDialog.Builder(LoginActivity.this).setMessage("Login Failed")
                                        .setNegativeButton("Retry", null).create().show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply gets the same handling as a refused login. This
                            // literal parses and has success false, so the retry cannot recurse
                            // again.
                            onResponse("{\"success\":false}");
                        }
                    }
                };
                Volley.newRequestQueue(LoginActivity.this).add(new LoginRequest(etUsername.getText().toString(),
                        etPassword.getText().toString(), responseListener));
            }
        });
    }
}
