package com.peldavan.ground.sort.messaging.core;

import com.peldavan.ground.sort.core.utils.spring.ApplicationContextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each request its own handler: a new instance of the handler registered for the request's
 * message identifier, with the context's beans injected as in the registered one.
 */
public class MessageHandlerFactory {

	private Map<String, MessageHandler> handlers = new HashMap<String, MessageHandler>();

	/**
	 * Registers each handler under its message identifier.
	 */
	public void setHandlers(List<MessageHandler> handlerList) {
		for (MessageHandler handler : handlerList) {
			handlers.put(handler.getMessageIdentifier(), handler);
		}
	}

	public MessageHandler createHandler(String messageIdentifier) throws Exception {
		MessageHandler registered = handlers.get(messageIdentifier);
		if (registered == null) {
			throw new MessageParseException("No handler for message identifier [" + messageIdentifier + "]");
		}
		MessageHandler handler = registered.createInstance();
		ApplicationContextUtils.getApplicationContext().getAutowireCapableBeanFactory().autowireBean(handler);
		return handler;
	}
}
