package com.peldavan.sort.offload.publisher;

import com.peldavan.common.jms.pub.PublisherException;
import com.peldavan.common.parser.ParserException;
import com.peldavan.sort.offload.model.OffloadRecord;

import java.util.List;

/**
 * Contract for parsing offload records and publishing them in batches.
 */
public interface OffloadRecordBatchPublisher {

	/**
	 * Receives a batch of messages, parses them individually, and publishes them.
	 * 
	 * @param messageBatch Batch of string messages to be published
	 * @return batch count of messages batched by the publisher
	 * @throws ParserException
	 * @throws PublisherException
	 */
	public int parseAndPublishBatch(List<OffloadRecord> messageBatch) throws ParserException, PublisherException;

	/**
	 * Parses one record and adds it to the current batch.
	 */
	public void parseAndPublish(OffloadRecord message) throws ParserException, PublisherException;

	/**
	 * Returns the number of records committed; the multi-record router sums these across
	 * publishers.
	 */
	public int commitBatch() throws PublisherException;

	/**
	 * Called when a batch fails part way; discards the uncommitted work.
	 */
	public void rollbackBatch() throws PublisherException;


	/**
	 * Overrides the current batch size for parsing.
	 * 
	 * @param batchSize Desired batch size
	 */
	public void setBatchSize(int batchSize);

	/**
	 * Sets whether a parsing failure on a message should fail the entire batch set.
	 * 
	 * @param failBatchOnParsingError
	 */
	public void setFailBatchOnParsingError(boolean failBatchOnParsingError);
	/**
	 * Returns a String key to identify this parsing and publisher implementation.
	 */
	public String getPublisherKey();

}
