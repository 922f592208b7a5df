/*
 * Collects offload records into an in-memory batch of marshalled message strings and sends that
 * batch through the JMS factory when it is committed. buildPublishData runs each record through
 * the parser and then the marshaller. The resulting string becomes a key in batchMap, mapped
 * either to per-record properties from the PropertyMapper or to one shared static property map.
 * parseAndPublish commits by itself once the batch reaches batchSize, while parseAndPublishBatch
 * always commits after adding its whole list. commitBatch empties batchMap only after a successful
 * send, and rollbackBatch discards it.
 */
package com.peldavan.sort.offload.publisher;

import com.peldavan.common.jms.pub.PublisherException;
import com.peldavan.common.parser.ParserException;
import com.peldavan.common.xml.SpringXmlMarshaller;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;
import com.peldavan.ground.sort.core.utils.logging.TransactionCounter;
import com.peldavan.sort.offload.model.OffloadRecord;
import com.peldavan.sort.offload.parser.OffloadRecordParser;
import com.peldavan.sort.util.log.DataLogger;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class OffloadRecordBatchPublisherFxgjmsImpl<T> implements OffloadRecordBatchPublisher {
    private final static Logger LOG = Logger.getLogger(OffloadRecordBatchPublisherFxgjmsImpl.class);

    OffloadRecordParser<T> parser;
    String publisherKey;
    SpringXmlMarshaller marshaller;

    DataLogger dataLogger;

    PropertyMapper<T> propertyMapper;
    boolean failBatchOnParsingError = false;
    HashMap<String, String> staticProperties = null;

    TransactionCounter transactionCounter;
    boolean transactionCounterActive = false;
    String transactionDescription;

    private int batchSize;
    /**
     * Keys are marshalled payloads, so two records that marshal to the identical string take one
     * entry and are sent once.
     */
    private HashMap<String, HashMap<String, String>> batchMap;

    public OffloadRecordBatchPublisherFxgjmsImpl(OffloadRecordParser<T> parser, SpringXmlMarshaller marshaller,
            PropertyMapper<T> propertyMapper, String publisherKey, DataLogger dataLogger, int batchSize) {
        this.parser = parser;
        this.marshaller = marshaller;
        this.publisherKey = publisherKey;
        this.dataLogger = dataLogger;
        this.batchSize = batchSize;
        this.propertyMapper = propertyMapper;
        // The capacity is sized so the map need not grow before batchSize entries. For batchSize
        // 100 it asks for at least 140, and 140 times the default 0.75 load factor is 105, which
        // is above 100.
        batchMap = new HashMap<>((int) (batchSize * 1.4));
    }

    /**
     * This constructor leaves propertyMapper null, so staticProperties must stay non-null;
     * otherwise every record fails in buildPublishData and takes the parse-error path.
     */
    public OffloadRecordBatchPublisherFxgjmsImpl(OffloadRecordParser<T> parser, SpringXmlMarshaller marshaller,
            HashMap<String, String> staticProperties, String publisherKey, DataLogger dataLogger, int batchSize) {
        this.parser = parser;
        this.marshaller = marshaller;
        this.publisherKey = publisherKey;
        this.dataLogger = dataLogger;
        this.batchSize = batchSize;
        this.staticProperties = staticProperties;
        batchMap = new HashMap<>((int) (batchSize * 1.4));

    }

    @Override
    public int parseAndPublishBatch(List<OffloadRecord> messageBatch) throws ParserException, PublisherException {

        for (OffloadRecord oRecord : messageBatch) {
            buildPublishData(oRecord);
        }
        // The returned count is the number of distinct batch entries. It can be lower than the
        // list size when records were discarded for parse errors or collapsed as duplicates.
        return commitBatch();
    }

    @Override
    public void parseAndPublish(OffloadRecord message) throws ParserException, PublisherException {
        buildPublishData(message);

        // Checked after each add, so with batchSize 3 the third distinct entry triggers a send. A
        // discarded record adds nothing and does not move the batch toward the threshold.
        if (batchMap.size() >= batchSize) {
            commitBatch();
        }
    }

    @Override
    public int commitBatch() throws PublisherException {

        int recordCount = batchMap.size();

        // An empty batch sends nothing and returns 0.
        if (recordCount > 0) {
            try {
                publishBatchWithFxgjms();
                // updateTransactionCount reads batchMap.size(), so it must run before the clear.
                // On any failure the map is left intact, so the records can be retried or dropped
                // with rollbackBatch.
                updateTransactionCount();
                batchMap.clear();
            } catch (Exception ex) {
                throw new PublisherException(ex);
            }
        }

        return recordCount;
    }

    void updateTransactionCount() {
        if (isTransactionCounterActive()) {
            transactionCounter.addTransactionValues(transactionDescription, batchMap.size());
        }
    }

    boolean isTransactionCounterActive() {
        if (transactionCounter != null && transactionCounterActive) {
            return true;
        }
        return false;
    }

    @Override
    public void rollbackBatch() throws PublisherException {
        batchMap.clear();
    }

    @Override
    public void setBatchSize(int batchSize) {
        // Zero or negative sizes become 1. A pending batch keeps its current map, and only an
        // empty map is reallocated for the new size.
        this.batchSize = (batchSize > 0) ? batchSize : 1;
        if (batchMap.isEmpty()) {
            batchMap = new HashMap<>((int) (this.batchSize * 1.4));
        }
    }

    @Override
    public String getPublisherKey() {
        return publisherKey;
    }

    @Override
    public void setFailBatchOnParsingError(boolean failBatchOnParsingError) {
        this.failBatchOnParsingError = failBatchOnParsingError;
    }

    public void setStaticProperties(HashMap<String, String> staticProperties) {
        this.staticProperties = staticProperties;
    }

    public void setTransactionCounter(TransactionCounter transactionCounter) {
        this.transactionCounter = transactionCounter;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.transactionDescription = transactionDescription;
    }

    public void setTransactionCounterActive(boolean transactionCounterActive) {
        this.transactionCounterActive = transactionCounterActive;
    }

    // ***************** Protected/private methods ********************

    void publishBatchWithFxgjms() throws Exception {
        if (staticProperties != null) {
            // With static properties every payload shares one property map, so only the payload
            // strings are passed, as an array; otherwise each payload carries its own map.
            JmsFactoryImpl.send(publisherKey, batchMap.keySet().toArray(new String[batchMap.size()]), staticProperties);
        } else {
            JmsFactoryImpl.send(publisherKey, batchMap);
        }
    }

    private void buildPublishData(OffloadRecord offloadRecord) throws ParserException {

        try {
            T publishObject = parser.parseMessage(offloadRecord);
            String publishString = marshaller.marshallToString(publishObject);
            if (LOG.isTraceEnabled()) {
                LOG.trace("Marshalled String: " + publishString);
            }

            if (staticProperties == null) {
                batchMap.put(publishString, propertyMapper.getPropertyMap(offloadRecord, publishObject));
            } else {
                batchMap.put(publishString, staticProperties);
            }

        } catch (Exception ex) {
            // Entries added before the failing record stay in batchMap until it is committed or
            // rolled back. Without this flag the record is logged with its id and payload and then
            // skipped.
            if (failBatchOnParsingError) {
                throw new ParserException(ex);
            }
            dataLogger.logData("Discarded offload record due to parsing error; " + "Id=["
                    + offloadRecord.getUniqueId() + "] payload=["
                    + offloadRecord.getScanRecordPayload() + "]", ex);
        }

    }

}
