/*
 * Builds the reply text for an end-of-sort request: toString writes the end-of-sort prefix and
 * then the request's message id, each followed by a semicolon, giving "prefix;id;".
 */
package com.peldavan.ground.sort.messaging.messages.admin;

import com.peldavan.ground.sort.admin.types.EndOfSort;
import com.peldavan.ground.sort.messaging.core.Message;

public class EndOfSortResponse extends Message {
	public final String MESSAGE_IDENFIER = "ES_RESPONSE";
	private final String END_OF_SORT_PREFIX = MESSAGE_SET.endOfSort();
	private EndOfSort endOfSort; 
	private EndOfSortRequest request;
	private final String DE_LIMITER = ";";

	public EndOfSortResponse(EndOfSort endOfSort, EndOfSortRequest request) {
		this.setEndOfSort(endOfSort);
		this.request =request;
	}

	@Override
	public String toString() {
		StringBuilder message = new StringBuilder();
		message.append(END_OF_SORT_PREFIX + DE_LIMITER);
		// The request must be non-null and already parsed by the time toString runs; a null
		// request makes it throw NullPointerException.
		message.append(request.getMessageId() + DE_LIMITER);
		return message.toString();
	}
	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENFIER;
	}

	public EndOfSort getEndOfSort() {
		return endOfSort;
	}

	public void setEndOfSort(EndOfSort endOfSort) {
		this.endOfSort = endOfSort;
	}

}
