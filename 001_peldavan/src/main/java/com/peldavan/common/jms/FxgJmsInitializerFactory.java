package com.peldavan.common.jms;

import com.peldavan.common.config.CfgCacheService;
import com.peldavan.common.jms.pub.PublisherInitializer;
import com.peldavan.common.jms.sub.SubscriberInitializer;
import com.peldavan.ground.security.common.util.FxgCipherInitializer;
import com.peldavan.ground.sort.utils.IssStringUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * This class is the basis for all FXG JMS Initializer Factories.
 * It contains functionality that should used by any initializer
 * factory, to create the list of publishers and subscribers to initialize
 * prepare and or connect
 * 
 * */
public class FxgJmsInitializerFactory implements JmsInitializerFactory {
	
    private static Logger log = Logger.getLogger(FxgJmsInitializerFactory.class);
	ThreadPoolTaskExecutor threadPoolTaskExecutor;
	/**
	 * Handed to each initializer when it is created.
	 */
	long initializerRetrySleepTimeMs = 60000;  // retry every minute
	CfgCacheService cfgCacheService = null;
	
	// If this is not null, it means we have ciphers set.
	// Users will either set this up as null, or an instance if using ciphers.
	FxgCipherInitializer passwordCipherInitializer = null;
	private String nodeId;
	
    public FxgJmsInitializerFactory(ThreadPoolTaskExecutor threadPoolTaskExecutor, CfgCacheService cfgCacheService) {
        this.threadPoolTaskExecutor = threadPoolTaskExecutor;
        this.cfgCacheService = cfgCacheService;
        try {
        	// Compared case-insensitively with each NODE_ID entry. If the lookup fails, nodeId
        	// stays null, no entry matches, and node-restricted subscribers start nowhere on this
        	// host.
        	nodeId = InetAddress.getLocalHost().getHostName();
        	log.debug("Server Host Name:" + nodeId);
        } catch (UnknownHostException e) {
        	log.info("Unable to look up Node Id while initializing publishers / subscribers");
        }
	}
	
	/** {@inheritDoc} */
	public void initializeAll()
	{
	    // Both calls only submit initializers to the pool and return without waiting for any
	    // connection.
	    initializePublishers();
	    initializeSubscribers();
	}
	
	/** {@inheritDoc} */
	public void initializePublishers() 
	{
		List<String> list = this.getJmsSendKeyList();
		
		if (log.isDebugEnabled()) {
			log.debug("Creating " + list.size() + " Publisher Initializers");
		}
		
        for(String key : list)
        {
        	if (log.isDebugEnabled()) {
        		log.debug("Creating Publisher Initializer For: " + key); 
        	}
        	
            PublisherInitializer initializer = new PublisherInitializer(key, initializerRetrySleepTimeMs);
            
            // Set the current instance of the cipher initializer on each publisher initializer kicked off
            // If there isn't a cipher initializer, then this will be null
            initializer.setFxgCipherInitializer(passwordCipherInitializer);
            
            // execute returns at once; the initializer keeps retrying on a pool thread, so each
            // key that never connects keeps one pool thread busy.
            threadPoolTaskExecutor.execute(initializer);
        }
	}
	
	/** {@inheritDoc} */
	public void initializeSubscribers() 
	{
		List<String> list = this.getJmsMessageProcessorList();
			
		List<String> nodeKeyList = this.getJmsKeyNodeList();
		
        for(String key : list)
        {
        	// A key also found in the NODE_ID list starts only on the hosts named in its key +
        	// "NODE_ID" entry; any other key starts on every host.
        	if(nodeKeyList.contains(key))
        	{
        		//Multiple Server instances can be comma-separated List
        		List<String> serverList = 
        		    IssStringUtil.splitDelimitedString
        		        ( CfgCacheService.getCfgMap().get(key + "NODE_ID")
        		        , ",");
        		// Each matching entry starts its own initializer, e.g. "HOSTA,hosta" on host
        		// "hosta" starts two for the same key.
        		for(String server : serverList)
        		{
        			//Check if each server instance matches current server
        			if(server.equalsIgnoreCase(nodeId))
        			{
        				startSubscribers(key);
        				log.debug("Server instance "+ server +" configured for initializer of: " + key);
        			}
        			else
        			{
        				log.debug("Server instance "+ server +" not configured for initializer of: " + key);
        			}
        		}
        	}
        	else
        	{
        		startSubscribers(key);	
        	}	
        }		
	}
	
	/** {@inheritDoc} */
    public void initializePublisher(String publisherKey)
    {
        if (log.isDebugEnabled()) {
            log.debug("Creating Publisher Initializer For: " + publisherKey); 
        }
        
        // The cipher initializer is one object shared by every initializer from this factory, so
        // the app and key names below go on this initializer, which sets them on it as it reads.
        PublisherInitializer initializer = new PublisherInitializer(publisherKey, initializerRetrySleepTimeMs);
        
        // Set the current instance of the cipher initializer on each publisher initializer kicked off
        // If there isn't a cipher initializer, then this will be null
        initializer.setFxgCipherInitializer(passwordCipherInitializer);
        
        // Are the cipher keys set for this key so that they can be used.
        setCipherAppName(initializer, publisherKey);
        setCipherKeyName(initializer, publisherKey);
        
        threadPoolTaskExecutor.execute(initializer);
    }
    
