/*
 * Source of incoming requests, read one at a time by receive and released by close.
 */
package com.peldavan.ground.sort.messaging.core;

import java.io.IOException;

public interface Receiver {
	
	Request receive() throws IOException;
	
	void close();

}
