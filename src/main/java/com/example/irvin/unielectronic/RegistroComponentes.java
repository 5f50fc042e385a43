/*
 * Registers a component. The click reads seven form fields and sends them as a RegistroReqCom. The
 * listener built by ActualizarC.responseListener handles the reply, so this screen ends the same
 * way as the update screen.
 */
package com.example.irvin.unielectronic;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.android.volley.toolbox.Volley;

public class RegistroComponentes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro_componentes);

        final EditText etCompo = (EditText) findViewById(R.id.etComp);
        final EditText etDescri = (EditText) findViewById(R.id.etDesc);
        final EditText etCanti = (EditText) findViewById(R.id.etCant);
        final EditText etPrec = (EditText) findViewById(R.id.etPre);
        final EditText etEmp = (EditText) findViewById(R.id.etEmp);
        final EditText etCat = (EditText) findViewById(R.id.etCat);
        final EditText etImg = (EditText) findViewById(R.id.etImg);

        findViewById(R.id.bRegistrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The quantity is parsed as an int and the price as a double before the
                    // request is built. An empty or malformed value, such as "1,5" for the price,
                    // throws and nothing is queued.
                    Volley.newRequestQueue(RegistroComponentes.this).add(new RegistroReqCom(etCompo.getText().toString(),
                            etDescri.getText().toString(), Integer.parseInt(etCanti.getText().toString()),
                            Double.parseDouble(etPrec.getText().toString()), etEmp.getText().toString(), etCat.getText().toString(),
                            etImg.getText().toString(), ActualizarC.responseListener(RegistroComponentes.this)));
                } catch (NumberFormatException e) {
                    // Bad numbers are routed through the same listener as a refused reply, so the
                    // user sees one failure outcome whatever the cause.
                    ActualizarC.responseListener(RegistroComponentes.this).onResponse("{\"success\":false}");
                }
            }
        });
    }
}
