/*
 * One static method builds a TLS context around the platform's default trust manager. It returns
 * the socket factory and that manager together in SSLParams, so a client can be given a factory
 * along with the manager it was built from.
 */
package com.jaldavex.dpawn;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup for the OkHttp client: a socket factory that trusts what the platform trusts.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            SSLParams params = new SSLParams();
            params.trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = sslContext.getSocketFactory();
            return params;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
