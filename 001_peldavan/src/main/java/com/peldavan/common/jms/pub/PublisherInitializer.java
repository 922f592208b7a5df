package com.peldavan.common.jms.pub;

import com.peldavan.common.config.CfgCacheService;
import com.peldavan.common.jms.BaseFxgJmsInitializer;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;

import java.util.Properties;

/**
 * This class is the basis for all FXG JMS Publisher Initializers. It extends
 * the BaseFxgJmsInitializer the overrides the initialize() method, and contains
 * functionality that is used by any Publisher initializer to prepare and or
 * connect the publisher.
 * 
 * */
public class PublisherInitializer extends BaseFxgJmsInitializer {

	protected String initializerKey;

	/**
	 * Keeps the base default retry delay of 60000 ms.
	 */
	public PublisherInitializer(String initializerKey) {
		this.initializerKey = initializerKey;
	}

	public PublisherInitializer(String publisherKey, long retrySleepTimeMs) {
		super(retrySleepTimeMs);
		this.initializerKey = publisherKey;
	}

	/**
	 * Creates a producer from the JMS properties configured for the initializer key
	 */
	public boolean initialize() {

		// Properties are read from the cache again on every attempt, so a cache change is used on
		// the next retry.
		try {

			// create new properties for this key
			Properties properties = CfgCacheService.getJmsPropValueForKey(initializerKey);
			
		    // Initialize a producer with these properties
            JmsFactoryImpl.createProducer(properties);

            return true;
            
		} catch (Exception e) {
            // Any exception counts as a failed attempt: it is logged, false is returned, and run()
            // sleeps before trying again.
            logInitializerError(e);
		}
		return false;
	}

	/**
	 * @see com.peldavan.common.jms.FxgJmsInitializer#getInitializerKey()
	 */
	public String getInitializerKey() {
		return initializerKey;
	}

}
