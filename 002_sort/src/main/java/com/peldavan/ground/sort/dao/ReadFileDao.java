/*
 * Abstract base that lets subclasses load a whole text file as a list of lines.
 */
package com.peldavan.ground.sort.dao;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;

public abstract class ReadFileDao {

    public List<String> readFileToList(String fileFullPathName) throws IOException {
        // Uses the platform default charset, and a missing or unreadable file raises IOException.
        return FileUtils.readLines(new File(fileFullPathName));
    }

}
