package com.peldavan.ground.sort.core.utils.logging;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class implements two functions, managing a map for transaction counts and logging the counts of the map using a
 * Log4j logger. The class implements Runnable to allow the contained transactionStats map to be reset asynchronously
 * by executors.
 * 
 * 
 */

public class RollingTransactionCounterLog4JImpl implements TransactionCounter, Runnable {
	private Map<String, Long>	transactionStats;
	private static final Long ZERO_LONG = 0L;

	private String			  identificationTag;
	private boolean			  counterActive	= true;

	static final Logger LOG = Logger.getLogger(RollingTransactionCounterLog4JImpl.class);

	/**
	 * Constructor for the transaction counter, the supplied map is used in the tracking of transaction statistics
	 * 
	 * @param transactionStats
	 */
	public RollingTransactionCounterLog4JImpl(Map<String, Long> transactionStats) {
		this.transactionStats = transactionStats;
	}

	/**
	 * The run method is invoked by asynchronous Executors to reset the transaction counters
	 */
	@Override
	public void run() {
			// Delegates to the synchronized reset, so an executor-scheduled run is serialized with
			// adds.
			resetTransactionCounter();
	}

	@Override
	public synchronized void addTransactionValues(String transactionId, long value) {
		// An unknown transactionId starts from zero and is added as a new key.
		transactionStats.put(transactionId, getNullSafeLongValue(transactionId) + value);
	}

	@Override
	public synchronized long getCurrentTransactionValue(String transactionId) {
		return getNullSafeLongValue(transactionId);
	}

	@Override
	public synchronized void startTransactionCounter(String identificationTag) {
		this.identificationTag = identificationTag;
		
		LOG.info("Beginning transaction counter with ID Tag: " + identificationTag);

		// Only existing keys are overwritten, so putting while iterating keySet leaves the key set
		// unchanged. Keys are never removed, only zeroed.
		for (String key : transactionStats.keySet()) {
				transactionStats.put(key, ZERO_LONG);
		}
	}

	@Override
	public synchronized void resetTransactionCounter() {
		// Logs each total before zeroing it. Holding the lock means no add can slip in between the
		// log and the reset.
		for (String key : transactionStats.keySet()) {
			LOG.info("Count of: " + key + " for ID Tag: " + identificationTag + " is " +	getNullSafeLongValue(key));

			transactionStats.put(key, ZERO_LONG);
		}
		LOG.info("Transaction counter with ID Tag: " + identificationTag + " has been reset");
	}

	private Long getNullSafeLongValue(String transactionId) {
		Long l = transactionStats.get(transactionId);
		return l != null ? l : ZERO_LONG;
	}
	
	public String getIdentificationTag() {
		return identificationTag == null ? "" : identificationTag;
	}

	public boolean isCounterActive() {
		return counterActive;
	}

	public void setCounterActive(boolean counterActive) {
		this.counterActive = counterActive;
	}
	
}
