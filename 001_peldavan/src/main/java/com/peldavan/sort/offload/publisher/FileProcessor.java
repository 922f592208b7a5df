/*
 * Publishes each line of offload data files to a batch publisher, remembering progress as a byte
 * position in a per-file offset file so a later run resumes where the last stopped. Each run first
 * checks an optional property that can switch publishing off. It then takes rolled data files
 * oldest first, reads each from its stored offset to the end, and archives or deletes it with its
 * offset file. Last it reads the single work file from its own offset and leaves it in place, so
 * lines appended later are picked up on the next run. An exception aborts the rest of the run and
 * is reported through the error logger.
 */
package com.peldavan.sort.offload.publisher;

import com.peldavan.common.config.CachingPropFileLoader;
import com.peldavan.common.jms.pub.PublisherException;
import com.peldavan.common.parser.ParserException;
import com.peldavan.sort.offload.model.OffloadRecord;
import com.peldavan.sort.util.log.ErrorLogger;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Scans all the files under source folder matching the data file pattern and
 * skips any matching offset file pattern. Reads each data file using
 * {@link FileSizeOffsetFileReader} and {@link RandomAccessFile}. Parses the
 * message line using {@link OffloadRecordBatchPublisher}.
 *
 */
public class FileProcessor implements Runnable {

	private Logger logger = Logger.getLogger(FileProcessor.class);
	/**
	 * Zero stands for a missing or unreadable offset file and for a missing data file alike, and
	 * either case makes reading start at byte 0.
	 */
	private static long EMPTY_OR_INVALID_FILE = 0;
	private static String PATHNAME_SEPERATOR = "/";
	private String dataFilePath;
	private String dataFilePattern;
	private String dataWorkFilePattern;
	private String offsetFilePattern;
	private String archivePath;
	/**
	 * Records published between offset-file writes; the constructor keeps it at least 1.
	 */
	private int offsetUpdate;
	/**
	 * False moves finished rolled files to the archive path, true deletes them.
	 */
	private boolean deletable;
	private ErrorLogger errorLogger;
	/**
	 * Together with publisherPropKey, lets a property turn publishing off; if either is null the
	 * processor is always active.
	 */
	private CachingPropFileLoader publisherPropLoader;
	private String publisherPropKey;
	private static String TRUE = "true";
	private OffloadRecordBatchPublisher parsingPublisher;

	public FileProcessor(String dataFilePath, String dataFilePattern, String dataWorkFilePattern,
			String offsetFilePattern, String archivePath, OffloadRecordBatchPublisher parsingPublisher,
			ErrorLogger errorLogger, int offsetUpdate) {
		this.dataFilePath = dataFilePath;
		this.dataFilePattern = dataFilePattern;
		this.dataWorkFilePattern = dataWorkFilePattern;
		this.offsetFilePattern = offsetFilePattern;
		this.archivePath = archivePath;
		this.parsingPublisher = parsingPublisher;
		this.errorLogger = errorLogger;
		// Zero or a negative value becomes 1, so the offset is written after every record.
		this.offsetUpdate = (offsetUpdate > 0) ? offsetUpdate :1;
	}

	public FileProcessor(String dataFilePath, String dataFilePattern, String dataWorkFilePattern,
			String offsetFilePattern, String archivePath, OffloadRecordBatchPublisher parsingPublisher,
			ErrorLogger errorLogger) {
		// Offset written after every record, no property check, and finished rolled files
		// archived.
		this(dataFilePath, dataFilePattern, dataWorkFilePattern, offsetFilePattern, archivePath, parsingPublisher,
				errorLogger, 1);
	}

	public FileProcessor(String dataFilePath, String dataFilePattern, String dataWorkFilePattern,
			String offsetFilePattern, String archivePath, OffloadRecordBatchPublisher parsingPublisher,
			ErrorLogger errorLogger, int offsetUpdate, String publisherPropKey,
			CachingPropFileLoader publisherPropLoader) {
		this(dataFilePath, dataFilePattern, dataWorkFilePattern, offsetFilePattern, archivePath, parsingPublisher,
				errorLogger, offsetUpdate);
		this.publisherPropKey = publisherPropKey;
		this.publisherPropLoader = publisherPropLoader;
	}

