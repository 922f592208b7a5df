package com.peldavan.ground.sort.messaging.messages.admin.handlers;

import com.peldavan.ground.sort.admin.types.EndOfSort;

public interface EndOfSortProcessor
{   
   /**
    * Performs any operations an application needs to perform when receiving an end of sort.  The goal is to have
    * everything stopped and all the data dumped to persistent storage in a timely fashion
    * 
    * @param	eos	jaxb bean representing this type of request
    * @see		MessageHandler
    */
   public void processEndOfSort(EndOfSort eos);
}
