package com.peldavan.ground.sort.server;

import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.RequestListener;
import com.peldavan.ground.sort.messaging.core.RequestProcessor;
import com.peldavan.ground.sort.utils.ThreadUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.log4j.Logger;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * A Server to process incoming requests using the blocking queue model.<br/>
 * A listener runs in its own thread and a configurable number of
 * processors run in the executor's threads.
 *
 */
public class BlockingQueueServer {

	ThreadPoolTaskExecutor executor;
	RequestListener listener;	
	RequestProcessor processor;
	ExecutorService listenerExecutor;
	/**
	 * Starts empty; the setter replaces the whole map.
	 */
	Map<String, ThreadPoolExecutor> threadPoolShutdownMap = new HashMap<String, ThreadPoolExecutor>();
	int requestProcessorCount = 2;
	private static final Logger LOGGER = Logger.getLogger(BlockingQueueServer.class);
	/**
	 * starts processor and listener threads
	 */
	public void start(){
		// The listener goes first, onto the listener executor, which is created on first use
		// unless one was set.
		getListenerExecutor().execute(getListener());

		// Runs requestProcessorCount times (default 2); zero or a negative count starts no
		// processors. Each run gets a separate instance from createInstance.
		for (int i = 1; i <= requestProcessorCount; i++)
		{
			// The executor must be set before start, or this throws NullPointerException.
			getExecutor().execute(getProcessor().createInstance());
		}
	}

	public void setExecutor(ThreadPoolTaskExecutor executor) {
		this.executor = executor;
	}

	public ThreadPoolTaskExecutor getExecutor() {
		return executor;
	}

	public void setListener(RequestListener listener) {
		this.listener = listener;
	}

	public RequestListener getListener() {
		return listener;
	}

	/**
	 * Sets processor used to create the instances that process incoming messages
	 * @param processor implementation of RequestProcessor
	 */
	public void setProcessor(RequestProcessor processor) {
		this.processor = processor;
	}

	public RequestProcessor getProcessor() {
		return processor;
	}

	/**
	 * Called when shutdown message is received
	 * sends shutdown message to Listener and Processors, shuts down Executors
	 */
	public void stop(Request request){
		LOGGER.info("Shut Down message received for blockingQueueServer: [" + request + "]");
		// Stop order: listener, then the shared queue, the listener executor, the extra pools, and
		// the processor executor last.
		listener.stopListening(request);//tell the listener to finish its thread
		// This is a static call, not made through the processor field.
		RequestProcessor.shutDown(request); //shutdown the queue			
		ThreadUtil.shutdownExecutorService(listenerExecutor, "blockingQueueListenerExecutor");
		// Pools registered in this map under a name are shut down here under that name.
		for(String executorName: threadPoolShutdownMap.keySet()){//shutdown any threadPoolExecutors used by blockingQueueServer
			ThreadUtil.shutdownExecutorService(threadPoolShutdownMap.get(executorName), executorName);
		}
		ThreadUtil.shutdownExecutorService(executor.getThreadPoolExecutor(), "blockingQueueProcessorExecutor");
		LOGGER.info("Finished stopping all blockingQueueServer threads");
	}

	public Map<String, ThreadPoolExecutor> getThreadPoolShutdownMap() {
		return threadPoolShutdownMap;
	}

	public void setThreadPoolShutdownMap(
			Map<String, ThreadPoolExecutor> threadPoolShutdownMap) {
		this.threadPoolShutdownMap = threadPoolShutdownMap;
	}

	public int getRequestProcessorCount() {
		return requestProcessorCount;
	}

	public void setRequestProcessorCount(int requestProcessorCount) {
		this.requestProcessorCount = requestProcessorCount;
	}

	/**
	 * Created on the first call unless set, and reused afterwards.
	 */
	public ExecutorService getListenerExecutor() {
		if(listenerExecutor == null){
			listenerExecutor = Executors.newSingleThreadExecutor();
		}
		return listenerExecutor;
	}

	public void setListenerExecutor(ExecutorService listenerExecutor) {
		this.listenerExecutor = listenerExecutor;
	}
}
