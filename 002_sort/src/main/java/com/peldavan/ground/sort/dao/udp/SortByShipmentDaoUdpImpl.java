/*
 * Sends a shipment's sort request to a named site and returns the chute text the site replies
 * with. querySortByShipment checks all six inputs and takes one message id. It then builds a
 * request from the shipment fields, up to ten chute assignments, and the tracks and hub flag of an
 * OpenPackage. The request goes out through sendStringMessageWithBackup from
 * BackupEnabledBaseUdpDao. The reply is confirmed against four elements and this id, and
 * sortByShipmentChute returns the element at position 3.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.SortByShipmentDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Data Access Object, translating service/business layer requests
 * into bytes to be sent to the MET.  Handles translations of
 * MET AB messages.
 * 
  */
public class SortByShipmentDaoUdpImpl extends BackupEnabledBaseUdpDao
    implements
        SortByShipmentDao
{
    public SortByShipmentDaoUdpImpl(ServiceLookupClient serviceLookupClient)
    {
        super(serviceLookupClient, IssMessageType.SORT_BY_SHIPMENT.code());
    }

    /**
     * This is the same SORT_BY_SHIPMENT code passed to the base constructor, and it leads every
     * request.
     */
    private final String AB_REQUEST_PREFIX = IssMessageType.SORT_BY_SHIPMENT.code();
    /**
     * The reply is expected to hold four elements, but only index 3 is returned to the caller.
     */
    private static final int AB_MESSAGE_ELEMENTS = 4;

    private static final Logger log = Logger.getLogger(SortByShipmentDaoUdpImpl.class);

    @Override
    public String querySortByShipment(String siteName,
                                      String shipperNumber,
                                      String shipmentIdentifier,
                                      String mainSmallsFlag,
                                      List<ChuteAssignment> chutes,
                                      OpenPackage openPackage)
                                                              throws MessageParseException,
                                                              IssException
    {
        if (StringUtils.isEmpty(siteName))
        {
            throw new IllegalArgumentException(
                "siteName may not be empty");
        }

        if (StringUtils.isEmpty(shipperNumber))
        {
            throw new IllegalArgumentException(
                "shipperNumber may not be empty");
        }

        if (StringUtils.isEmpty(shipmentIdentifier))
        {
            throw new IllegalArgumentException(
                "shipmentIdentifier may not be empty");
        }

        if (StringUtils.isEmpty(mainSmallsFlag))
        {
            throw new IllegalArgumentException(
                "mainSmallsFlag may not be empty");
        }

        // An empty list is refused as well as a null one, so every request carries at least one
        // real chute value.
        if ((chutes == null) || (chutes.isEmpty()) )
        {
            throw new IllegalArgumentException(
                "chutes may not be null");
        }

        // openPackage supplies the three tracks and the destination hub flag used by
        // buildRequestMsg, so it is checked before any message is built.
        if (openPackage == null)
        {
            throw new IllegalArgumentException(
                "openPackage may not be null");
        }

        // One id is shared by the request body, the prefix and the reply check.
        int messageId = getNextMessageId();
        // The message goes out through sendStringMessageWithBackup from the parent class. The
        // confirmed reply is then reduced to a single chute string.
        return sortByShipmentChute(confirmResponseMessage(sendStringMessageWithBackup(
                                                                                      siteName,
                                                                                      buildRequestMsg(
                                                                                                      messageId,
                                                                                                      shipperNumber,
                                                                                                      shipmentIdentifier,
                                                                                                      mainSmallsFlag,
                                                                                                      chutes,
                                                                                                      openPackage),
                                                                                      getMessagePrefix(messageId)),
                                                          AB_MESSAGE_ELEMENTS,
                                                          messageId));
    }

    /**
     * Method constructs the class specific message string.
     */
    String buildRequestMsg(int messageId,
                           String shipperNumber,
                           String shipmentIdentifier,
                           String mainSmallsFlag,
                           List<ChuteAssignment> chutes,
                           OpenPackage openPackage)
    {
        // Example: id 5, track1 "T1", track2 null, shipper "S", shipment "X", flag "M", hub flag
        // null, chutes "12" and "34", track3 null gives "<prefix>;5;9999;T1;;S;X;M;;12;34;"
        // followed by nine more semicolons: eight empty chute slots and the empty track3.
        StringBuilder message = new StringBuilder();

        message.append(AB_REQUEST_PREFIX);
        message.append(";");
        message.append(messageId);
        message.append(";");
        message.append("9999");
        message.append(";");
        message.append(replaceNull(openPackage.getTrack1()));
        message.append(";");
        message.append(replaceNull(openPackage.getTrack2()));
        message.append(";");
        // These three values skip replaceNull because querySortByShipment has already rejected
        // null or empty ones.
        message.append(shipperNumber);
        message.append(";");
        message.append(shipmentIdentifier);
        message.append(";");
        message.append(mainSmallsFlag);
        message.append(";");
        message.append(replaceNull(openPackage.getDestHubFlag()));
        message.append(";");

        // the message carries exactly ten chute slots; slots past the list's end are sent empty
        for (int i = 0; i < 10; i++)
        {
            // Slots are filled by list position. A list of twelve sends only its first ten
            // entries, and a list of two leaves eight slots empty.
            message.append(i < chutes.size() ? chutes.get(i).getChute() : "");
            message.append(";");
        }

        message.append(replaceNull(openPackage.getTrack3()));
        message.append(";");
        return message.toString();
    }

    /**
     * This method assumes the message elements have already been checked for
     * null or improper length
     */
    String sortByShipmentChute(String[] responseMessage)
                                                        throws MessageParseException
    {

        try
        {
            // Index 3 of the confirmed reply is returned as is. A reply with fewer than four
            // elements throws ArrayIndexOutOfBoundsException, which is reported as
            // MessageParseException.
            return responseMessage[3];
        }
        catch (Exception pe)
        {
            throw new MessageParseException("Formatting error parsing"
                                            + AB_REQUEST_PREFIX
                                            + " Message String", pe);
        }

    }

    private Object replaceNull(Object o)
    {
        // This keeps a null track or hub flag from being written as the word null by
        // StringBuilder.append(Object).
        return (o == null) ? "" : o;
    }
}
