/*
 * Gives subclasses a helper that gathers message strings into a list.
 */
package com.peldavan.ground.sort.service.impl;

import java.util.ArrayList;
import java.util.List;

public class BaseDsaService {
	/**
	 * Copies the arguments in order into a new mutable list; no arguments give an empty list.
	 */
	protected List<String> createOutputMessage(String ... messages) {
		List<String> outMessage = new ArrayList<String>();
		for (String msg : messages) {
			outMessage.add(msg);
		}
		return outMessage;
	}

}
