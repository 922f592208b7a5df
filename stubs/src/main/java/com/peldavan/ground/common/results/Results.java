package com.peldavan.ground.common.results;

/**
 * Stand-in for the maker's results type: the value a message processor returns for one message.
 * It carries nothing.
 */
public class Results {
}
