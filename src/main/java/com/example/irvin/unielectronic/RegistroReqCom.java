/*
 * Builds a Volley POST to the component registration script with seven form fields: component,
 * description, quantity, price, company, category and image. Volley reads them through getParams
 * when it encodes the body and passes the reply string to the listener.
 */
package com.example.irvin.unielectronic;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegistroReqCom extends StringRequest{
    private static final String REGISTER_COMPONENTES_URL = "https://backend.example/app/sub/RegistroComponentes.php";
    private Map<String, String> params;


    public RegistroReqCom(String componente, String descripcion, int cantidad, double precio,
                          String empresa, String categoria, String imagen , Response.Listener<String> listener){
        super(Method.POST, REGISTER_COMPONENTES_URL, listener, null);
        params = new HashMap<>();
        params.put("componente",componente);
        params.put("descripcion", descripcion);
        // Quantity and price become strings through concatenation, so 3 becomes "3" and 9.99
        // becomes "9.99".
        params.put("cantidad", cantidad+"");
        params.put("precio", precio+"");
        params.put("empresa", empresa);
        params.put("categoria", categoria);
        params.put("imagen", imagen);
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
