package com.peldavan.ground.sort.messaging.core;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;

import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Primarily responsible for facilitating requests by adding them to a pending request queue. This component also recognizes 'local' commands, for example it catches shutdown request to shutdown itself.
 *
 */
public class RequestListener implements Runnable {
	@Autowired
	IssLogger issLogger;
	private static final Logger LOGGER = Logger.getLogger(RequestListener.class);
	
	private Boolean shutDown = false;
	private BlockingQueue<Request> messageQueue = null;
	/**
	 * Defaults to the ISS set, so the shutdown identifier is SD unless setMessageSet replaces it.
	 */
	private SortationCoreMessageSet messageSet = new IssCoreMessageSet();
	
	private Receiver receiver;
	
	public void setReceiver(Receiver receiver) {
		this.receiver = receiver;
	}

	public Receiver getReceiver() {
		return receiver;
	}

	public RequestListener(BlockingQueue<Request> queue) {
		messageQueue = queue;
	}

	public Boolean isShutDown() {
		return shutDown;
	}

	public void stopListening(Request request) {
		shutDown = true;
		LOGGER.info("Shut Down message received:" + request);
	}

	@Override
	public void run() {
		listen();
	}

	/**
	 * Looks for incoming requests.
	 * 
	 * When a request is received it will add it to a pending queue. If the request is a shut down message it shuts itself.
	 *
	 */
	public void listen() {
		Request request = null;
		// Any failure from receive or put is logged and the loop continues until shutDown is set;
		// an interrupt while put waits keeps the thread's interrupt flag and ends the loop.
		while (!shutDown) {
			try {
				request = getReceiver().receive();
				
				if (request != null){
					LOGGER.debug(request);
					
					// The shutdown request is still queued after stopping, so it reaches the
					// processors. The loop ends after this put.
					if (isShutdownRequest(request)) {
						// Shutdown this listener.
						stopListening(request);
					}
					// put blocks while a bounded queue is full, and receiving stalls with it.
					messageQueue.put(request);
				} else {
					LOGGER.debug("Null request received. Not added to Queue");
				}

			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				shutDown = true;
			} catch (Exception e) {
				String message = "Unable to establish UDP listening socket, application unavailable.  Exception: " + e.getMessage();
				issLogger.logError(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
				issLogger.logIto(message, IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
				LOGGER.error(message, e);
			}
		}
	}

	private boolean isShutdownRequest(Request request) {
		return messageSet.shutdown().equals(request.getMessageIdentifier());
	}
	
	public SortationCoreMessageSet getMessageSet() {
		return messageSet;
	}

	public void setMessageSet(SortationCoreMessageSet messageSet) {
		this.messageSet = messageSet;
	}

}
