package com.peldavan.ground.sort.messaging.messages.admin.handlers;

import com.peldavan.ground.sort.admin.types.EndOfSort;
import com.peldavan.ground.sort.messaging.core.MessageHandler;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.udp.UdpRequest;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;
import com.peldavan.ground.sort.messaging.messages.admin.EndOfSortRequest;
import com.peldavan.ground.sort.messaging.messages.admin.EndOfSortResponse;

import java.io.IOException;
import java.net.SocketException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * MessageAdapter for a request having an "end of sort" message identifier.
 * Receives the request and sends the response back over UDP.
 *
 * @see MessageHandler
 */
public class EndOfSortRequestHandler implements MessageHandler
{
   /**
    * Enumerated unique ID for this request type
    */
   private static final String MESSAGE_IDENTIFIER = "ES";
   
   private static final Logger LOGGER = Logger.getLogger(EndOfSortRequestHandler.class);  
   
   /**
    * Sends data to clients over the network
    */
   private UdpSender udpSender = null;
   
   /**
    * Performs end of sort processing
    */
   @Autowired
   private EndOfSortProcessor endOfSortProcessor;
   
   /**
    * @throws SocketException
    */
   public EndOfSortRequestHandler() throws SocketException
   {
      setUdpSender(new UdpSender());
   }
   
   /**
    * Reads the request; makes the response; sends the response.
    * 
    * @param request The combination of this request object and the message associated with it.
    * @see MessageHandler
    */
   
   @Override
   public Boolean processMessage(Request request)
   {
      EndOfSortRequest endOfSortRequest = null;
      EndOfSort endOfSort = new EndOfSort();
      EndOfSortResponse response = null;
      Boolean processed = false;
      try
      {
         endOfSortRequest = new EndOfSortRequest(request.getMessage());
         endOfSortProcessor.processEndOfSort(endOfSort);
         response = new EndOfSortResponse(endOfSort, endOfSortRequest);
         send(response, (UdpRequest)request);
         processed = true;
      }
      catch (MessageParseException e)
      {
         LOGGER.error("Unable to process end of sort message", e);
      }
      catch (IOException eio)
      {
         LOGGER.error("Processed end of sort but failed to send response ", eio);
      }
      return processed;
   }
   
   private void send(EndOfSortResponse response, UdpRequest request) throws IOException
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
      return new EndOfSortRequestHandler();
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
