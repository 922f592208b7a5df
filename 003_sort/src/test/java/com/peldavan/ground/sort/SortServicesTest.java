/*
 * Runs the sort services, as wired in the program's context, against fixed package and routing
 * data for site MEM, and checks each result or IssException code. Most tests first get an
 * OpenPackage through lookup and then pass it to assign, because assignment, hazmat and
 * sort-by-shipment calls all need a looked-up package. The code helper turns an expected failure
 * into its exception code, so a case passes only when that exact code is raised. Some checks read
 * the last request recorded by STUBS, so they must come right after the call that sent it.
 */
package com.peldavan.ground.sort;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.peldavan.ground.sort.dao.AssignPFChuteConfigDao;
import com.peldavan.ground.sort.dao.ChuteFileDao;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.BarcodeType;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.DockType;
import com.peldavan.ground.sort.model.HazmatInfo;
import com.peldavan.ground.sort.model.HazmatReasonCode;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.ManagementCode;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.model.OpfStatus;
import com.peldavan.ground.sort.model.OpfUpdate;
import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.service.AssignmentService;
import com.peldavan.ground.sort.service.BarcodeValidationService;
import com.peldavan.ground.sort.service.HazmatService;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.IssManagementException;
import com.peldavan.ground.sort.service.OpenPackageService;
import com.peldavan.ground.sort.service.ParseScanEventMessageService;
import com.peldavan.ground.sort.service.SiteDetailsService;
import com.peldavan.ground.sort.service.SortByShipmentService;
import com.peldavan.ground.sort.service.ValidSortService;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 002's sort services through the program's context against the tier-two stand-in.
 */
class SortServicesTest extends ProgramTestBase {
	/**
	 * Every service call uses this site code. Only siteWithNoLoadedFiles changes the site, and it
	 * does so through the SiteDetails object rather than this code.
	 */
	static final String SITE = "MEM";
	/**
	 * FXG96, UCC and EPIC are all on file in the package data. The tests below rely on that:
	 * lookup gives ON_FILE for them and assignment finds chutes.
	 */
	static final String FXG96 = "9622001612345670000001";
	static final String UCC = "00012345670000000002";
	static final String EPIC = "9632001983123456789001612345670003";

	@Autowired
	BarcodeValidationService barcodeValidationService;
	@Autowired
	OpenPackageService openPackageService;
	@Autowired
	AssignmentService assignmentService;
	@Autowired
	HazmatService hazmatService;
	@Autowired
	SortByShipmentService sortByShipmentService;
	@Autowired
	ValidSortService validSortService;
	@Autowired
	ParseScanEventMessageService parseScanEventMessageService;
	@Autowired
	SiteDetailsService siteDetailsService;
	@Autowired
	ChuteFileDao chuteFileDao;
	@Autowired
	AssignPFChuteConfigDao assignPFChuteConfigDao;

	/**
	 * An unknown barcode does not throw here; it comes back as a package whose status is
	 * NOT_ON_FILE, as the lookup test checks.
	 */
	private OpenPackage lookup(String barcode) throws Exception {
		return openPackageService.queryBarcode(SITE, new Barcode(barcode));
	}

	private IssAssignment assign(OpenPackage openPackage, String dockType) throws Exception {
		// Every argument except the package and the dock type is fixed, so two assignments differ
		// only through those two. The tests use dock types "M" and "I".
		return assignmentService.getAssignment(SITE, "MET", "1", dockType, "N", 12.0, "", "TLD", openPackage);
	}

	private static String code(Executable call) {
		// Fails the test when the call returns normally or throws anything that is not an
		// IssException. Otherwise it gives the code, which the caller compares as a plain string.
		return assertThrows(IssException.class, call).getExceptionCode();
	}

	private static IssAssignment assignment(ChuteAssignment... chutes) {
		IssAssignment assignment = new IssAssignment();
		// List.of gives an unmodifiable list, so it is copied into an ArrayList before the
		// assignment receives it.
		assignment.setChuteAssignments(new ArrayList<>(List.of(chutes)));
		return assignment;
	}