    /** {@inheritDoc} */
    public void initializeSubscriber(String subscriberKey)
    {
        if (log.isDebugEnabled()) {
            log.debug("Creating Subscriber Initializer For: " + subscriberKey); 
        }
        
        SubscriberInitializer initializer = new SubscriberInitializer(subscriberKey, initializerRetrySleepTimeMs);
        
        // Set the current instance of the cipher initializer on each publisher initializer kicked off
        // If there isn't a cipher initializer, then this will be null
        initializer.setFxgCipherInitializer(passwordCipherInitializer);
        
        // Are the cipher keys set for this key so that they can be used.
        setCipherAppName(initializer, subscriberKey);
        setCipherKeyName(initializer, subscriberKey);
        
        threadPoolTaskExecutor.execute(initializer);
    }
	
	/**
	 * @return via the cache, this list of keys, that represent a NODE_ID, where the JMS listeners can be initialized
	 */
	List<String> getJmsKeyNodeList(){
		return CfgCacheService.getListThatEndsWithKey("NODE_ID");
	}
	
	/**
	 * Start subscribers for a given subscriber key
	 */
	private void startSubscribers(String subscriberKey) 
	{
		// Unlike initializeSubscriber, no cipher app or key name is set for this key.
		SubscriberInitializer initializer = new SubscriberInitializer(subscriberKey, initializerRetrySleepTimeMs);
		
		// If there isn't a cipher initializer, then this will be null
        initializer.setFxgCipherInitializer(passwordCipherInitializer);
        
 		threadPoolTaskExecutor.execute(initializer);

        if (log.isDebugEnabled()) {
            log.debug("Creating Subscriber Initializer For: " + subscriberKey);
        }
	}

	// Random Getters & Setters
	
	public long getInitializerRetrySleepTimeMs() {
		return initializerRetrySleepTimeMs;
	}

	/**
	 * Affects only initializers created after this call.
	 */
	public void setInitializerRetrySleepTimeMs(long initializerRetrySleepTimeMs) {
		this.initializerRetrySleepTimeMs = initializerRetrySleepTimeMs;
	}
	
	/**
	 * @return via the cache, this list of keys, that represent a MESSAGE_PROCESSOR, where the JMS listeniers can be initialized
	 */
	public List<String> getJmsMessageProcessorList(){
		return CfgCacheService.getListThatEndsWithKey("MESSAGE_PROCESSOR");
	}

	/**
	 * @return via the cache, this list of keys, that represent a KEY_SEND, where the JMS publishers can be initialized
	 */
	List<String> getJmsSendKeyList(){
		return CfgCacheService.getListThatEndsWithKey("KEY_SEND");
	}
	
    public FxgCipherInitializer getPasswordCipherInitializer() {
        return passwordCipherInitializer;
    }

    public void setPasswordCipherInitializer(FxgCipherInitializer passwordCipherInitializer) {
        this.passwordCipherInitializer = passwordCipherInitializer;
    }
	
	/**
	 * @return via the cache, this list of keys, that represent a CIPHER_APPNAME
	 */
	List<String> getJmsCipherAppNameList(){
	    return CfgCacheService.getListThatEndsWithKey("CIPHER_APPNAME");
	}

	/**
	 * @return via the cache, this list of keys, that represent a CIPHER_KEYNAME
	 */
	List<String> getJmsCipherKeyNameList(){
        return CfgCacheService.getListThatEndsWithKey("CIPHER_KEYNAME");
    }

    /**
     * A missing key + "CIPHER_APPNAME" entry is only logged; the shared cipher initializer keeps
     * whatever app name an earlier key gave it.
     */
    private void setCipherAppName(BaseFxgJmsInitializer initializer, String initializerKey) {
        
        List<String> appNameList = getJmsCipherAppNameList();
        
        if (appNameList.contains(initializerKey)) {
            initializer.setCipherAppName(CfgCacheService.getCfgMap().get(initializerKey + "CIPHER_APPNAME"));
            if (log.isDebugEnabled()) {
                log.debug("Cipher App Name set for Publisher Initializer: " + initializerKey);
            }
            
        } else {
            log.info("Cipher App Name not found for Publisher Initializer: " + initializerKey);
        }
    }

    /**
     * A missing key + "CIPHER_KEYNAME" entry is only logged; the previous key name stays in place.
     */
    private void setCipherKeyName(BaseFxgJmsInitializer initializer, String initializerKey) {

        List<String> cipherKeyList = getJmsCipherKeyNameList();
        
        if (cipherKeyList.contains(initializerKey)) {
            initializer.setCipherKeyName(CfgCacheService.getCfgMap().get(initializerKey + "CIPHER_KEYNAME"));
            if (log.isDebugEnabled()) {
                log.debug("Cipher Key Name set for Publisher Initializer: " + initializerKey);
            }
            
        } else {
            log.info("Cipher Key Name not found for Publisher Initializer: " + initializerKey);
        }
    }
}
