/*
 * Hostname verifier that returns whatever the default HttpsURLConnection verifier returns for the
 * same hostname and session.
 */
package com.altadex.wyxg.lib.mvp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class DelegatingHostnameVerifier implements HostnameVerifier {
    final BaseApplication application;

    DelegatingHostnameVerifier(BaseApplication application) {
        this.application = application;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
