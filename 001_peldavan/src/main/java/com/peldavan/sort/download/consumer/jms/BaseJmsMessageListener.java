/*
 * Turns each incoming JMS text or bytes message into a string payload and hands it, with the
 * original message, to the subclass's processTextMessage, which does the real work. Subclasses
 * also supply the two loggers: one for payload and trace output, one for errors. Any failure is
 * caught here rather than propagated, including an unsupported message type or an exception from
 * the subclass. The message is then acknowledged and the error logged.
 */
package com.peldavan.sort.download.consumer.jms;

import com.peldavan.ground.common.results.Results;
import com.peldavan.ground.fxgjms.consumer.processor.MsgProcessor;
import com.peldavan.ground.sort.utils.IssDateUtil;

import javax.jms.BytesMessage;
import javax.jms.Message;
import javax.jms.TextMessage;

import org.apache.log4j.Logger;

public abstract class BaseJmsMessageListener extends MsgProcessor {

    public static Logger log = Logger.getLogger(BaseJmsMessageListener.class);
    /**
     * Static, so one count is shared by every listener instance; it is only incremented inside the
     * trace check, so it counts just the messages seen while trace logging is on.
     */
    private static int count = 0;
	
    @Override
    public Results processMessage(Message message) {
        try {
            String textMessage = "";
            if (message instanceof TextMessage) {
                textMessage = ((TextMessage) message).getText();
            } else if (message instanceof BytesMessage) {
                BytesMessage bytesMessage = (BytesMessage) message;
                // The whole body is read into one array and decoded with the platform default
                // charset.
                byte[] byteArr = new byte[(int) bytesMessage.getBodyLength()];
                bytesMessage.readBytes(byteArr);
                textMessage = new String(byteArr);
            } else {
                // Thrown only so the catch below acknowledges the unsupported message and logs it
                // like any other failure.
                throw new Exception("Invalid message type received (valid messages are text and bytes): " + message.toString());
            }

            if (this.getAppLog().isDebugEnabled()) {
            	this.getAppLog().debug("Message payload: " + textMessage);
            }
            if(this.getAppLog().isTraceEnabled()) {
            	// Pre-increment, so the first traced message reports a count of 1.
            	this.getAppLog().trace("Message count at "+ IssDateUtil.getCurrentDate() + " is : " + ++count);
            }
            this.processTextMessage(message, textMessage);
        } catch (Exception exe) {
        	// Failures, including InterruptedException from the subclass, end here: the message is
        	// acknowledged, the error logged, and nothing is rethrown.
        	MessageListenerUtil.acknowledgeMessageQuietly(message);
            this.getOvoLog().error("JmsMessageListener - Error processMessage:", exe);
        }
     	
        // Every path returns null.
        return null;
    }

    protected abstract void processTextMessage(Message message, String textMessage) throws InterruptedException;

    protected abstract Logger getAppLog();

    protected abstract Logger getOvoLog();

}
