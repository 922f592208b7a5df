package com.peldavan.sort.offload.publisher;

import com.peldavan.sort.offload.model.OffloadRecord;

import java.util.HashMap;

/**
 * Interface to map offload record data from parsed Object to properties passed into JMS message.
 */
public interface PropertyMapper<T> {

    public HashMap<String, String> getPropertyMap(OffloadRecord offloadRecord, T publishObject);
}
