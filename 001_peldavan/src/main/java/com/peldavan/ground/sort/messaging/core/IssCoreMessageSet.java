package com.peldavan.ground.sort.messaging.core;

/**
 * Wire identifiers for this message set. It covers every message in SortationCoreMessageSet, so
 * none of its methods return null.
 */
public class IssCoreMessageSet implements SortationCoreMessageSet {

	/**
	 * Values are compared with Request.getMessageIdentifier(), so they must match the incoming
	 * text exactly, including case.
	 */
	public enum MessageId {
		KEEP_ALIVE("KA"),
		SHUT_DOWN("SD"),
		START_SORT("SS"),
		END_SORT("ES"),
		STARTSTOP_JMS("SJMS"),
		LOG_LEVEL("LOGL"),
		UTIL_METRIC("UTIL");

		private final String value;
		private	MessageId(String value){
			this.value=value;
		}
		public String value(){
			return value;
		}
	};

	/**
	 * Request identifier for 'Keep Alive' message.
	 */
	@Override
	public String keepAlive() {
		return MessageId.KEEP_ALIVE.value();
	}

	/**
	 * Request identifier for 'Shut down' message.
	 */
	@Override
	public String shutdown() {
		return MessageId.SHUT_DOWN.value();
	}

	/**
	 * Request identifier for 'Start of sort' message.
	 */
	@Override
	public String startOfSort() {
		return MessageId.START_SORT.value();
	}

	/**
	 * Request identifier for 'End of sort' messages.
	 */
	@Override
	public String endOfSort() {
		return MessageId.END_SORT.value();
	}

	/**
	 * Request identifier for 'Start/Stop JMS' message.
	 */
	@Override
	public String startStopJms() {
		return MessageId.STARTSTOP_JMS.value();
	}

	/**
	 * Change the log level
	 */
	@Override
	public String logLevelChange() {
		return MessageId.LOG_LEVEL.value();
	}

	/**
	 * Utilization metric Message
	 */
	@Override
	public String utilizationMetric() {
		return MessageId.UTIL_METRIC.value();
	}

}