	public FileProcessor(String dataFilePath, String dataFilePattern, String dataWorkFilePattern,
			String offsetFilePattern, String archivePath, OffloadRecordBatchPublisher parsingPublisher,
			ErrorLogger errorLogger, int offsetUpdate, String publisherPropKey,
			CachingPropFileLoader publisherPropLoader, boolean deletable) {
		this(dataFilePath, dataFilePattern, dataWorkFilePattern, offsetFilePattern, archivePath, parsingPublisher,
				errorLogger, offsetUpdate);
		this.publisherPropKey = publisherPropKey;
		this.publisherPropLoader = publisherPropLoader;
		this.deletable = deletable;
	}

	@Override
	public void run() {
		try {
			if (isPublisherActive()) {
				logger.debug("Searching for files matching [" + dataFilePattern + "]");
				for (File dataFile : getDataFiles()) {
					logger.debug("Begin processing [" + dataFile.getName() + "]");
					// The offset file for a rolled file is named by the sort id taken from the
					// data file name.
					File offsetFile = getOffsetFile(dataFile.getName(), false);
					this.readAndPublishFile(offsetFile, dataFile, false);
				}
				logger.debug("Begin processing [" + dataWorkFilePattern + "]");
				// The work file's offset file is the bare offset pattern, with no sort id suffix.
				File offsetFile = getOffsetFile(dataWorkFilePattern, true);
				File dataFile = getWorkFileFullPath();
				// The work file is read last and is never archived or deleted.
				this.readAndPublishFile(offsetFile, dataFile, true);
			} else {
				logger.info("Publisher inactive based on value of key: " + publisherPropKey);
			}
		} catch (Exception ex) {
			// An exception from one file skips the remaining files and the work file until the
			// next run.
			logger.error("Failed to complete timer task", ex);
			logError("Publisher error: " + ex.getMessage());
		}

	}

	private void logError(String message) {
		errorLogger.logError(message, ErrorLogger.ERROR_RUN_TIME, ErrorLogger.MAJOR);
		errorLogger.logIto(message, "2", ErrorLogger.MAJOR);
	}

