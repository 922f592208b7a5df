package com.peldavan.ground.sort.core.utils.logging;

/**
 * An interface to count transactions and log the count. 
 * 
 * 
 */

public interface TransactionCounter {
	/**
	 * Adds value to the running total kept for transactionId.
	 */
	public void addTransactionValues(String transactionId, long value) ;
	public long getCurrentTransactionValue(String transactionId) ;
	public void startTransactionCounter(String identificationTag);
	public void resetTransactionCounter();
}
