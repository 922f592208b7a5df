package com.peldavan.ground.sort.messaging.messages.admin.handlers;

import com.peldavan.ground.sort.admin.types.EndOfSort;

import org.apache.log4j.Logger;

public class DefaultEndOfSortProcessorImpl implements EndOfSortProcessor
{
   private static final Logger LOGGER = Logger.getLogger(DefaultEndOfSortProcessorImpl.class);
   
   /**
    * Default end of sort handling: only logs that the request was received.
    * 
    * @param	eos	jaxb bean representing this type of request
    * @see		MessageHandler
    */
   public void processEndOfSort(EndOfSort eos)
   {
      LOGGER.info("Recieved End of Sort request - processId:" + eos.getMessageIdentifier());
   }
}
