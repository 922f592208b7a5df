/*
 * Parses a semicolon-delimited request to start or stop a JMS component. The constructor calls
 * parse, which checks the prefix from MESSAGE_SET, requires at least five fields, and requires
 * start or stop in the fifth. It then copies fields two to five into the message id, process id,
 * component name and command. An optional sixth field becomes targetName, and any later fields are
 * ignored.
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.messaging.core.Message;
import com.peldavan.ground.sort.messaging.core.MessageParseException;

public class JmsStartStopRequest extends Message {
	public final String MESSAGE_IDENTIFIER = "SJMS";
	private final String SJMS_PREFIX = MESSAGE_SET.startStopJms();
	private final String STOP_COMMAND = "stop";
	private final String START_COMMAND = "start";
	private String messageId;
	private String processId;
	private String jmsComponentName;
	private String command;
	// The sixth element, for PRODUCER and CONSUMER: the name to stop, or the config key to start
	private String targetName;

	public JmsStartStopRequest(String message) throws MessageParseException {
		parse(message);
	}

	void parse(String message) throws MessageParseException {
		// A null message throws NullPointerException here, before any prefix check. Trailing empty
		// fields are dropped by split, so "prefix;1;2;comp;stop;" keeps five elements and leaves
		// targetName null.
		String[] messageElementsArray = message.split(";");
		if (!isStartWithSJMS(message)) {
			throw new MessageParseException("Download Request must start with " + SJMS_PREFIX + ": " + message, null);
		}
		if (hasLessThan5Elements(messageElementsArray)) {
			throw new MessageParseException(SJMS_PREFIX + " message must contain atleast 5 elements." + "param: " + message, null);
		}
		// The comparison ignores case, so "STOP" passes and is stored unchanged as the command.
		// Anything else is rejected, including an empty fifth field such as in
		// "prefix;1;2;comp;;x".
		if (!isValidCommand(messageElementsArray[4])) {
			throw new MessageParseException("Download Request command must be stop/start: " + message, null);
		}
		setMessageId(messageElementsArray[1]);
		setProcessId(messageElementsArray[2]);
		setJmsComponentName(messageElementsArray[3]);
		setCommand(messageElementsArray[4]);
		// Set only when a sixth element exists; otherwise targetName stays null.
		if (messageElementsArray.length > 5) {
			setTargetName(messageElementsArray[5]);
		}
	}

	boolean isStartWithSJMS(String message) {
		return message.startsWith(SJMS_PREFIX);
	}

	boolean hasLessThan5Elements(String[] messageElementsArray) {
		return messageElementsArray.length < 5;
	}

	boolean isValidCommand(String command) {
		return command.equalsIgnoreCase(START_COMMAND) || command.equalsIgnoreCase(STOP_COMMAND);
	}

	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENTIFIER;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getJmsComponentName() {
		return jmsComponentName;
	}

	public void setJmsComponentName(String jmsComponentName) {
		this.jmsComponentName = jmsComponentName;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

}