	private void readAndPublishFile(File offsetFile, File dataFile, boolean workFile)
			throws IOException, ParserException, PublisherException {
		int processedRecords = 0;
		int numRecsToUpdate = 0;
		// Records from rolled files carry the sort id from the file name; work file records carry
		// null.
		String sortIdFromFile = workFile? null : this.getSortId(dataFile.getName());
		long offsetCurrentVal;
		long lastProcessedSize = getLastOffsetSize(offsetFile);
		long currentSize = getCurrentSize(dataFile);
		// A file smaller than the stored offset has been replaced or truncated, so it is reread
		// from 0 and 0 is persisted. Example: offset 5000 and size 3000 restarts at byte 0.
		if (currentSize < lastProcessedSize || lastProcessedSize == EMPTY_OR_INVALID_FILE) {
			lastProcessedSize = 0;
			this.updateOffsetFile(offsetFile, lastProcessedSize);
		}
		offsetCurrentVal = lastProcessedSize;
		// Equal size and offset means nothing new was written, so the file is not opened.
		if (currentSize != lastProcessedSize) {
			// Opened in read-write mode, which creates the offset file if absent; kept open so
			// each periodic write reuses it.
			RandomAccessFile offsetFileWriter = new RandomAccessFile(offsetFile, "rw");
			FileSizeOffsetFileReader dataFileReader = null;
			try {
				dataFileReader = new FileSizeOffsetFileReader(dataFile);
				String ofldFileLine = dataFileReader.getNextLine(lastProcessedSize);
				while (ofldFileLine != null) {
					parsingPublisher.parseAndPublish(createOffloadRecord(ofldFileLine, sortIdFromFile));
					processedRecords++;
					numRecsToUpdate++;
					// The position just past the line returned, so a stored value makes the next
					// run start at the following line.
					offsetCurrentVal = dataFileReader.getRelativeFileOffset();
					// Example: with offsetUpdate 100 the offset is written after records 100, 200
					// and so on, plus once more in the finally block.
					if(numRecsToUpdate >= offsetUpdate){
						this.updateOffsetFile(offsetFileWriter, offsetCurrentVal);
						numRecsToUpdate = 0;
					}
					ofldFileLine = dataFileReader.getNextLine();
				}
			} finally {
				// Runs even when parsing or publishing throws; offsetCurrentVal only advances
				// after a successful publish, so a failed record is read again next run.
				parsingPublisher.commitBatch();
				this.updateOffsetFile(offsetFileWriter, offsetCurrentVal);
				if (dataFileReader != null) {
					dataFileReader.freeResources();
				}
				offsetFileWriter.close();
			}
		}
		// Reached only when the whole file was read without an exception, so a rolled file is
		// moved or deleted only after all its lines were published.
		if (!workFile) {
			if(!deletable) {
				this.archiveFile(dataFile, offsetFile);
				logger.info("End processing previous sort file and succesfully archived[" + dataFile.getName() + "].");
			} else {
				this.deleteFile(dataFile, offsetFile);
				logger.info("End processing previous sort file and successfully deleted[" + dataFile.getName() + "].");
			}
		}

		if (processedRecords > 0) {
			logger.info("End processing offload file.[" + dataFile.getName() + "] processed " + processedRecords
					+ " records");
		}

	}

	/**
	 * Deletes the processed file and its offset file
	 *
	 * @param dataFile
	 * @param offsetFile
	 * @throws IOException
	 */
	private void deleteFile(File dataFile, File offsetFile) throws IOException {
		FileUtils.forceDelete(dataFile);
		FileUtils.forceDelete(offsetFile);
	}

	/**
	 * Moves the processed files and resulting offset files to archive folder
	 * 
	 * @param dataFile
	 * @param offsetFile
	 * @throws IOException
	 */
	private void archiveFile(File dataFile, File offsetFile) throws IOException {
		File destDir = new File(archivePath);
		logger.info("Moving [" + dataFile.getName() + "] to [" + archivePath + "/" + dataFile.getName() + "]");
		// The true flag creates the archive directory if it is missing.
		FileUtils.moveFileToDirectory(dataFile, destDir, true);
		FileUtils.moveFileToDirectory(offsetFile, destDir, true);
	}

	/**
	 * Returns list of data files matching the pattern and files that do not
	 * match the offset pattern, oldest first
	 */
	private List<File> getDataFiles() {
		File dataDir = getDirFileCreateIfNotExists(dataFilePath);
		File[] matchingFiles = dataDir.listFiles(new FileFilter() {

			@Override
			public boolean accept(File file) {
				// Names must start with the data pattern; names containing the offset pattern are
				// skipped so offset files in the same folder are not read as data.
				return file.getName().startsWith(dataFilePattern) && !file.getName().contains(offsetFilePattern);
			}
		});
		// Oldest last-modified first, so earlier rolled files are published before later ones.
		Arrays.sort(matchingFiles, new Comparator<File>() {

            @Override
            public int compare(File f1, File f2) {
                return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
            }
        });
		return Arrays.asList(matchingFiles);
	}

	/**
	 * If the data file directory does not exist, creates it and returns the
	 * file object for the directory
	 * 
	 * @param directoryPath
	 */
	private File getDirFileCreateIfNotExists(String directoryPath) {
		File file = new File(dataFilePath);
		if (!file.exists()) {
			// mkdir creates only the last path element; a missing parent leaves the directory
			// uncreated.
			file.mkdir();
		}
		return file;
	}

