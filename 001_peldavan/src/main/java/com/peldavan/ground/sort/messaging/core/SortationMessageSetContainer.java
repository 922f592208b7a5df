/*
 * Lazily fetches the application's message set from the Spring context by bean name. It caches the
 * result in a static field, so later calls skip the lookup.
 */
package com.peldavan.ground.sort.messaging.core;

import com.peldavan.ground.sort.core.utils.spring.ApplicationContextUtils;

/**
 * Let's us abstract out some of the messages.
 */
public class SortationMessageSetContainer {

	protected static SortationCoreMessageSet messageSet;

	public static SortationCoreMessageSet getCoreMessageSet() {

		if (messageSet == null) {
			messageSet = (SortationCoreMessageSet) ApplicationContextUtils.getBean("applicationCoreMessageSet");

		}
		return messageSet;
	}

}
