package com.peldavan.common.jms.sub;

import com.peldavan.common.jms.BaseFxgJmsInitializer;
import com.peldavan.ground.fxgjms.JmsFactoryImpl;

import java.util.Properties;

/**
 * An {@link com.peldavan.common.jms.BaseFxgJmsInitializer} that creates and
 * starts a subscriber of a given key.
 *
 */
public class SubscriberInitializer extends BaseFxgJmsInitializer {

    protected String initializerKey;

    /**
     * Create an initializer with a given initializerKey
     * @param initializerKey
     */
    public SubscriberInitializer(String initializerKey) {
        this.initializerKey = initializerKey;
    }

    /**
     * Create an initializer with a given initializer key and a retrySleepTime
     * @param initializerKey
     * @param retrySleepTimeMs
     */
    public SubscriberInitializer(String initializerKey, long retrySleepTimeMs) {
        // The sleep time is handed to the base class; the one-argument constructor leaves it at
        // the base default.
        super(retrySleepTimeMs);
        this.initializerKey = initializerKey;
    }


    /**
     * Initializes this subscriber
     * @return
     */
    @Override
    public boolean initialize() {
        // Failure is reported through the return value. Exceptions are logged and never leave this
        // method.
        try {
            Properties properties =
                    getPropertiesForKey(initializerKey);
            JmsFactoryImpl.createConsumer(properties);
            return true;
        }
        catch (Exception ex) {
            logInitializerError(ex);
            return false;
        }
    }

    /**
     * Return the initializerKey for this initializer
     * @return
     */
    @Override
    public String getInitializerKey() {
        return initializerKey;
    }

}
