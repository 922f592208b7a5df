package com.peldavan.ground.sort.messaging.messages.admin.handlers;

import com.peldavan.ground.sort.admin.types.KeepAlive;
import com.peldavan.ground.sort.messaging.core.MessageHandler;
import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.udp.UdpRequest;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;
import com.peldavan.ground.sort.messaging.messages.admin.KeepAliveRequest;
import com.peldavan.ground.sort.messaging.messages.admin.KeepAliveResponse;

import java.io.IOException;
import java.net.SocketException;

import org.apache.log4j.Logger;

/**
 * MessageAdapter for a request having a "I am alive" message identifier.
 * Receives the request and sends the response back over UDP.
 *
 * @see MessageHandler
 */
public class KeepAliveRequestHandler implements MessageHandler
{
   /**
    * Enumerated unique ID for this request type
    */
   private static final String MESSAGE_IDENTIFIER = "KA";
   
   private static final Logger LOGGER = Logger.getLogger(KeepAliveRequestHandler.class);  
   
   /**
    * Sends data to clients over the network
    */
   private UdpSender udpSender = null;
   
   /**
    * @throws SocketException
    */
   public KeepAliveRequestHandler() throws SocketException 
   {
      setUdpSender(new UdpSender());
   }
   
   /**
    * Reads the request and answers with a keep alive response.
    * 
    * @param request The combination of this request object and the message associated with it.
    * @see MessageHandler
    */
   
   @Override
   public Boolean processMessage(Request request)
   {
      KeepAliveRequest keepAliveRequest = null;
      KeepAlive keepAlive = new KeepAlive();
      KeepAliveResponse response = null;
      Boolean processed = false;
      try
      {
         keepAliveRequest = new KeepAliveRequest(request.getMessage());
         //TODO : Fill this later
         keepAlive.setNumRequestsReceived(0);
         keepAlive.setNumResponsesSent(0);
         keepAlive.setAverageResponseTime(0.0);
         response = new KeepAliveResponse(keepAlive, keepAliveRequest);
         send(response, (UdpRequest)request);
         processed = true;
      }
      catch (Exception e1)
      {
         LOGGER.error("Unable to process Keep Alive message", e1);
      }
      return processed;
   }
   
   private void send(KeepAliveResponse response, UdpRequest request) throws IOException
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
      return new KeepAliveRequestHandler();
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
}
