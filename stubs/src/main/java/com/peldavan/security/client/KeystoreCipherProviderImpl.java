package com.peldavan.security.client;

/**
 * Stand-in for the maker's keystore cipher provider: one shared instance that holds nothing.
 */
public class KeystoreCipherProviderImpl {
	private static final KeystoreCipherProviderImpl INSTANCE = new KeystoreCipherProviderImpl();

	public static KeystoreCipherProviderImpl getInstance() {
		return INSTANCE;
	}
}
