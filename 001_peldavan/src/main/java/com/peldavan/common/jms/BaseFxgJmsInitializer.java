package com.peldavan.common.jms;

import com.peldavan.common.config.CfgCacheService;
import com.peldavan.ground.security.common.util.FxgCipherInitializer;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class is the basis for all FXG JMS Initializers.
 * It contains functionality that should used by any initializer
 * <p>
 * This class essentially manages the task of initializing Publishers/Subscribers
 * at startup of the application. The configuration for the JMS is looked up
 * in the cache by the specific initializer. If the JMS connection could not
 * be established, it is retried.
 * <p>
 * It will sit in a loop, sleeping for the period of time 
 * configured for the instance, and WILL keep trying to Connect to the
 * JMS until it succeeds or the thread is interrupted. 
 * 
 * */
public abstract class BaseFxgJmsInitializer implements FxgJmsInitializer {

    public static final Logger LOG = Logger.getLogger(BaseFxgJmsInitializer.class);

    /**
     * Default wait between connection attempts, 60000 ms (one minute); the constructor that takes
     * a delay replaces it.
     */
    protected long retrySleepTimeMs = 60000;
    
    /**
     * Set only from the result of initialize() inside run(); once true, later calls to run() log
     * and return without another attempt.
     */
    boolean initialized = false;
    
    /**
     * Optional; while null, getPropertiesForKey returns the cached properties without adding
     * credentials.
     */
    FxgCipherInitializer fxgCipherInitializer = null;

    /**
     * Cipher app and key names of this initializer's key; while null, the cipher initializer keeps
     * the names it has.
     */
    String cipherAppName = null;
    String cipherKeyName = null;

    public BaseFxgJmsInitializer() {}
    
    public BaseFxgJmsInitializer(long retrySleepTimeMs) {
        this.retrySleepTimeMs = retrySleepTimeMs;
    }

    /**
     * @return the fxgCipherInitializer
     */
    public FxgCipherInitializer getFxgCipherInitializer() {
        return fxgCipherInitializer;
    }

    /**
     * @param fxgCipherInitializer the fxgCipherInitializer to set
     */
    public void setFxgCipherInitializer(FxgCipherInitializer fxgCipherInitializer) {
        this.fxgCipherInitializer = fxgCipherInitializer;
    }

    public void setCipherAppName(String cipherAppName) {
        this.cipherAppName = cipherAppName;
    }

    public void setCipherKeyName(String cipherKeyName) {
        this.cipherKeyName = cipherKeyName;
    }

    /**
     * Return true is this component is initialized
     * @return true if initialized -- false if not  
     */
    public boolean isInitialized() {
        return initialized;
    }
    
    /**
     * Implementation of Runnable, wraps the call to the [specific] initialize()
     * method in a control structure that will keep trying to Connect to the JMS - choke
     * 'n spin
     */
    public void run() {
        
        // if its already initialized, just return
        if (isInitialized()) {
            LOG.info("Initializer [" + getInitializerKey() + "] initialized successfuly");
            return;
        }
        
        try{
            // The first attempt happens at once; the sleep comes only before each retry, so a
            // first-try success never waits.
            initialized = initialize();
            
            while (!isInitialized()) {
                // No attempt limit: the loop ends only on success or when this sleep is
                // interrupted, holding the running thread until then.
                Thread.sleep(retrySleepTimeMs);
                if (LOG.isDebugEnabled()) {
                    LOG.debug("Initializer [" + getInitializerKey() + "] attempting to initialize");
                }
                initialized = initialize();
            }  
        }catch (InterruptedException ie) {
            // run() then returns with initialized still false and the interrupt status set again.
            Thread.currentThread().interrupt();
            LOG.warn("Initializer [" + getInitializerKey() + "] interrupted, exiting", ie);
        }  
    }

    protected Properties getPropertiesForKey(String key) {
        
        Properties properties = CfgCacheService.getJmsPropValueForKey(key);
        
        // If we have a cipher initializer set, then get the username & password
        if (fxgCipherInitializer != null) {
            // The cipher initializer is shared, so this key's names are set on it and the
            // credentials read while holding it.
            synchronized (fxgCipherInitializer) {
                if (cipherAppName != null) fxgCipherInitializer.setAppName(cipherAppName);
                if (cipherKeyName != null) fxgCipherInitializer.setKeyName(cipherKeyName);
                // We have a cipher initializer, set the USERNAME & PASSWORD in the properties, which gets pushed
                // to the corresponding Imp class for properties by the caller.
                LOG.debug("Getting Cipher password for User: [" + fxgCipherInitializer.getUsername() + "]");
                // These values replace any JMS_USERNAME or JMS_PASSWORD already present in the
                // returned properties.
                properties.setProperty("JMS_USERNAME", fxgCipherInitializer.getUsername());
                properties.setProperty("JMS_PASSWORD", fxgCipherInitializer.getPassword());
            }
        }
        
        return properties;
    }
    
    /**
     * All initializers have a common output when an error occures
     * @param ex
     */
    protected void logInitializerError(Exception ex) {
        LOG.error("Initializer [" + getInitializerKey() + "] failed to initialize, app will not run properly until successful", ex);
    }
}
