/*
 * Supplies single-letter request identifiers for this variant's core messages through the
 * SortationCoreMessageSet interface.
 */
package com.peldavan.ground.sort.messaging.core;

public class IsscCoreMessageSet implements SortationCoreMessageSet {

	public enum MessageId {
		KEEP_ALIVE("k"),
		SHUT_DOWN("z"),
		END_SORT("e"),
		STARTSTOP_JMS("s"),
		LOG_LEVEL("l");
		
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

	@Override
	public String startOfSort() {
		// Callers get a NoSuchMethodError here. It is an Error, so blocks that catch only
		// Exception let it through.
		throw new NoSuchMethodError("Not implemented for ISSC");
	}

	@Override
	public String endOfSort() {
		return MessageId.END_SORT.value();
	}

	@Override
	public String startStopJms() {
		// Returns null, as do the next two methods, so a caller that calls equals on the result
		// gets a NullPointerException.
		return null;
	}

	@Override
	public String logLevelChange() {
		return null;
	}

	@Override
	public String utilizationMetric() {
		return null;
	}	

}
