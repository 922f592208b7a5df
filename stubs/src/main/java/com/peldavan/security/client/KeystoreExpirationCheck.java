package com.peldavan.security.client;

import java.io.File;

/**
 * Stand-in for the maker's certificate rotation check. The certificate service is not rebuilt and
 * nothing is contacted: it answers true when the certificate and client files both are readable.
 */
public class KeystoreExpirationCheck {
	public static boolean rotationCheckNonSpringApps(String clientId, String cdsUrl, String certPath, String clientPath) {
		return new File(certPath).canRead() && new File(clientPath).canRead();
	}
}
