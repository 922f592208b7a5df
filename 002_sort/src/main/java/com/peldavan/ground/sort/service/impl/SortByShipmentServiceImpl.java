/*
 * Decides whether a package should go to a sort-by-shipment chute and returns that chute, or the
 * default chute "0000" when it should not. doSortByShipment runs a chain of guards on the sort
 * criteria, destination hub flag, pickup date, shipment id and remaining chute assignments,
 * returning "0000" at the first failure. When all guards pass, it builds a fixed-width shipment
 * identifier, moves the chute to load to the front of the assignment list, and asks
 * SortByShipmentDao for the chute. The private helpers handle zero-padding, null handling and
 * filtering of chute assignments.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.dao.ChuteFileDao;
import com.peldavan.ground.sort.dao.SortByShipmentDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.DockType;
import com.peldavan.ground.sort.model.IssAssignment;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.model.SiteDetails;
import com.peldavan.ground.sort.model.SortCriteria;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.IssValidationException;
import com.peldavan.ground.sort.service.SortByShipmentService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.codehaus.plexus.util.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class SortByShipmentServiceImpl implements SortByShipmentService {
    @Autowired
    SortByShipmentDao sortByShipmentDao;

    @Autowired
    ChuteFileDao chuteFileDao;

    private static final Logger LOG = Logger.getLogger(SortByShipmentServiceImpl.class);
    private static final int LENGTH_SHIPPER_NUMBER = 11;
    private static final int LENGTH_SHIPMENT_ID = 30;
    /**
     * The three lengths set the padded widths of the shipper number, shipment id and zip code
     * parts of the shipment identifier.
     */
    private static final int LENGTH_ZIPCODE = 11;

    @Override
    public String doSortByShipment(String siteName, String dockType, String chuteToLoad, String mainOfSmallsFlag, SiteDetails siteDetails, Barcode barcode,
                                   OpenPackage openPackage, IssAssignment issAssignment) throws IssValidationException, IssException, MessageParseException {

        // "0000" is both the default result and the value the DAO is compared against at the end.
        String chuteToUse = "0000";

        if(this.isShipmentIntegrityPackage(issAssignment.getSortCriteria())){
            return chuteToUse;
        }

        if(!this.isValidDestHubFlag(openPackage.getDestHubFlag())){
            return chuteToUse;
        }

        if(!this.isValidPickupDate(openPackage.getPickupDate())){
            if (LOG.isDebugEnabled()) {
                LOG.debug("Pickup date was null or zeros->" + openPackage.getPickupDate() + " track1->" + barcode.getTrack1() + " track2->"
                        + barcode.getTrack2() + " track3->" + barcode.getTrack3());
            }
            return chuteToUse;
        }

        // Padding first means a null or empty shipment id becomes thirty zeros and is rejected
        // like an all-zero id; an id longer than thirty characters is left unchanged by leftPad.
        if(!this.isValidShipmentId(this.leftPadWithZeros(openPackage.getShipmentId(), LENGTH_SHIPMENT_ID))){
            if (LOG.isDebugEnabled()) {
                LOG.debug("Shipment Id was null or zeros->" + openPackage.getShipmentId()+ " track1->" + barcode.getTrack1() + " track2->"
                        + barcode.getTrack2() + " track3->" + barcode.getTrack3());
            }

            return chuteToUse;
        }

        // For dock types other than incompatible this is the same list object from issAssignment,
        // so the reordering below changes that list in place.
        List<ChuteAssignment> chuteAssignments = this.removeVirtualDoorsFromChuteAssignments(issAssignment.getChuteAssignments(), dockType,siteDetails);
        if(chuteAssignments.size() == 0){
            if (LOG.isDebugEnabled()) {
                LOG.debug("Only Virtual Doors assigned for track1->"+ barcode.getTrack1() + " track2->" + barcode.getTrack2() + " track3->" + barcode.getTrack3());
            }
            return chuteToUse;
        }


        //build the shipment identifier
        StringBuilder shipmentIdentifier = new StringBuilder();
        // For shipper "12345", zip "38118" and pickup date "20240101", the identifier is
        // "00000012345", then the shipment id padded on the left to 30, then "20240101", then
        // "38118000000".
        shipmentIdentifier.append(this.leftPadWithZeros(openPackage.getShipperNum(), LENGTH_SHIPPER_NUMBER)).append(
                this.leftPadWithZeros(openPackage.getShipmentId(),LENGTH_SHIPMENT_ID)).append(openPackage.getPickupDate()).append(
                this.rightPadWithZeros(openPackage.getZipCode(), LENGTH_ZIPCODE));

        List<ChuteAssignment> reorderdChutes = this.reorderChutes(chuteAssignments, chuteToLoad);

        // The shipper number is also passed separately in the same 11-digit zero-padded form used
        // in the identifier.
        String sortByShipmentChute = sortByShipmentDao.querySortByShipment(siteName, this.leftPadWithZeros(openPackage.getShipperNum(), LENGTH_SHIPPER_NUMBER),
                shipmentIdentifier.toString(), mainOfSmallsFlag, reorderdChutes, openPackage);

        // The result is the DAO's answer in every case; the branch exists only to log when the DAO
        // yields the default chute.
        if(chuteToUse.equals(sortByShipmentChute)){
            if (LOG.isDebugEnabled()) {
                LOG.debug("Chute to use is " + sortByShipmentChute + " use chutes received from the AL message");
            }
            return chuteToUse;
        } else {
            return sortByShipmentChute;
        }
    }

    private boolean isValidDestHubFlag(String destHubFlag){
        // Matching ignores case; null or any flag outside these seven letters fails the check.
        return "Y".equalsIgnoreCase(destHubFlag) ||
                "S".equalsIgnoreCase(destHubFlag) ||
                "G".equalsIgnoreCase(destHubFlag) ||
                "H".equalsIgnoreCase(destHubFlag) ||
                "J".equalsIgnoreCase(destHubFlag) ||
                "A".equalsIgnoreCase(destHubFlag) ||
                "K".equalsIgnoreCase(destHubFlag);

    }

    private boolean isShipmentIntegrityPackage(String sortCriteria){
        return SortCriteria.SHIPMENT_INTEGRITY.code().equals(sortCriteria);
    }

    private boolean isValidPickupDate(String pickupDate){
        // Rejects null, empty, and the eight-zero date; other values are not checked for format.
        return StringUtils.isNotEmpty(pickupDate)&&!"00000000".equals(pickupDate);
    }

    private boolean isValidShipmentId(String shipmentId){
        return StringUtils.isNotEmpty(shipmentId)&&!"000000000000000000000000000000".equals(shipmentId) ;
    }

    private String leftPadWithZeros(String string, int length){
        return StringUtils.leftPad(replaceNull(string), length, "0");
    }

    private String rightPadWithZeros(String string, int length){
        return StringUtils.rightPad(replaceNull(string), length, "0");
    }

    private String replaceNull(String o){
        return (o == null ? "" : o);
    }

    /**
     * Returns the input list unchanged unless the dock type is incompatible. In that case, it
     * builds a new list holding only usable chutes (not blank, not "0000", positive weight) for
     * which chuteFileDao does not report a valid chute for the incompatible dock type.
     */
    private List<ChuteAssignment> removeVirtualDoorsFromChuteAssignments(List<ChuteAssignment> chuteAssignments, String dockType, SiteDetails siteDetails) throws IssException {

        if(!DockType.INCOMPATIBLE.value().equals(dockType)){
            return chuteAssignments;
        }

        List<ChuteAssignment> newChuteAssignments=new ArrayList<ChuteAssignment>();

        for(ChuteAssignment chuteAssignment : chuteAssignments){
            if(this.isNonBlankChuteWithNonZeroWeighting(chuteAssignment)){
                if(!chuteFileDao.isValidChute(siteDetails.getSiteId(), chuteAssignment.getChute(), DockType.INCOMPATIBLE.value())){
                    newChuteAssignments.add(chuteAssignment);
                }
            }
        }

        return newChuteAssignments;
    }

    /**
     * Moves the chute to load to index 0 by swapping chute and weight values between the two
     * entries, not the entry objects. Example: [A/5, B/3] with chuteToLoad B becomes [B/3, A/5].
     * Unusable entries are skipped but still advance the index, and a match already at index 0
     * needs no swap.
     */
    private List<ChuteAssignment> reorderChutes(List<ChuteAssignment> chuteAssignments, String chuteToLoad){

        int chuteIndex = 0;
        for(ChuteAssignment chuteAssignment : chuteAssignments){
            if(!this.isNonBlankChuteWithNonZeroWeighting(chuteAssignment)){
                chuteIndex++;
                continue;
            }
            if ((chuteAssignment.getChute()).equals(chuteToLoad) && chuteIndex !=0){
                ChuteAssignment tempChuteAssignment = new ChuteAssignment();
                tempChuteAssignment.setChute(chuteAssignment.getChute());
                tempChuteAssignment.setWeight(chuteAssignment.getWeight());
                chuteAssignments.get(chuteIndex).setChute(chuteAssignments.get(0).getChute());
                chuteAssignments.get(chuteIndex).setWeight(chuteAssignments.get(0).getWeight());
                chuteAssignments.get(0).setChute(tempChuteAssignment.getChute());
                chuteAssignments.get(0).setWeight(tempChuteAssignment.getWeight());
            }
            chuteIndex++;
        }

        return chuteAssignments;
    }


    private boolean isNonBlankChuteWithNonZeroWeighting(ChuteAssignment chuteAssignment){
        // Weights of zero or below make an assignment unusable even when its chute code is real.
        return !StringUtils.equals("0000",chuteAssignment.getChute()) && StringUtils.isNotBlank(chuteAssignment.getChute()) && chuteAssignment.getWeight()>0;
    }
}