	@Test
	void barcodesAreCheckedAgainstTheLabelRulesAndEpicAgainstTheProductIndex() throws Exception {
		SiteDetails site = siteDetailsService.getSiteDetails(SITE);
		// The padding spaces must not stop the barcode from being typed as FXG96.
		assertEquals(BarcodeType.FXG96, barcodeValidationService.parseBarcode(SITE, "u1", "m1", site, " " + FXG96 + " ").getBarcodeType());
		assertEquals("612345670003", barcodeValidationService.parseBarcode(SITE, "u1", "m1", site, EPIC).getTrackingId());
		// Differs from EPIC only in its last digit. It fails with INVALID_PRODUCT_INDEX, not
		// INVALID_BARCODE, so the product index check is reached only after the format check
		// passes.
		String unknownEpic = "9632001983123456789001612345670009";
		assertEquals("INVALID_PRODUCT_INDEX", code(() -> barcodeValidationService.parseBarcode(SITE, "u1", "m1", site, unknownEpic)));
		// blank, no rule for the length, letters, and I2of5 while ACCEPT_I2OF5 is N
		for (String bad : new String[] { " ", "12345", "96220016123456700000AB", "123456789012" }) {
			// Each value must fail with INVALID_BARCODE in particular; another code, or no
			// exception, fails the test.
			assertEquals("INVALID_BARCODE", code(() -> barcodeValidationService.parseBarcode(SITE, "u1", "m1", site, bad)));
		}
	}

	@Test
	void siteWithNoLoadedFilesRejectsTheBarcodeAndKnowsNoChute() throws Exception {
		// A SiteDetails with only its id set. The same FXG96 barcode that passes with MEM's
		// details is rejected here, so the outcome follows the SiteDetails argument, not the SITE
		// code.
		SiteDetails unloaded = new SiteDetails();
		unloaded.setSiteId("0999");
		assertEquals("INVALID_BARCODE", code(() -> barcodeValidationService.parseBarcode(SITE, "u1", "m1", unloaded, FXG96)));
		// For a site with nothing loaded, the chute check answers false and the sorter lookup
		// gives null; neither throws.
		assertFalse(chuteFileDao.isValidChute("0999", "0102", DockType.INCOMPATIBLE.value()));
		assertNull(assignPFChuteConfigDao.getSorterIdForChute("0999", "0101"));
	}

	@Test
	void uccBarcodesNotOnFileAreCheckedAgainstTheShippersFile() throws Exception {
		SiteDetails site = siteDetailsService.getSiteDetails(SITE);
		// Both calls pass false as the last argument. The barcode on file then fails with
		// NOT_ON_FILE, and the other barcode fails earlier with INVALID_BARCODE.
		assertEquals("NOT_ON_FILE", code(() -> barcodeValidationService.validateUccBarcode(SITE, "u1", "m1", site, UCC, false)));
		assertEquals("INVALID_BARCODE", code(() -> barcodeValidationService.validateUccBarcode(SITE, "u1", "m1", site, "00099999990000000002", false)));
		// With true as the last argument, the same UCC barcode passes: the call throws nothing,
		// and that is the whole check.
		barcodeValidationService.validateUccBarcode(SITE, "u1", "m1", site, UCC, true);
	}

	@Test
	void openPackageLookupAnswersKnownAndUnknownPackages() throws Exception {
		OpenPackage known = lookup(FXG96);
		assertEquals(OpfStatus.ON_FILE, known.getPackageStatus());
		assertEquals("38118", known.getZipCode());
		assertEquals("N", known.getInternationalFlag());
		assertEquals("Y", lookup(EPIC).getInternationalFlag());
		// An unknown barcode gives a package with NOT_ON_FILE status, not an exception.
		assertEquals(OpfStatus.NOT_ON_FILE, lookup("9622001612345679999999").getPackageStatus());
	}

