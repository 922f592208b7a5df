/*
 * Marshals one payload to a string and sends it through JmsFactoryImpl.send under the publisher
 * key with the fixed message properties; any exception from either step reaches the caller wrapped
 * in a PublisherException.
 */
package com.peldavan.common.jms.pub;

import com.peldavan.common.xml.SpringXmlMarshaller;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class PublisherFxgjmsImpl<T> implements Publisher<T> {
	Logger logger = Logger.getLogger(PublisherFxgjmsImpl.class);

	private SpringXmlMarshaller marshaller;
	private HashMap<String, String> messageProps;
	private String publisherKey;

	public PublisherFxgjmsImpl(SpringXmlMarshaller marshaller,
			HashMap<String, String> messageProps, String publisherKey) {
		this.marshaller = marshaller;
		this.messageProps = messageProps;
		this.publisherKey = publisherKey;
	}

	/** {@inheritDoc} */
	public void marshallAndPublish(T requestPayload) throws PublisherException {
		try {
			String marshalledPayload = this.marshaller.marshallToString(requestPayload);

			// Reached only after marshalling succeeds, so a marshalling failure sends nothing.
			JmsFactoryImpl.send(publisherKey, marshalledPayload, messageProps);
		} catch (Exception e) {
			throw new PublisherException(e);
		}
	}
}