	/**
	 * Update the currently processed position in the data file to offset file
	 * after each set of record is processed
	 * 
	 * @param offsetFileWriter
	 * @param currentFileOffset
	 * @throws IOException
	 */
	void updateOffsetFile(RandomAccessFile offsetFileWriter, long currentFileOffset) throws IOException {
		String offsetString = String.valueOf(currentFileOffset);
		// Truncating first drops leftover digits of a longer earlier value. Example: writing "999"
		// over "12345" would otherwise leave "99945".
		offsetFileWriter.setLength(offsetString.length());
		offsetFileWriter.seek(0);
		offsetFileWriter.writeBytes(offsetString);
	}

	void updateOffsetFile(File offsetFile, long currentFileOffset) throws IOException {
		// Replaces the file's whole content with the number; used when no writer is open yet.
		FileUtils.writeStringToFile(offsetFile, String.valueOf(currentFileOffset), false);
	}

	private long getCurrentSize(File dataFile) {
		// A missing path or a directory counts as empty.
		if (!dataFile.exists() || !dataFile.isFile()) {
			return EMPTY_OR_INVALID_FILE;
		}
		return FileUtils.sizeOf(dataFile);
	}

	private File getOffsetFile(String dataFile, boolean workFile) {
		String offsetFileName;
		if (!workFile) {
			// Example: path "/data", offset pattern "offset" and data file "ofld.17.txt" give
			// "/data/offset.17".
			offsetFileName = dataFilePath + PATHNAME_SEPERATOR + offsetFilePattern + "." + this.getSortId(dataFile);
		} else {
			offsetFileName = dataFilePath + PATHNAME_SEPERATOR + offsetFilePattern;
		}
		return new File(offsetFileName);
	}

	private String getSortId(String dataFile) {
		// Quoted because split takes a regex and a bare dot would match any character. Example:
		// "ofld.17.txt" gives "17"; a name without a dot gives null, which string concatenation
		// turns into "null".
		String[] fileFields = dataFile.split(Pattern.quote("."));
		return fileFields.length > 1 ? fileFields[1] : null;
	}

	private long getLastOffsetSize(File offsetFile) {
		if (!offsetFile.exists() || !offsetFile.isFile()) {
			logger.debug("Offset file " + offsetFile.getName() + " does not exist");
			return EMPTY_OR_INVALID_FILE;
		}
		try {
			// Trimming allows trailing whitespace or a newline; any unreadable content counts as
			// no offset, which makes the file restart at byte 0.
			return Long.parseLong(FileUtils.readFileToString(offsetFile).trim());
		} catch (Exception e) {
			logger.debug("Offset file " + offsetFile.getName() + " contains invalid value", e);
			return EMPTY_OR_INVALID_FILE;
		}
	}

	private File getWorkFileFullPath() {
		return new File(dataFilePath + PATHNAME_SEPERATOR + dataWorkFilePattern);
	}
	
	private boolean isPublisherActive() throws IOException {
		if(publisherPropKey == null || publisherPropLoader == null) {
			return true;
		} else {
			// A missing key defaults to active; the value is compared ignoring case, and any value
			// other than "true" turns publishing off.
			return TRUE.equalsIgnoreCase(this.publisherPropLoader.loadProperties().getProperty(this.publisherPropKey, TRUE));
		}
	}
	
	public void setPublisherPropLoader(CachingPropFileLoader publisherPropLoader) {
		this.publisherPropLoader = publisherPropLoader;
		
	}
	
	public void setPublisherPropKey(String publisherPropKey) {
		this.publisherPropKey = publisherPropKey;
		
	}

	/**
	 * The sort id is set even when null, so work file records carry no sort id.
	 */
	OffloadRecord createOffloadRecord(String offloadFileLine, String overrideSortId) {
		OffloadRecord offloadRecord = new OffloadRecord();
		offloadRecord.setScanRecordPayload(offloadFileLine);
		offloadRecord.setSortId(overrideSortId);
		return offloadRecord;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}
	
}
