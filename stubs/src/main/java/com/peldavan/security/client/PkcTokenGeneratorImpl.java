package com.peldavan.security.client;

/**
 * Stand-in for the maker's token generator: one shared instance whose configure() does nothing, as
 * no sign-in service is reached.
 */
public class PkcTokenGeneratorImpl {
	private static final PkcTokenGeneratorImpl INSTANCE = new PkcTokenGeneratorImpl();

	public static PkcTokenGeneratorImpl getInstance() {
		return INSTANCE;
	}

	public void configure() {
	}
}
