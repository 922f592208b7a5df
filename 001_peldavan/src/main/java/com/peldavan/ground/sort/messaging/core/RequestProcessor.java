/*
 * Worker loop that takes requests off a shared blocking queue and sends each to a handler the
 * factory builds for the request's message identifier. run repeats processQueue until the shutDown
 * flag is set, and each instance checks the flag between requests. Because the flag is static and
 * volatile, one call to shutDown stops every instance. Failures are logged and do not end the
 * loop.
 */
package com.peldavan.ground.sort.messaging.core;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;

import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class RequestProcessor implements Runnable {

	/**
	 * The flag is shared by all instances and is never reset once set.
	 */
	private static volatile boolean shutDown = false;
	BlockingQueue<Request> requestQueue;
	
	MessageHandlerFactory handlerFactory;
	
	public MessageHandlerFactory getHandlerFactory() {
		return handlerFactory;
	}

	public void setHandlerFactory(MessageHandlerFactory handlerFactory) {
		this.handlerFactory = handlerFactory;
	}

	private static final Logger LOGGER = Logger.getLogger(RequestProcessor.class);
	@Autowired
	IssLogger issLogger;

	public RequestProcessor(BlockingQueue<Request> requestQueue) {
		this.requestQueue = requestQueue;
	}


	public static void shutDown(Request request){
		shutDown = true;
		LOGGER.info("Shut Down request received " + request);
	}

	@Override
	public void run() {
		while (!isShutDown()) {				
			try {
				processQueue();
			} catch (Exception e1) {
				LOGGER.error(e1);
			}
			
		}
	}
	
	public RequestProcessor createInstance(){
		// The copy shares the queue, handler factory and logger, so processors compete for the same
		// requests.
		RequestProcessor processor = new RequestProcessor(requestQueue);
		processor.setHandlerFactory(getHandlerFactory());
		processor.issLogger = issLogger;
		return processor;
	}

	public void processQueue(){
		Request request = null;
		try {
			request = requestQueue.take();

			if (request != null) {
				LOGGER.debug(request);

				// response comes from the handlers
				MessageHandler handler = handlerFactory.createHandler(request.getMessageIdentifier());
				handler.processMessage(request);
			}

		} catch (Exception e) {
			// Once shut down, failures such as an interrupted take are dropped without logging.
			if (!isShutDown()){
				// request is still null when take itself failed, so an empty string is logged in
				// its place.
				String message = request != null && request.getMessage() != null ? request.getMessage() : "";
				LOGGER.error("Unable to process message [" + message + "]", e);
				issLogger.logIto(e.toString(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
				issLogger.logError(e.toString(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
			}
		}
	
	}
	
	public boolean isShutDown() {
		return shutDown;
	}

}
