package com.peldavan.common.jms;

/**
 * This class is the basis for all FXG JMS Initializer Factories.
 * It contains functionality that should used by any initializer
 * factory, to create the list of publishers and subscribers to initialize
 * prepare and or connect
 * 
 * */
public interface JmsInitializerFactory {
	
	/**
	 * Starts initializers for every configured publisher and subscriber; the per-key methods below
	 * start one for the given key.
	 */
	void initializeAll();
	
	void initializePublishers();
	
	void initializeSubscribers();
	
	void initializePublisher(String publisherKey);
	
	void initializeSubscriber(String subscriberKey);
}
