/*
 * Builds a Volley POST to the component update script with the component name, description,
 * quantity and price as form fields. Volley calls getParams to encode the body and passes the
 * server's string reply to the listener.
 */
package com.example.irvin.unielectronic;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ActualizarRequest extends StringRequest {
    private static final String ACTUALIZAR_COMPONENTES_URL = "https://backend.example/app/ActualizarComponentes.php";
    private Map<String, String> params;

    public ActualizarRequest( String componente,String descripcion, int cantidad, double precio, Response.Listener<String> listener){
        super(Method.POST, ACTUALIZAR_COMPONENTES_URL, listener, null);
        params = new HashMap<>();
        params.put("componente",componente);
        params.put("descripcion", descripcion);
        // Numbers become text through string concatenation, so 5 becomes "5" and 12.5 becomes
        // "12.5".
        params.put("cantidad", cantidad+"");
        params.put("precio", precio+"");
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }

}
