/*
 * Builds a Volley POST to the login script with "username" and "password" form fields. Volley
 * reads them through getParams to encode the request body and passes the server's string reply to
 * the supplied listener.
 */
package com.example.irvin.unielectronic;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest {
    private static final String LOGIN_REQUEST_URL = "https://backend.example/app/Login.php";
    private Map<String, String> params;

    //De esta manera pasamos los parámetros al php
    public LoginRequest(String username, String password, Response.Listener<String> listener){
        super(Method.POST, LOGIN_REQUEST_URL, listener, null);
        params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
