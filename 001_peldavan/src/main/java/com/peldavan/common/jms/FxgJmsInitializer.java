package com.peldavan.common.jms;

/**
 * Contract for all initializers
 */
public interface FxgJmsInitializer extends Runnable
{
    /**
     * Initialize the specific component that the implementation class
     * initializes (i.e. publisher with name <name>). Called from the
     * run() method until it succeeds.
     * 
     * @return true if the component was initialized, false if not
     */
    boolean initialize();
    
    /**
     * Check if specific component implemented in specific is in fact already
     * initialized
     * 
     * @return true if its initialized, false if its not
     */
    boolean isInitialized();
    
    /**
     * Returns the unique initializer key for this component
     * @return
     */
    String getInitializerKey();
    
}
