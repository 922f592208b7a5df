/*
 * Parses a semicolon-delimited request to change a log level. The constructor calls parse, which
 * requires the text to start with "LOGL", to split into at least five fields, and to carry an
 * allowed level in the fifth. It then stores fields two to five as the message id, process id, log
 * context and new level. Fields past the fifth are ignored.
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.messaging.core.Message;
import com.peldavan.ground.sort.messaging.core.MessageParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogLevelChangeRequest extends Message {
	public final String MESSAGE_IDENTIFIER = "LOGL";
	private final String LOG_LEVEL_PREFIX = "LOGL";
	private String messageId;
	private String processId;
	private String logContext;
	private String newLevel;
	/**
	 * These are the allowed levels. getLogLevels returns this same mutable list, so entries added
	 * or removed through it change what later validation on this instance accepts.
	 */
	private ArrayList<String> logLevels = new ArrayList<String>(Arrays.asList("DEBUG", "WARN", "TRACE", "INFO", "ERROR"));

	public LogLevelChangeRequest(String message) throws MessageParseException {
		parse(message);
	}

	void parse(String message) throws MessageParseException {
		// A null message throws NullPointerException here, before the prefix check.
		String[] messageElementsArray = message.split(";");
		if (!isStartWithLOGL(message)) {
			throw new MessageParseException("LOGLEVEL Request must start with LOGL: " + message, null);
		}
		if (hasLessThan5Elements(messageElementsArray)) {
			throw new MessageParseException(LOG_LEVEL_PREFIX + " message must contain atleast 5 elements." + "param: " + message, null);
		}
		// Matching uses List.contains, so it is case-sensitive: "debug" or "Info" is rejected
		// while "DEBUG" passes.
		if (!isValidLogLevel(messageElementsArray[4])) {
			throw new MessageParseException(LOG_LEVEL_PREFIX + " message must contain a valid log level " + message, null);
		}
		setMessageId(messageElementsArray[1]);
		setProcessId(messageElementsArray[2]);
		setLogContext(messageElementsArray[3]);
		setNewLevel(messageElementsArray[4]);
	}

	boolean isStartWithLOGL(String message) {
		return message.startsWith(LOG_LEVEL_PREFIX);
	}

	boolean hasLessThan5Elements(String[] messageElementsArray) {
		return messageElementsArray.length < 5;
	}

	boolean isValidLogLevel(String level) {
		return getLogLevels().contains(level);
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

	public String getLogContext() {
		return logContext;
	}

	public void setLogContext(String logContext) {
		this.logContext = logContext;
	}

	public String getNewLevel() {
		return newLevel;
	}

	public void setNewLevel(String newLevel) {
		this.newLevel = newLevel;
	}

	public List<String> getLogLevels() {
		return logLevels;
	}

}
