package com.peldavan.sort.download.consumer.jms;

import javax.jms.Message;

import org.apache.log4j.Logger;

/**
 * Static helpers shared by the JMS listeners.
 */
public class MessageListenerUtil {
	
	public static final Logger LOGGER = Logger.getLogger(MessageListenerUtil.class);
	/**
	 * Acknowledges a message quietly (no exception thrown; a failure is only
	 * logged).
	 * @param message
	 */
	public static void acknowledgeMessageQuietly(Message message) {
        try {
            message.acknowledge();
        } catch (Exception e) {
            LOGGER.error("Unable to acknowledge message: ", e);
        }
	}

}
