/*
 * Routes each offload record to one of several delegate publishers, chosen by the payload's prefix
 * before the first record-type delimiter. It counts records across all delegates and, once
 * batchSize is reached, commits every delegate together. Commit, rollback and configuration calls
 * fan out to every delegate in the map.
 */
package com.peldavan.sort.offload.publisher;

import com.peldavan.common.jms.pub.PublisherException;
import com.peldavan.common.parser.ParserException;
import com.peldavan.sort.offload.model.OffloadRecord;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class MultiRecordBatchPublisherImpl implements OffloadRecordBatchPublisher {

	Logger logger = Logger.getLogger(MultiRecordBatchPublisherImpl.class);
	Map<String, OffloadRecordBatchPublisher> publisherMap;
	// separates the record type prefix from the rest of the payload (used as a regex)
	String recordTypeDelimiter = ";";
	/**
	 * Records routed between commits, across all delegate types combined.
	 */
	int batchSize;
	/**
	 * Records routed since the last commit, whatever delegate took them.
	 */
	int batchCount = 0;

	public MultiRecordBatchPublisherImpl(Map<String, OffloadRecordBatchPublisher> publisherMap, int batchSize) {
		this.publisherMap = publisherMap;
		this.batchSize = batchSize;
	}

	public MultiRecordBatchPublisherImpl(Map<String, OffloadRecordBatchPublisher> publisherMap, int batchSize,
			String recordTypeDelimiter) {
		this.publisherMap = publisherMap;
		this.batchSize = batchSize;
		this.recordTypeDelimiter = recordTypeDelimiter;
	}

	@Override
	public void parseAndPublish(OffloadRecord message) throws ParserException, PublisherException {
		String key = determineMessageType(message.getScanRecordPayload());
		OffloadRecordBatchPublisher impl = publisherMap.get(key);

		// An unknown prefix fails the record before any delegate sees it, and the count is not
		// incremented.
		if (impl == null)
			throw new ParserException("Could not determine parser type. String was ["
					+ message.getScanRecordPayload() + "]");

		impl.parseAndPublish(message);
		
		// if we reach our batch size, commit and reset the batch
		if (++batchCount >= batchSize) {
			// Commits every delegate, not just the one that took this record. Example: with
			// batchSize 3, any three records in a row trigger a commit of all delegates.
			commitBatch();
			// Reset only after the commit returns, so a failing commit leaves the count at or
			// above batchSize.
			batchCount = 0;
		}
	}

	@Override
	public int commitBatch() throws PublisherException {
		int totalCount = 0;

		for (OffloadRecordBatchPublisher publisher : publisherMap.values()) {
			// Per-delegate counts are summed into the returned total.
			int commitCount = publisher.commitBatch();
			totalCount += commitCount;
			if (logger.isInfoEnabled())
				logger.info("Multi-record commit for [" + publisher.getPublisherKey() + "] committed " + commitCount + " records");
		}

		return totalCount;
	}

	@Override
	public void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
		for (OffloadRecordBatchPublisher publisher : publisherMap.values()) {
			// The same size is pushed to every delegate.
			publisher.setBatchSize(batchSize);
		}
	}

	/**
	 * Obtains a string message prefix to determine the type of message being parsed.
	 * 
	 * @param dataString Input string to be parsed
	 * @return a string key that identifies which publisher impl to use
	 */
	protected String determineMessageType(String dataString) {
		// The delimiter is a regex; ";" matches literally. Example: "A;x;y" gives key "A".
		String[] stringArr = dataString.split(recordTypeDelimiter);

		// Split drops trailing empty strings, so a payload of only delimiters, such as ";;", gives
		// an empty array and the key "".
		return stringArr.length >= 1 ? stringArr[0] : "";
	}

	@Override
	public int parseAndPublishBatch(List<OffloadRecord> messageBatch) throws ParserException, PublisherException {
		boolean batchComplete = false;
		try {
			for (OffloadRecord message : messageBatch) {
				parseAndPublish(message);
			}

			int commitCount = commitBatch();

			batchComplete = true;
			return commitCount;
		}
		finally {
			// Any exception before the commit finishes rolls back every delegate, and the
			// exception still propagates.
			if (!batchComplete)
				rollbackBatch();
		}
	}

	@Override
	public void rollbackBatch() throws PublisherException {
		for (OffloadRecordBatchPublisher publisher : publisherMap.values()) {
			publisher.rollbackBatch();
		}
	}
	
	@Override
	public void setFailBatchOnParsingError(boolean failBatchOnParsingError) {
		for (OffloadRecordBatchPublisher publisher : publisherMap.values()) {
			publisher.setFailBatchOnParsingError(failBatchOnParsingError);
		}
	}
	
	@Override
	public String getPublisherKey() {
		// Example: two delegates keyed "a" and "b" give "Multi-Record key:[a]:[b]", in the map's
		// iteration order.
		StringBuilder combinedKey = new StringBuilder("Multi-Record key");
		
		for (OffloadRecordBatchPublisher publisher : publisherMap.values()) {
			combinedKey.append(":[").append(publisher.getPublisherKey()).append("]");
		}
		
		return combinedKey.toString();
	}

}
