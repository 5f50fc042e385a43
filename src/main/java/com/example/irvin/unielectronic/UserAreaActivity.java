/*
 * Shows a welcome screen that also works as a menu. The username sent in the launching intent is
 * added to a greeting. Three buttons open the component registration, catalog and component update
 * screens. Each button starts its target with a new intent that carries no extras, so the user
 * data goes no further.
 */
package com.example.irvin.unielectronic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class UserAreaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_area);

        final TextView tvMensajeBienvenido = (TextView) findViewById(R.id.tvMensajeBienvenido);

        Button RCbutton = (Button) findViewById(R.id.RCbutton);
        Button Cbutton = (Button) findViewById(R.id.Cbutton);
        Button Abutton = (Button) findViewById(R.id.bActualizar);

        Intent intent = getIntent();
        String name= intent.getStringExtra("name");
        // getStringExtra returns null when no username extra was set. String concatenation then
        // prints it as "null" at the end of the greeting.
        String username = intent.getStringExtra("username");
        // The second argument, -1, is returned when the intent has no "age" extra.
        int age = intent.getIntExtra("age", -1);

        String message = " UNi-ELECTRONiC te da la bienvenida:  \n";
        // The greeting ends with a newline, so the username appears on its own line below it.
        tvMensajeBienvenido.setText(message + username);

       //Boton para ir al aregistro
        RCbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent registro = new Intent(UserAreaActivity.this, RegistroComponentes.class);
                UserAreaActivity.this.startActivity(registro);
            }
        });

        //Boton para ir al catalogo
        Cbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent catalogo = new Intent(UserAreaActivity.this, Catalogo.class);
                UserAreaActivity.this.startActivity(catalogo);
            }
        });

        //Boton para ir a actualizar componentes
        Abutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent actualizar = new Intent(UserAreaActivity.this, ActualizarC.class);
                UserAreaActivity.this.startActivity(actualizar);
            }
        });

    }
}
