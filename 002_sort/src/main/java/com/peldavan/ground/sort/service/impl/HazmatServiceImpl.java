/*
 * Decides whether a hazmat package may be loaded. checkHazmat returns a default VALID_SORT result
 * for packages not flagged as hazmat, and otherwise asks HazmatDao, passing the package's go/no-go
 * flag, commodity fields, powder type and state. The two checks take that HazmatInfo. They do
 * nothing when hazmat is allowed (a nonzero value), and otherwise map its reason code to an
 * exception.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.dao.HazmatDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.HazmatInfo;
import com.peldavan.ground.sort.model.HazmatReasonCode;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.HazmatService;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.IssManagementException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class HazmatServiceImpl implements HazmatService {

	@Autowired
	HazmatDao hazmatDao;
	private static Logger LOG = Logger.getLogger(HazmatServiceImpl.class);

	@Override
	public HazmatInfo checkHazmat(String machineName, ChuteAssignment chuteAsn,
			String assignmentDestination, OpenPackage openPackage)
					throws MessageParseException, IssManagementException, IssException {
		// openPackage must not be null, because its hazmat flag is read before anything else.
		HazmatInfo hazmatInfo = new HazmatInfo(); // default valid sort
		hazmatInfo.setReasonCode(HazmatReasonCode.VALID_SORT);
		// The comparison is case-insensitive and tolerates null: "y" and "Y" go on to the DAO,
		// while null, "N" or any other value return the default.
		if (!StringUtils.equalsIgnoreCase("Y",openPackage.getHazmatFlag())) {
			return hazmatInfo;
		}
		// package id is HAZMAT
		if (LOG.isDebugEnabled()) {
			LOG.debug("Package id [" + openPackage.getBarcode() + "] identified as HAZMAT in OPF.");
		}
		// The three commodity fields travel as one array in the fixed order 1, 2, 3.
		return hazmatDao.queryHazmat(machineName,chuteAsn, assignmentDestination, openPackage.getGo_nogo_Flag(), 
				new String[]{openPackage.getHazmatCom1(),openPackage.getHazmatCom2(),openPackage.getHazmatCom3()},
				openPackage.getPowderType(), openPackage.getState());
	}

	@Override
	public void checkEmbargoShipper(HazmatInfo hazmatInfo) throws IssException, IllegalArgumentException {
		// Only a disallowed result is examined. A null HazmatInfo raises IllegalArgumentException.
		// A non-null one throws only for EMBARGO_SHIPPER, and every other reason code returns
		// normally.
		if (verifyHazmatAllowed(hazmatInfo) != true) {
			if (hazmatInfo != null) {
				if (hazmatInfo.getReasonCode().equals(HazmatReasonCode.EMBARGO_SHIPPER)) {
					throw new IssException("EMBARGO_SHIPPER", "Embargo Shipper!");
				}
			}else{
				throw new IllegalArgumentException("HazmatInfo object may not be null");
			}
		}

	}

	@Override
	public void checkReasonCode(HazmatInfo hazmatInfo) throws IssException, IllegalArgumentException {
		// An allowed result returns before the reason code is read, so even a restrictive code
		// passes when hazmat is allowed.
		if (verifyHazmatAllowed(hazmatInfo) == true) {
			return;
		}
		if (hazmatInfo != null && hazmatInfo.getReasonCode() != null) {
			// Each restriction maps to an IssException whose code matches the enum name. For
			// example, INVALID_TRAILER gives code "INVALID_TRAILER" with a load-to-valid-trailer
			// message.
			switch (hazmatInfo.getReasonCode()) {
			case WEIGHT_RESTRICTION:
				throw new IssException("WEIGHT_RESTRICTION",
						"DO NOT LOAD: WEIGHT RESTRICTION - LOAD TO NEXT TRAILER!");
			case COMMODITY_RESTRICTION:
				throw new IssException("COMMODITY_RESTRICTION",
						"DO NOT LOAD: COMMODITY RESTRICTION - LOAD TO NEXT TRAILER!");
			case ADDL_HAZMAT_PROCESSING_NEEDED:
				throw new IssException("ADDL_HAZMAT_PROCESSING_NEEDED",
						"DO NOT LOAD: ADDITIONAL HAZMAT PROCESSING NEEDED - SEND TO QA/HAP!");
			case INVALID_TRAILER:
				throw new IssException("INVALID_TRAILER",
						"DO NOT LOAD: INVALID TRAILER - LOAD TO VALID TRAILER!");
			case SMOKELESS_POWDER_WEIGHT_RESTRICTION:
				throw new IssException("SMOKELESS_POWDER_WEIGHT_RESTRICTION",
						"DO NOT LOAD: SMOKELESS POWDER WEIGHT RESTRICTION - LOAD TO NEXT TRAILER!");
			case BLACK_POWDER_WEIGHT_RESTRICTION:
				throw new IssException("BLACK_POWDER_WEIGHT_RESTRICTION",
						"DO NOT LOAD: BLACK POWDER WEIGHT RESTRICTION - LOAD TO NEXT TRAILER!");
			case DESTINATION_RESTRICTION:
				throw new IssException("DESTINATION_RESTRICTION",
						"DO NOT LOAD: DESTINATION RESTRICTION - SEND TO QA/HAP!");
			case VALID_SORT:
				return;
			// Catches reason codes with no case here, such as EMBARGO_SHIPPER.
			default:
				throw new  IllegalArgumentException("Unrecognized Hazmat Reason Code ["+hazmatInfo.getReasonCode().toString()+"]");
			}
		}else{
			// Reached when either the HazmatInfo or its reason code is null.
			throw new  IllegalArgumentException("HazmatInfo object may not be null");
		}
	}

	private boolean verifyHazmatAllowed(HazmatInfo hazmatInfo) {
		// Null counts as not allowed, an allowed value of 0 also means not allowed, and any other
		// value means allowed.
		if (hazmatInfo == null || hazmatInfo.getHazmatAllowed() == 0) {
			return false;
		}
		return true;
	}


}
