package com.peldavan.ground.sort.messaging.core;

/**
 * Let's us abstract out some of the messages.
 */
public interface SortationCoreMessageSet {


	/**
	 * Each method returns the wire identifier for one message kind. An implementation may return
	 * null for kinds it lacks.
	 */
	String keepAlive();
	
	String shutdown();
		
	String startOfSort();
	
	String endOfSort();
	
	String startStopJms();
	
	String logLevelChange();
	
	String utilizationMetric();

}
