/*
 * Stand-in for the sign-in service's model cache (the service itself is not rebuilt). Asking it
 * for the authentication model hands the application context to CertAuthenticationModel, which
 * needs it to build the app's start intent.
 */
package com.tallavik.android.auth.model;

import android.content.Context;

import com.tallavik.android.auth.certificate.CertAuthenticationModel;

public class ModelCache {
    private static ModelCache instance;

    private final Context context;

    private ModelCache(Context context) {
        this.context = context;
    }

    public static synchronized ModelCache getInstance(Context context) {
        if (instance == null) {
            instance = new ModelCache(context.getApplicationContext());
        }
        return instance;
    }

    public CertAuthenticationModel getAuthenticationModel() {
        CertAuthenticationModel model = CertAuthenticationModel.getInstance();
        model.setContext(context);
        return model;
    }
}
