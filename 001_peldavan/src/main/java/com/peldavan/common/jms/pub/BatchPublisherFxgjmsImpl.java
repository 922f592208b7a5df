/*
 * Marshals each item of a list to a string and sends the strings as one array through
 * JmsFactoryImpl.send under the publisher key, with the same message properties for the whole
 * batch. Any exception from marshalling or sending reaches the caller wrapped in a
 * PublisherException.
 */
package com.peldavan.common.jms.pub;

import com.peldavan.common.xml.SpringXmlMarshaller;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class BatchPublisherFxgjmsImpl<T> implements BatchPublisher<T>
{
	Logger logger = Logger.getLogger(BatchPublisherFxgjmsImpl.class);
	
	private SpringXmlMarshaller marshaller;
	private HashMap<String, String> messageProps;
	private String publisherKey;
	
	public BatchPublisherFxgjmsImpl(SpringXmlMarshaller marshaller, HashMap<String,String> messageProps, String publisherKey)
	{
		this.marshaller = marshaller;
		this.messageProps = messageProps;
		this.publisherKey = publisherKey;
	}
	
	/** {@inheritDoc} */
	public void marshallAndPublishBatch(List<T> requestPayloadList) throws PublisherException
	{
		// A null or empty list returns before the send, so no empty batch goes out.
		if(requestPayloadList == null || requestPayloadList.size() <= 0)
			return;  // nothing to do
		
		try
		{
		    JmsFactoryImpl.send(publisherKey, marshalBatchList(requestPayloadList), messageProps);
		}
		catch(Exception ex)
		{
			throw new PublisherException(ex);
		}
	}

	/**
	 * Strings keep the list's order; an exception on any item ends the batch before anything is
	 * sent.
	 */
	private String[] marshalBatchList(List<T> requestPayloadList) throws Exception
	{
		ArrayList<String> marshalledStrings = new ArrayList<String>(requestPayloadList.size());
		for(T obj : requestPayloadList)
			marshalledStrings.add(this.marshaller.marshallToString(obj));
		
		return marshalledStrings.toArray(new String[requestPayloadList.size()]);
	}
}
