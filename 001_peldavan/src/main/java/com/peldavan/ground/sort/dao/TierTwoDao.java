/*
 * Declares the Tier-two directory operations for registering, unregistering and looking up a
 * service through a named registration service. Each returns the reply as a TierTwo.
 */
package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.TierTwo;

public interface TierTwoDao {
	/**
	 * The UDP implementation rejects only negative refresh times and ports, so zero is accepted.
	 */
	TierTwo registerService(String registrationServiceName, long requestedRefreshTime, String serviceName,
			String protocol, int portNumber) throws MessageParseException, IllegalArgumentException, Exception;

	TierTwo unregisterService(String registrationServiceName, String serviceName, String protocol, int portNumber)
			throws MessageParseException, IllegalArgumentException, Exception;

	TierTwo queryTierTwoDirectoryService(String registrationServiceName, String serviceNameRequested)
			throws MessageParseException, IllegalArgumentException, Exception;
}
