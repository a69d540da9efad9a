/*
 * Checks server certificate chains by first testing each certificate's validity window against the
 * current time shifted by an optional offset in seconds, then delegating to the platform's default
 * X509 trust manager picked at construction. If the delegate rejects the chain, its cause chain is
 * walked and the rejection is ignored when any cause is an expiry or not-yet-valid error;
 * otherwise the original exception is rethrown.
 */
package com.alibaba.sdk.android.feedback.xblink.trust;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.xblink.util.TraceLogger;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 包装系统默认的 X509TrustManager：默认校验因证书过期或尚未生效而失败时，仍信任该证书链
 */
public class ExpiryTolerantTrustManager implements X509TrustManager {
    X509TrustManager defaultTrustManager;

    /**
     * Initialising the default factory with a null KeyStore loads the system trust store; the
     * first X509TrustManager found becomes the delegate, and the field stays null if there is
     * none.
     */
    public ExpiryTolerantTrustManager() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        TrustManager[] trustManagers = tmf.getTrustManagers();
        for (int i = 0; i < trustManagers.length; i++) {
            if (trustManagers[i] instanceof X509TrustManager) {
                defaultTrustManager = (X509TrustManager) trustManagers[i];
                break;
            }
        }
    }

    /**
     * Client chains are accepted with no checks.
     */
    @Override
    public void checkClientTrusted(X509Certificate[] xcs, String string) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] xcs, String string) throws CertificateException {
        Calendar calendar = Calendar.getInstance();
        String offset = "";
        long tOffset = 0;
        // A non-numeric offset is logged and leaves the shift at zero; an offset of "3600" would
        // move the check time one hour ahead.
        if (!TextUtils.isEmpty(offset)) {
            try {
                tOffset = Long.parseLong(offset);
            } catch (NumberFormatException e) {
                TraceLogger.error("ANetX509TrustManager", "[getTimeOffset] parse t_offset failed");
            }
        }
        // 设置偏移时间（秒）
        calendar.add(Calendar.SECOND, (int) tOffset);
        Date date = calendar.getTime();
        // Any certificate outside its validity window at the shifted date throws here, before the
        // delegate runs.
        for (int i = 0; i < xcs.length; i++) {
            xcs[i].checkValidity(date);
        }

        try {
            defaultTrustManager.checkServerTrusted(xcs, string);
        } catch (CertificateException ce) {
            TraceLogger.error("ANetX509TrustManager", "CertificateException", ce);
            // The walk starts at the first cause, not the caught exception. A link with no cause
            // rethrows the original exception. An expiry or not-yet-valid cause breaks out, so the
            // method returns normally and the chain is trusted.
            Throwable ex = ce;
            do {
                if (ex.getCause() != null) {
                    ex = ex.getCause();
                } else {
                    throw ce;
                }

                if (ex instanceof CertificateExpiredException) {
                    break;
                } else if (ex instanceof CertificateNotYetValidException) {
                    break;
                }
            } while (true);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return defaultTrustManager.getAcceptedIssuers();
    }
}
