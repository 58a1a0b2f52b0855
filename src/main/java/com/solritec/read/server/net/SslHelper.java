/*
 * Builds a TLS socket factory for mutual authentication from two bundled asset streams: one is
 * loaded as a trust store of the platform default keystore type, the other as a PKCS12 client key
 * store, and both are opened with PASSWORD. The client key store feeds a KeyManagerFactory and the
 * trust store feeds a TrustManagerFactory, and both sets of managers initialise a single
 * SSLContext. The two streams are held in static fields and closed in a finally block whether
 * setup succeeds or fails.
 */
package com.solritec.read.server.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {

    private static final String BKS_TYPE = "bks";
    private static final String PKCS12_TYPE = "PKCS12";
    private static final String FAS_KEYSTORE_NAME = "fas";
    private static final String PASSWORD_SUFFIX = "24";


    /**
     * Opened in createSslSocketFactory and closed in its finally block, which also runs after an
     * exception part way through loading.
     */
    private static InputStream trustStoreStream;
    private static InputStream clientCertStream;

    public static String PASSWORD = "YOUR_KEYSTORE_PASSWORD";

    /**
     * Returns null instead of throwing when any step fails, such as a missing asset, a wrong
     * password or an unsupported keystore type; the exception is only printed, so callers must
     * check for null.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        try {
            trustStoreStream = context.getResources().getAssets().open("fastjson");
            clientCertStream = context.getResources().getAssets().open("M2401");
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(trustStoreStream, PASSWORD.toCharArray());
            KeyStore p12 = KeyStore.getInstance(PKCS12_TYPE);
            p12.load(clientCertStream, PASSWORD.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            // The same password that opened the PKCS12 container also unlocks its private key
            // entries.
            keyManagerFactory.init(p12, PASSWORD.toCharArray());
            // Server certificates are checked against the bundled trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);
            // Passing the key managers lets the context present the client certificate when the
            // server requests one.
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // closeQuietly accepts null, which is the case when loading failed before a stream was
            // opened.
            closeQuietly(trustStoreStream);
            closeQuietly(clientCertStream);
        }
        return null;
    }

    /**
     * Null-safe close that swallows IOException, so a failure closing one stream cannot stop the
     * other from being closed or replace the method's result.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static AcceptAllHostnameVerifier createHostnameVerifier() {
        AcceptAllHostnameVerifier mHostnameVerifier = new AcceptAllHostnameVerifier();
        return mHostnameVerifier;
    }

    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class AcceptAllHostnameVerifier implements HostnameVerifier {

        public SSLSession lastSession;

        @Override
        public boolean verify(String hostname, SSLSession session) {
            lastSession = session;
            return true;
        }
    }
}
