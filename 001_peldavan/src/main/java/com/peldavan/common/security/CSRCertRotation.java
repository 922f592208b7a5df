/*
 * Command-line tool that runs one keystore certificate rotation check and then exits. The static
 * block configures the cipher provider and the token generator when the class loads, so both are
 * ready before main runs.
 */
package com.peldavan.common.security;

import com.peldavan.security.client.ClientCipherProviderFactory;
import com.peldavan.security.client.KeystoreCipherProviderImpl;
import com.peldavan.security.client.KeystoreExpirationCheck;
import com.peldavan.security.client.PkcTokenGeneratorImpl;

import java.util.Date;

public class CSRCertRotation {
	static {
		ClientCipherProviderFactory.configure(KeystoreCipherProviderImpl.getInstance());
		PkcTokenGeneratorImpl generatorImpl = PkcTokenGeneratorImpl.getInstance();
		generatorImpl.configure();
	}

	public static void main(String[] args) {
		System.setProperty("framework.managed", "true");
		
		// Arguments beyond the fourth are ignored; fewer than four prints the usage text and exits
		// with status 1.
		if (args.length < 4) {
			System.out.println("Usage: java com.peldavan.common.security.CSRCertRotation {clientId} {cdsUrl} {certPath} {clientPath} \n");
			System.out.println("       {clientId} is the application Id specified in fp.properties");
			System.out.println("       {cdsUrl} is the URL for the level of CDS you want to get the certificate from");
			System.out.println("       {certPath} is the absolute path to the .p12 file on your file system");
			System.out.println("       {clientPath} is the absolute path to your client.properties file");
			System.exit(1);
		} else {
			String clientId = args[0];
			String cdsUrl = args[1];
			String certPath = args[2];
			String clientPath = args[3];
			System.out.println("Calling Cert Rotation at " + new Date());
            boolean result =  KeystoreExpirationCheck.rotationCheckNonSpringApps(clientId, cdsUrl, certPath, clientPath);
			System.out.println("Completed Cert Rotation at " + new Date() +" with success flag of " + result);
			// Exits with 0 whether the result is true or false; the flag appears only in the
			// printed line.
			System.exit(0);
		}

	}
}
