package com.peldavan.ground.sort.messaging.core;

/**
 * Base class for objects which support sending messages. Message identifier mechanism is defined.
 */
public abstract class Message {

	/**
	 * Taken from the shared container at construction, so creating any subclass instance needs the
	 * Spring bean to be available.
	 */
	protected final SortationCoreMessageSet MESSAGE_SET = SortationMessageSetContainer.getCoreMessageSet();

	protected String MESSAGE_IDENFIER;

	public abstract String getMessageIdentifier();

}
