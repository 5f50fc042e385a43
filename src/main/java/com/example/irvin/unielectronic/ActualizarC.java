/*
 * Lets the user change a component's description, quantity and price, and sends them to the server
 * in a Volley POST through ActualizarRequest. The server's JSON reply carries a boolean "success".
 * On success the Catalogo screen opens, and on failure a "Registro Fallido" dialog appears. Bad
 * numeric input goes through the same listener, so every failure looks the same to the user.
 */
package com.example.irvin.unielectronic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class ActualizarC extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actualizar_c);

        final EditText etCompo = (EditText) findViewById(R.id.etComp);
        final EditText etDescri = (EditText) findViewById(R.id.etDesc);
        final EditText etCanti = (EditText) findViewById(R.id.etCant);
        final EditText etPrec = (EditText) findViewById(R.id.etPre);

        Button bModificar = (Button) findViewById(R.id.bModificar);

        bModificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String componente = etCompo.getText().toString();
                final String descripcion = etDescri.getText().toString();
                try {
                    // parseInt throws NumberFormatException on empty or non-integer text such as
                    // "" or "3.5". parseDouble accepts "3.5" but still throws on empty text.
                    final int cantidad = Integer.parseInt(etCanti.getText().toString());
                    final double precio = Double.parseDouble(etPrec.getText().toString());

                    Response.Listener<String> responseListener = responseListener(ActualizarC.this);
                    ActualizarRequest actualizarRequest = new ActualizarRequest(componente, descripcion, cantidad, precio, responseListener);
                    // A new RequestQueue is built on every click, and the request is sent as soon
                    // as it is added.
                    RequestQueue queue = Volley.newRequestQueue(ActualizarC.this);
                    queue.add(actualizarRequest);
                } catch (NumberFormatException e) {
                    // A literal failure JSON is fed to the same listener, so a bad number shows
                    // the same dialog as a failed server update.
                    responseListener(ActualizarC.this).onResponse("{\"success\":false}");
                }
            }
        });
    }

    /**
     * Builds the callback that parses the reply as JSON and branches on its "success" field,
     * opening Catalogo or showing a retry dialog tied to the given activity.
     */
    static Response.Listener<String> responseListener(final AppCompatActivity activity) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // getBoolean throws JSONException when the key is missing or is not a boolean,
                    // and the catch below handles that.
                    boolean success = jsonResponse.getBoolean("success");
                    if (success) {
                        Intent catalogo = new Intent(activity, Catalogo.class);

                        activity.startActivity(catalogo);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Registro Fallido")
                                .setNegativeButton("Retry", null)
                                .create()
                                .show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Calls itself once with a literal failure JSON that always parses, so the
                    // recursion stops there and a malformed reply shows the failure dialog.
                    onResponse("{\"success\":false}");
                }
            }
        };
    }
}
