package com.peldavan.common.parser;

/**
 * Convert an args object to target object
 * 
 */

public interface Converter<Src, Dest> {
    /**
     * Convert an object of type Src to an object of type Dest
     * @param source
     * @return
     */
    Dest convertFrom(Src source) throws ParserException;
}
