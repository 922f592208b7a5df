package com.peldavan.ground.sort.messaging.messages.admin.handlers;

import com.peldavan.ground.sort.admin.types.ShutDown;
import com.peldavan.ground.sort.core.utils.spring.ApplicationContextUtils;
import com.peldavan.ground.sort.messaging.core.MessageHandler;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.udp.UdpRequest;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;
import com.peldavan.ground.sort.messaging.messages.admin.ShutDownRequest;
import com.peldavan.ground.sort.messaging.messages.admin.ShutDownResponse;
import com.peldavan.ground.sort.server.BlockingQueueServer;

import java.io.IOException;
import java.net.SocketException;

import org.apache.log4j.Logger;

/**
 * MessageAdapter for a request having a "shut down" message identifier.
 * Stops the queue server and sends the response back over UDP.
 *
 * @see MessageHandler
 */
public class ShutDownRequestHandler implements MessageHandler
{
   /**
    * Enumerated unique ID for this request type
    */
   private static final String MESSAGE_IDENTIFIER = "SD";
   
   protected static final Logger LOGGER = Logger.getLogger(ShutDownRequestHandler.class);  
   
   /**
    * Sends data to clients over the network
    */
   private UdpSender udpSender = null;
   
   /**
    * Bean name of the queue server to stop
    */
   private String queueServerName = "blockingQueueServer";

   /**
    * @throws SocketException
    */
   public ShutDownRequestHandler() throws SocketException 
   {
      setUdpSender(new UdpSender());
   }
   
   /**
    * Reads the request, stops the queue server and sends the response.
    * 
    * @param request The combination of this request object and the message associated with it.
    * @see MessageHandler
    */
   
   @Override
   public Boolean processMessage(Request request)
   {
      ShutDownRequest shutDownRequest = null;
      ShutDown shutDown = new ShutDown();
      ShutDownResponse response = null;
      Boolean processed = false;
      try
      {
         shutDownRequest = new ShutDownRequest(request.getMessage());
         stopServer(request);
         response = new ShutDownResponse(shutDown, shutDownRequest);
         send(response, (UdpRequest)request);
         processed = true;
      }
      catch (MessageParseException e1)
      {
         LOGGER.error("Unable to process Shut Down message", e1);
      }
      catch (IOException e)
      {
         LOGGER.error("Processed shut down message but failed to send response", e);
      }
      return processed;
   }
   
   private void stopServer(Request request)
   {
      BlockingQueueServer blockingQueueServer = (BlockingQueueServer) ApplicationContextUtils.getApplicationContext().getBean(queueServerName);
      blockingQueueServer.stop(request);      
   }

   private void send(ShutDownResponse response, UdpRequest request) throws IOException
   {
      getUdpSender().send(request, response);
   }
   
   /**
    * Describes the message identifiers handled by this request handler
    */
   public String getMessageIdentifier()
   {
      return MESSAGE_IDENTIFIER;
   }
   
   /**
    * Creates new MessageAdapter instance
    */
   public MessageHandler createInstance() throws SocketException
   {
      return new ShutDownRequestHandler();
   }
   
   
   /**
    * @param udpSender set this properties value
    */
   public void setUdpSender(UdpSender udpSender)
   {
      this.udpSender = udpSender;
   }
   
   /**
    * @return get this properties value
    */
   public UdpSender getUdpSender()
   {
      return udpSender;
   }
   
   public void setQueueServerName(String queueServerName)
   {
      this.queueServerName = queueServerName;
   } 
}
