/*
 * Supplies four-letter identifiers for keep-alive, shutdown, log-level and utilization messages.
 * The sort and JMS messages have no identifier in this set.
 */
package com.peldavan.ground.sort.messaging.core;

public class NgsCoreMessageSet implements SortationCoreMessageSet {

	public enum MessageId {
		KEEP_ALIVE("KPAL"),
		SHUT_DOWN("SDWN"),
		LOG_LEVEL("LLST"),
		UTIL_METRIC("UTIL");
		
		private final String value;
		private	MessageId(String value){
			this.value=value;
		}
		public String value(){
			return value;
		}
	};

	@Override
	public String keepAlive() {
		return MessageId.KEEP_ALIVE.value();
	}

	@Override
	public String shutdown() {
		return MessageId.SHUT_DOWN.value();
	}

	/**
	 * Returns null rather than throwing, as do endOfSort and startStopJms, so callers must
	 * null-check before comparing.
	 */
	@Override
	public String startOfSort() {
		return null;
	}

	@Override
	public String endOfSort() {
		return null;
	}

	@Override
	public String startStopJms() {
		return null;
	}

	@Override
	public String logLevelChange() {
		return MessageId.LOG_LEVEL.value();
	}

	@Override
	public String utilizationMetric() {
		return MessageId.UTIL_METRIC.value();
	}	
	
}