	@Test
	void assignmentLookupGivesTheChutesRoutedForTheZipWithItsChecks() throws Exception {
		// Dock type M gives two chutes. Both their order and their values are asserted.
		IssAssignment assignment = assign(lookup(FXG96), "M");
		assertEquals("0101", assignment.getChuteAssignments().get(0).getChute());
		assertEquals("0102", assignment.getChuteAssignments().get(1).getChute());
		// The reason code of this assignment passes the check; any exception would fail the test.
		assignmentService.managementCodeCheck(assignment.getReasonCode());
		// "NF" and "ZZ" fail in different ways. "NF" raises IssManagementException carrying
		// REASON_NOT_ON_FILE, while "ZZ" raises an IssException with INVALID_MANAGEMENT_CODE.
		assertEquals(ManagementCode.REASON_NOT_ON_FILE,
				assertThrows(IssManagementException.class, () -> assignmentService.managementCodeCheck("NF")).getManagementCode());
		assertEquals("INVALID_MANAGEMENT_CODE", code(() -> assignmentService.managementCodeCheck("ZZ")));
		// The scan is valid only when the scanned chute equals the assigned one. A null scanned
		// chute throws NULL_CHUTE instead of returning false.
		assertTrue(assignmentService.validateScan("0101", assignment.getChuteAssignments().get(0).getChute()));
		assertFalse(assignmentService.validateScan("0102", "0101"));
		assertEquals("NULL_CHUTE", code(() -> assignmentService.validateScan(null, "0101")));
		// the international flag of the DL reply goes on in AL (field 39)
		assign(lookup(EPIC), "M");
		// split(";") keeps the empty fields between separators, so the indexes stay aligned with
		// the fields, and index 0 holds "AL". It drops trailing empty fields, though, so reading
		// an index past the last non-empty field would throw ArrayIndexOutOfBoundsException.
		assertEquals("Y", STUBS.lastRequest("AL").split(";")[39]);
		// and the data entry flag (DL field 48) and data flag (DL field 65) in AL fields 40 and 52
		assertEquals("Y", STUBS.lastRequest("AL").split(";")[40]);
		assertEquals("N", STUBS.lastRequest("AL").split(";")[52]);
	}

	@Test
	void hazmatInquiryWithTheEmbargoAndReasonCodeChecks() throws Exception {
		// The chute is built by hand and shared by all three inquiries, so only the package and
		// the third argument change between them.
		ChuteAssignment chute = new ChuteAssignment("0101", 100);
		// Both checks must pass without throwing for a package that is not hazmat.
		HazmatInfo notHazmat = hazmatService.checkHazmat(SITE, chute, "381", lookup(FXG96));
		hazmatService.checkEmbargoShipper(notHazmat);
		hazmatService.checkReasonCode(notHazmat);
		HazmatInfo allowed = hazmatService.checkHazmat(SITE, chute, "381", lookup("9622001612345670000005"));
		assertEquals(HazmatReasonCode.VALID_SORT, allowed.getReasonCode());
		hazmatService.checkReasonCode(allowed);
		// Uses "968" instead of "381" as the third argument. The result is expected to carry "Y"
		// in the Hawaii and Alaska destination flag.
		HazmatInfo refused = hazmatService.checkHazmat(SITE, chute, "968", lookup("9622001612345670000006"));
		assertEquals("Y", refused.getIsHawaiiAlaskaDest());
		// For this result, checkEmbargoShipper passes but checkReasonCode fails, so the two checks
		// look at different conditions.
		hazmatService.checkEmbargoShipper(refused);
		assertEquals("COMMODITY_RESTRICTION", code(() -> hazmatService.checkReasonCode(refused)));
		// Once the reason code is EMBARGO_SHIPPER, checkEmbargoShipper throws. So this check
		// follows the reason code held in the HazmatInfo.
		refused.setReasonCode(HazmatReasonCode.EMBARGO_SHIPPER);
		assertEquals("EMBARGO_SHIPPER", code(() -> hazmatService.checkEmbargoShipper(refused)));
	}

