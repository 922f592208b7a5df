package com.peldavan.ground.security.common.util;

/**
 * Stand-in for the maker's cipher client: it decrypts nothing and gives the user name and password
 * it is configured with.
 */
public class FxgCipherInitializer {
	private String appName;
	private String keyName;
	private String username;
	private String password;

	public void init() {
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
