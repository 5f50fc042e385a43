/*
 * Shows the components of one category. A click on the search button sends the typed category
 * through a CatalogoRequest on a new Volley queue. The listener parses the reply as a JSON array
 * and writes one text line per component into tvComponentes.
 */
package com.example.irvin.unielectronic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Catalogo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogo);

        final EditText etCategoria = (EditText) findViewById(R.id.etCategoria);
        final TextView tvComponentes = (TextView) findViewById(R.id.tvComponentes);

        findViewById(R.id.bBuscar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Response.Listener<String> responseListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // A reply that is not a JSON array throws here; the catch only prints
                            // the stack trace and leaves the previous list on screen.
                            JSONArray componentes = new JSONArray(response);
                            String lista = "";
                            for (int i = 0; i < componentes.length(); i++) {
                                JSONObject c = componentes.getJSONObject(i);
                                // Every object needs all five keys or getString throws and no line
                                // is shown. For example {componente R1, descripcion Resistencia,
                                // empresa ACME, cantidad 5, precio 1.5} gives "R1: Resistencia,
                                // ACME, 5 x $1.5" plus a newline.
                                lista += c.getString("componente") + ": " + c.getString("descripcion") + ", " + c.getString("empresa")
                                        + ", " + c.getString("cantidad") + " x $" + c.getString("precio") + "\n";
                            }
                            // This replaces the earlier results, and an empty array clears the
                            // view.
                            tvComponentes.setText(lista);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                Volley.newRequestQueue(Catalogo.this).add(new CatalogoRequest(etCategoria.getText().toString(), responseListener));
            }
        });
    }
}
