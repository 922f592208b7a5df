package com.peldavan.security.client;

/**
 * Stand-in for the maker's cipher provider factory: it keeps the provider it is configured with.
 */
public class ClientCipherProviderFactory {
	private static KeystoreCipherProviderImpl provider;

	public static void configure(KeystoreCipherProviderImpl cipherProvider) {
		provider = cipherProvider;
	}
}
