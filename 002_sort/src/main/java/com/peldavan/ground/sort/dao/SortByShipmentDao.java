package com.peldavan.ground.sort.dao;

import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.IssException;

import java.util.List;

/**
 * Reads information from ISS database for getting current sort by shipment field value.
 */

public interface SortByShipmentDao {
    /**
     * Query the current sort by shipment value.
     * 
     * @param siteName        used to divide the sites.
     * @param shipperNumber
     * @param shipmentIdentifier
     * @param mainSmallsFlag
     * @param chutes
     * @param openPackage     
     * @return the sort by shipment value.
     * @throws MessageParseException in the case of any error.
     * @throws IssException
     */
    String querySortByShipment(String siteName, String shipperNumber, String shipmentIdentifier, String mainSmallsFlag,
            List<ChuteAssignment> chutes, OpenPackage openPackage) throws MessageParseException, IssException;
}
