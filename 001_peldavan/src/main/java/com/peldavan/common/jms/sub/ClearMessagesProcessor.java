/*
 * Acknowledges each non-null JMS message without reading its content, returns a new Results with
 * nothing set on it, and logs progress every 500 acknowledgements.
 */
package com.peldavan.common.jms.sub;

import com.peldavan.ground.common.results.Results;
import com.peldavan.ground.fxgjms.consumer.processor.MsgProcessor;

import javax.jms.Message;

import org.apache.log4j.Logger;

public class ClearMessagesProcessor extends MsgProcessor {
	//Static logger
	public static Logger  log = Logger.getLogger(ClearMessagesProcessor.class);
	/**
	 * Counts successful acknowledgements across all calls on this instance; a failed acknowledge
	 * throws before the increment.
	 */
	int count = 0;
	
	@Override
	public Results processMessage(final Message pMessage){
		final Results results = new Results();
		if(pMessage != null){
			//All we do here is acknowledge the message
			try {
				pMessage.acknowledge();
				count++;
				// With count at 500, 1000 and so on, one info line is written.
				if (count % 500 == 0 ) {
					log.info("Acknowledged "+count+" records");
				}
			} catch (Exception e) {
				log.error("processMessage:" ,e);
			}
		}
		
		return results;
	}
}
