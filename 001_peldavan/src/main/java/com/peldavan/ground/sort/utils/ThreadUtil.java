package com.peldavan.ground.sort.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class ThreadUtil {

	private static final Logger LOGGER = Logger.getLogger(ThreadUtil.class);
	
	/**
	 * Generic shutdown of an executor service with logging.
	 * @param executor the executor service
	 * @param executorId the Id used for logging
	 * @return true if terminated quickly, false if it did not
	 */
	public static boolean shutdownExecutorService(ExecutorService executor, String executorId) {
		LOGGER.debug("[" + executorId + "] shutting down");
		executor.shutdown();
		try {
			// Waits up to 250 ms, then forces shutdown and waits another 250 ms, about half a
			// second at most.
			if (!executor.awaitTermination(250, TimeUnit.MILLISECONDS)) {
				LOGGER.debug("[" + executorId + "] Running shutDownNow to kill threads");
				executor.shutdownNow();
				if (!executor.awaitTermination(250, TimeUnit.MILLISECONDS)) {
					LOGGER.error("[" + executorId + "] did not terminate");
					return false;
				}
			}
		} catch (InterruptedException ie) {
			// Also returns true here without confirming termination; the interrupt flag is
			// restored for the caller.
			LOGGER.warn("[" + executorId + "] interrupted during shutdown sequence, executing shutdownNow ");
			executor.shutdownNow();
			Thread.currentThread().interrupt();                
		}
		LOGGER.debug("[" + executorId + "] completed shutting down");
		return true;
	}
}
