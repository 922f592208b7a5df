/*
 * Handles the SJMS admin request, which starts or stops JMS producers and consumers at runtime.
 * processMessage parses the message into a JmsStartStopRequest, startStopJms acts on its command
 * and component name, and send returns a JmsStartStopResponse over UDP. Stopping goes through
 * JmsFactoryImpl, mostly by static calls, while starting goes through the injected
 * JmsInitializerFactory. Results are reported to the injected IssLogger, and failures also go to
 * the log4j logger.
 */
package com.peldavan.ground.sort.messaging.messages.admin.handlers;

import com.peldavan.common.jms.JmsInitializerFactory;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;
import com.peldavan.ground.sort.core.utils.logging.IssLogger;
import com.peldavan.ground.sort.core.utils.spring.ApplicationContextUtils;
import com.peldavan.ground.sort.messaging.core.MessageHandler;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.udp.UdpRequest;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;
import com.peldavan.ground.sort.messaging.messages.admin.JmsStartStopRequest;
import com.peldavan.ground.sort.messaging.messages.admin.JmsStartStopResponse;

import java.io.IOException;
import java.net.SocketException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class JmsStartStopRequestHandler implements MessageHandler
{
	
   /**
    * Receives a success line for each JMS action and errors for parse and send failures; it must
    * be injected before processMessage runs.
    */
   @Autowired
   IssLogger issLogger;

   /**
    * Used only for START commands.
    */
   @Autowired
   JmsInitializerFactory jmsInitializerFactory;
	
   /**
    * Enumerated unique ID for this request type
    */
   private static final String MESSAGE_IDENTIFIER = "SJMS";
   
   private static final Logger LOGGER = Logger.getLogger(JmsStartStopRequestHandler.class);  
   
   /**
    * Sends data to clients over the network
    */
   private UdpSender udpSender = null;
   
   /**
    * @throws SocketException
    */
   public JmsStartStopRequestHandler() throws SocketException 
   {
      // Each handler owns its own sender, and a SocketException raised while creating it aborts
      // construction.
      setUdpSender(new UdpSender());
   }

   /**
    * Parses the request, starts or stops the requested JMS components and sends the response.
    * 
    * @param request The combination of this request object and the message associated with it.
    * @see MessageHandler
    */
   
   @Override
   public Boolean processMessage(Request request)
   {
      JmsStartStopRequest startStopRequest = null;
      JmsStartStopResponse response = null;
      Boolean processed = false;
      
      // Both catches only log, so control always reaches send. A reply goes out on success and on
      // failure, with a null response object when parsing or the JMS action threw.
      try 
      {
         startStopRequest = new JmsStartStopRequest(request.getMessage());
         startStopJms(startStopRequest);
         // Set once the JMS action returns. An unrecognized command or component name does
         // nothing, yet still counts as processed.
         processed = true;  
         response = new JmsStartStopResponse(null, startStopRequest);
      } 
      catch (MessageParseException e1) 
      {
    	 // Parse failures go to both loggers. Any other exception, including one from a JMS call,
    	 // goes only to the log4j logger below.
    	 issLogger.logError(e1.getMessage(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR); 
         LOGGER.error(e1);
      }
      catch (Exception e2)
      {
         LOGGER.error("Unable to process JMS Start Stop message", e2);
      }
      // The cast is outside the try, so a request that is not a UdpRequest throws
      // ClassCastException out of this method.
      send(response, (UdpRequest)request);
       return processed;
   }
   
   /**
    * Matches command, then component name, ignoring case with the constant first, so a null value
    * matches nothing and the call returns quietly. Example: command "stop", component "producer"
    * and target "T1" free the producers for T1.
    */
   private void startStopJms(JmsStartStopRequest request)
   {
	   if ("STOP".equalsIgnoreCase(request.getCommand()))
	   {
		   if ("CONSUMERS".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   JmsFactoryImpl.freeAllConsumers();
			   issLogger.logData("Successfully stopped all consumers", null);
		   }
		   else if ("PRODUCERS".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   JmsFactoryImpl.freeAllProducers();
			   issLogger.logData("Successfully stopped all producers", null);
		   }
		   else if ("PRODUCERS_CONSUMERS".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   // Unlike the other stop branches, this one fetches the Spring bean instance and
			   // frees its resources instead of calling a static method.
			   JmsFactoryImpl jmsFactoryImpl = ((JmsFactoryImpl)ApplicationContextUtils.getBean("jmsFactoryImpl"));
			   jmsFactoryImpl.freeResources();
			   issLogger.logData("Successfully stopped all producers and consumers", null);
		   }
		   else if ("CONSUMER".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   // The singular forms act on the one target from getTargetName, and the plural forms
			   // ignore the target.
			   JmsFactoryImpl.freeConsumers(request.getTargetName());
			   issLogger.logData("Successfully stopped consumer : " + request.getTargetName(), null);
		   }
		   else if ("PRODUCER".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   JmsFactoryImpl.freeProducers(request.getTargetName());
               issLogger.logData("Successfully stopped producer : " + request.getTargetName(), null);
		   }
	   }
	   else if ("START".equalsIgnoreCase(request.getCommand()))
	   {
		   if ("CONSUMERS".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   jmsInitializerFactory.initializeSubscribers();
			   issLogger.logData("Successfully started all consumers", null);
		   }
		   else if ("PRODUCERS".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   jmsInitializerFactory.initializePublishers();
			   issLogger.logData("Successfully started all producers", null);
		   }
		   else if ("PRODUCERS_CONSUMERS".equalsIgnoreCase(request.getJmsComponentName()))
		   {
			   jmsInitializerFactory.initializeAll();
			   issLogger.logData("Successfully started all producers and consumers", null);
		   }
		   else if ("CONSUMER".equalsIgnoreCase(request.getJmsComponentName()))
		   {
		       jmsInitializerFactory.initializeSubscriber(request.getTargetName());
		       issLogger.logData("Successfully started: " + request.getTargetName(), null);
		   }
		   else if ("PRODUCER".equalsIgnoreCase(request.getJmsComponentName()))
		   {
               jmsInitializerFactory.initializePublisher(request.getTargetName());
			   issLogger.logData("Successfully started: " + request.getTargetName(), null);
		   }
	   }
   }
	
   /**
    * Send failures are logged and swallowed, so the result of processMessage reflects only parsing
    * and the JMS action.
    */
   private void send(JmsStartStopResponse response, UdpRequest request)
   {
	  try
	  {
		  // Goes through the getter, so a sender installed by setUdpSender is the one used.
		  getUdpSender().send(request, response);
	  }
	  catch (IOException e)
	  {
		  issLogger.logError("JmsStartStopRequestHandler failed to send response message. Error: "+ e.getMessage(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
	  }
   }
   
	/**
     * Creates new MessageAdapter instance
     */
	@Override
	public MessageHandler createInstance() throws Exception 
	{
		return new JmsStartStopRequestHandler();
	}

	//Describes the message identifiers handled by this request handler
	@Override
	public String getMessageIdentifier() 
	{
		return MESSAGE_IDENTIFIER;
	}
	
	public UdpSender getUdpSender() {
		return udpSender;
	}

	/**
     * @param udpSender set this properties value
     */
	public void setUdpSender(UdpSender udpSender) 
	{
		this.udpSender = udpSender;
	}
}
