/*
 * Checks the offload path against the stub servers. OffloadService queues a scan offload record
 * for a background consumer, which writes it to the tier-two port. The write, MET accounting and
 * trailer load accounting DAOs are also called directly. Records are built from an open-package
 * lookup of a real barcode so they carry package details, and the written requests are read back
 * from STUBS by message type and split on semicolons.
 */
package com.peldavan.ground.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.ground.sort.dao.MetAccountingDao;
import com.peldavan.ground.sort.dao.OffloadWriteDao;
import com.peldavan.ground.sort.dao.TrailerLoadAccountingDao;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.IssScanOffload;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.model.ScanOffloadMetResponse;
import com.peldavan.ground.sort.service.AssignmentService;
import com.peldavan.ground.sort.service.OffloadService;
import com.peldavan.ground.sort.service.OpenPackageService;
import com.peldavan.ground.sort.service.util.OffloadQueuePriorityComparator;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Offload records written to the tier-two stand-in by the consumer, and the MET accounting update.
 */
class OffloadTest extends ProgramTestBase {
	@Autowired
	OffloadService offloadService;
	@Autowired
	OpenPackageService openPackageService;
	@Autowired
	AssignmentService assignmentService;
	@Autowired
	OffloadWriteDao offloadWriteDao;
	@Autowired
	MetAccountingDao metAccountingDao;
	@Autowired
	TrailerLoadAccountingDao trailerLoadAccountingDao;

	/**
	 * Looks the barcode up for MEM and sets the barcode string on the result; discharge 0101,
	 * device MET and number 7 are the values the accounting asserts later find as the previous
	 * offload.
	 */
	private IssScanOffload record(String barcode, String trailer) throws Exception {
		OpenPackage pkg = openPackageService.queryBarcode("MEM", new Barcode(barcode));
		pkg.setBarcode(barcode);
		IssScanOffload record = new IssScanOffload();
		record.setPackageDetails(pkg);
		record.setSiteName("MEM");
		record.setDischarge("0101");
		record.setTrailer(trailer);
		record.setTrailerPrefix("MEM");
		record.setDevice("MET");
		record.setDeviceNumber("7");
		return record;
	}

	@Test
	void queuedHazmatRecordIsWrittenByTheConsumer() throws Exception {
		// The record is only queued here, so the loop polls up to 5 seconds; String.valueOf covers
		// the null that lastRequest gives before any HB request arrives.
		offloadService.offloadScanRecordUpdate(record("9622001612345670000005", "OFL01"));
		// the consumer sends YM, ZT, then ZH for hazmat, each followed by its hot backup (HB)
		long end = System.currentTimeMillis() + 5000;
		while (!(String.valueOf(STUBS.lastRequest("HB")).contains(";ZH;") && STUBS.lastRequest("HB").contains(";OFL01;"))
				&& System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertTrue(STUBS.lastRequest("HB").contains(";ZH;") && STUBS.lastRequest("HB").contains(";OFL01;"));
		// YM carries the barcode's last 15 digits: 9622001612345670000005 ends in 612345670000005.
		assertTrue(STUBS.lastRequest("YM").contains(";OFL01;") && STUBS.lastRequest("YM").contains(";612345670000005;"));
		assertTrue(STUBS.lastRequest("ZT").contains(";OFL01;"));
	}

	@Test
	void metAccountingUpdateSendsThePreviousOffload() throws Exception {
		IssScanOffload record = record(SortServicesTest.FXG96, "MET01");
		offloadWriteDao.updateScanOffloadRecord("MEM", record);
		// Writing the same record twice makes the second response describe the first write, so its
		// previous chute is the discharge 0101.
		ScanOffloadMetResponse previous = offloadWriteDao.updateScanOffloadRecord("MEM", record);
		assertEquals("0101", previous.getPreviousChute());
		IssAssignment assignment = assignmentService.getAssignment("MEM", "MET", "1", "M", "N", 12.0, "", "TLD", record.getPackageDetails());
		metAccountingDao.updateMetAccounting("MEM", record, previous, assignment);
		String[] zm = STUBS.lastRequest("ZM").split(";");
		assertEquals("MET", zm[6]); // previous device, then its number
		assertEquals("7", zm[7]);
		assertEquals("0101", zm[9]); // previous chute
		assertEquals(SortServicesTest.FXG96, zm[14]);
		assertTrue(STUBS.lastRequest("HB").contains(";ZM;"));
		// The trailer load request carries the same previous values one field later than ZM, with
		// the trailer MET01 at field 11.
		trailerLoadAccountingDao.updateTrailerLoadAccounting("MEM", record, previous);
		String[] zt = STUBS.lastRequest("ZT").split(";");
		assertEquals("MET", zt[7]); // previous device, then its number
		assertEquals("7", zt[8]);
		assertEquals("0101", zt[10]); // previous chute
		assertEquals("MET01", zt[11]);
	}

	@Test
	void twoHighPriorityRecordsCompareEqual() {
		// A new record compared with itself must give 0 rather than an order.
		IssScanOffload record = new IssScanOffload();
		assertEquals(0, new OffloadQueuePriorityComparator().compare(record, record));
	}
}
