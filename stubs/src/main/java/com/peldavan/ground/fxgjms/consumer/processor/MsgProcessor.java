package com.peldavan.ground.fxgjms.consumer.processor;

import com.peldavan.ground.common.results.Results;

import javax.jms.Message;

/**
 * Stand-in for the maker's message processor: a consumer made by JmsFactoryImpl hands each message
 * it receives to one of these. The processor acknowledges the message itself.
 */
public abstract class MsgProcessor {
	public abstract Results processMessage(Message message);
}