	@Test
	void sortByShipmentAsksTheTierTwoServerOrKeepsTheAssignment() throws Exception {
		SiteDetails site = siteDetailsService.getSiteDetails(SITE);
		Barcode barcode = new Barcode(FXG96);
		OpenPackage pkg = lookup(FXG96);
		// the chute to load goes first; the request is backed up (HB)
		assertEquals("0102", sortByShipmentService.doSortByShipment(SITE, "M", "0102", "M", site, barcode, pkg, assign(pkg, "M")));
		// Only the presence of ";AB;" anywhere in the recorded HB request is checked.
		assertTrue(STUBS.lastRequest("HB").contains(";AB;"));
		// at the incompatible dock the virtual chute 0102 is left out
		assertEquals("0101", sortByShipmentService.doSortByShipment(SITE, "I", "0102", "M", site, barcode, pkg, assign(pkg, "I")));
		// 0000: only virtual chutes, no chute the server takes, no valid dest hub flag
		assertEquals("0000", sortByShipmentService.doSortByShipment(SITE, "I", "0102", "M", site, barcode, pkg,
				assignment(new ChuteAssignment("0102", 50))));
		assertEquals("0000", sortByShipmentService.doSortByShipment(SITE, "M", "0101", "M", site, barcode, pkg,
				assignment(new ChuteAssignment("0000", 0))));
		// A UCC package that goes through the normal assignment still gives "0000" here.
		OpenPackage ucc = lookup(UCC);
		assertEquals("0000", sortByShipmentService.doSortByShipment(SITE, "M", "0201", "M", site, new Barcode(UCC), ucc, assign(ucc, "M")));
	}

	@Test
	void validSortChecksTheScannedChuteAndTheSortCriteria() throws Exception {
		List<ChuteAssignment> chutes = assign(lookup(FXG96), "M").getChuteAssignments();
		// "0102" is the second chute of the assignment and still counts as no missort, so any
		// assigned chute matches, not only the first. "0201", which is not in the list, is a
		// missort.
		assertFalse(validSortService.isMissort(chutes, "0102"));
		assertTrue(validSortService.isMissort(chutes, "0201"));
		assertEquals("0101", validSortService.findValidAssignment(chutes));
		// "0000" and empty chutes are skipped, so the first real chute, "0102", is returned. A
		// list holding only "0000" throws instead.
		assertEquals("0102", validSortService.findValidAssignment(
				List.of(new ChuteAssignment("0000"), new ChuteAssignment(""), new ChuteAssignment("0102"))));
		assertEquals("NO_VALID_CHUTE_ASSIGNMENTS", code(() -> validSortService.findValidAssignment(List.of(new ChuteAssignment("0000")))));
		// Only "MExp" fails here; "Bcde" passes without an exception.
		assertEquals("MISLOAD_EXPEDITE", code(() -> validSortService.checkSortCriteria("MExp", "0101")));
		validSortService.checkSortCriteria("Bcde", "0101");
	}

	@Test
	void packageRecordCloneKeepsStatusAndDeleteFlag() throws Exception {
		OpfUpdate record = new OpfUpdate();
		record.setStatus("P");
		record.setDeleteFlag("Y");
		// The copy must keep both fields that were set on the original.
		OpfUpdate copy = record.clone();
		assertEquals("P", copy.getStatus());
		assertEquals("Y", copy.getDeleteFlag());
	}

	@Test
	void tunnelMessagesAreSplitIntoTheirFields() {
		// "AL;5;;9999;" gives four fields. The empty field between ";;" is kept as "", and the
		// trailing ";" adds no empty last field.
		assertEquals(List.of("AL", "5", "", "9999"), parseScanEventMessageService.parseTunnelString("AL;5;;9999;"));
	}
}
