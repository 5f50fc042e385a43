/*
 * Builds a Volley POST to the catalog script with a single "categoria" form field. Volley encodes
 * the map returned by getParams as the request body and passes the string reply to the supplied
 * listener.
 */
package com.example.irvin.unielectronic;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CatalogoRequest extends StringRequest {

    private static final String CATALOGO_REQUEST_URL = "https://backend.example/app/Comp.php";
    private Map<String, String> params;

    //De esta manera pasamos los parámetros al php
    public CatalogoRequest(String categoria, Response.Listener<String> listener) {
        super(Method.POST, CATALOGO_REQUEST_URL, listener, null);
        params = new HashMap<>();
        params.put("categoria", categoria);
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
