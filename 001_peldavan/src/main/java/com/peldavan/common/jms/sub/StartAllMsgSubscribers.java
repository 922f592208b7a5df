package com.peldavan.common.jms.sub;

import com.peldavan.common.config.CfgCacheService;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;
import com.peldavan.ground.security.common.util.FxgCipherInitializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class is to start message subscription for all messages that have been configured in the config cache
 * 
 */
public class StartAllMsgSubscribers {

	private static Logger	log	= Logger.getLogger(StartAllMsgSubscribers.class);

	private FxgCipherInitializer fxgCipherInitializer = null;

	public FxgCipherInitializer getFxgCipherInitializer() {
		return fxgCipherInitializer;
	}

	public void setFxgCipherInitializer(FxgCipherInitializer fxgCipherInitializer) {
		this.fxgCipherInitializer = fxgCipherInitializer;
	}

	/**
	 * This method pulls all the message lookup names that end with MESSAGE_PROCESSOR from the config cache and
	 * then fire up the subscriptions
	 */
	public void start() {
		// Every config key ending in MESSAGE_PROCESSOR gets one consumer. A key that fails is
		// logged and the later keys still get theirs; the failed keys are then thrown.
		List<String> failedKeys = new ArrayList<String>();
		List<String> list = CfgCacheService.getListThatEndsWithKey("MESSAGE_PROCESSOR");
		Properties subscriberProperties = null;
		if (log.isDebugEnabled()) log.info("Creating Consumers List: " + list);
		for (String aKey : list) {
			try {
				subscriberProperties = CfgCacheService.getJmsPropValueForKey(aKey);
				// Credentials come from the cipher initializer under the key name plus "JMS". They
				// override whatever the config cache supplied.
				if ( fxgCipherInitializer != null ) {
					fxgCipherInitializer.setKeyName(aKey+"JMS");
					fxgCipherInitializer.init();
					subscriberProperties.setProperty("JMS_USERNAME", fxgCipherInitializer.getUsername());
					subscriberProperties.setProperty("JMS_PASSWORD", fxgCipherInitializer.getPassword());
				}
				if (log.isDebugEnabled()) log.debug("Creating Consumers For: " + maskPassword(subscriberProperties));
				JmsFactoryImpl.createConsumer(subscriberProperties);
			}
			catch (Exception e) {
				log.error("Creating Consumers failed For: " + aKey, e);
				failedKeys.add(aKey);
			}
		}
		if (!failedKeys.isEmpty()) throw new IllegalStateException("No consumers created for: " + failedKeys);

	}

	// Returns a copy with the JMS password hidden, for logging only
	private static Properties maskPassword(Properties properties) {
		if (properties == null || !properties.containsKey("JMS_PASSWORD")) return properties;
		Properties masked = new Properties();
		masked.putAll(properties);
		masked.setProperty("JMS_PASSWORD", "****");
		return masked;
	}

}
