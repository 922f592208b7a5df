/*
 * Looks up a package by its barcode tracks at a named site over UDP and turns the reply into an
 * OpenPackage. queryBarcode first validates its inputs and takes one message id from the base
 * class. It then builds a semicolon-delimited request and sends it with a prefix derived from that
 * id. The reply goes to confirmResponseMessage with the expected element count of 77, and the
 * resulting array is mapped onto the model by position. Both the request layout and the response
 * indexes are fixed by position, so adding or moving a field shifts every field after it.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.OpenPackageDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.Barcode;
import com.peldavan.ground.sort.model.InternationalPackage;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.model.OpenPackage;
import com.peldavan.ground.sort.model.OpfStatus;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Handles querying of OPF messages over UDP
 *
 */
public class OpenPackageDaoUdpImpl extends BaseUdpDao implements OpenPackageDao {
    /**
     * This is the same DISK_LOOKUP code that the constructor hands to the base class, and it leads
     * every request built below.
     */
    private final String OPF_REQUEST_PREFIX = IssMessageType.DISK_LOOKUP.code();
    private static final String PROCESS_TRLR_LOAD = "rfscCtrailerLoad";
    private static final String SCAN_DEVICE = "MET";
    /**
     * This is the expected element count of a reply, handed to confirmResponseMessage.
     * buildOpenPackage reads indexes 2 through 76, and 76 is the last of 77 positions.
     */
    private static final int OPF_MESSAGE_ELEMENTS = 77;
    private static final Logger log = Logger.getLogger(OpenPackageDaoUdpImpl.class);
    private static final String DATE_ONLY_FORMAT = "yyyyMMdd";
    private static final String TIME_ONLY_FORMAT = "HHmmss";
    private static final String HHMM_ONLY_FORMAT = "HHmm";
    private static final int DEFAULT_WEIGHT = 0;
    private static final int DEFAULT_DIM = 0;

    /**
     * Wires the service host name to local field in super class constructor
     * @param serviceLookupClient
     */
    public OpenPackageDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
        super(serviceLookupClient, IssMessageType.DISK_LOOKUP.code());
    }

    /**
     * main method to execute the OPF lookup call
     * @param siteName
     * @param barcode
     * @return
     */
    @Override
    public OpenPackage queryBarcode(String siteName, Barcode barcode) throws MessageParseException, IssException {
        // Both checks run before getNextMessageId is called, so a rejected call never reaches the
        // message id or the network.
        if (StringUtils.isEmpty(siteName)) {
            throw new IllegalArgumentException("siteName may not be empty");
        }
        if (barcode == null) {
            throw new IllegalArgumentException("barcode may not be null");
        }

        // One id is used three times: inside the request body, in the prefix given to
        // sendStringMessage, and in the reply check. All three must come from this single call.
        int messageId = getNextMessageId();
        // The calls nest from the inside out: build the request, send it to siteName, confirm the
        // reply against 77 elements and this id, then map it. MessageParseException and
        // IssException from these steps are not caught here.
        return buildOpenPackage(confirmResponseMessage(
            sendStringMessage(siteName,
                              buildRequestMsg(messageId, barcode),
                              getMessagePrefix(messageId)), OPF_MESSAGE_ELEMENTS, messageId));
    }

    /**
     * Method constructs the class specific message string
     */
    String buildRequestMsg(int messageId, Barcode barcode) {
        // Example: id 42, track1 "A", track2 null, track3 "C" gives
        // "<prefix>;42;9999;MET;A;;C;;;rfscCtrailerLoad;". Every field, the last one included, is
        // followed by a semicolon.
        StringBuilder message = new StringBuilder();

        message.append(OPF_REQUEST_PREFIX);
        message.append(";");
        message.append(messageId);
        message.append(";");
        message.append("9999");
        message.append(";");
        message.append(SCAN_DEVICE);
        message.append(";");
        message.append(replaceNull(barcode.getTrack1()));
        message.append(";");
        message.append(replaceNull(barcode.getTrack2()));
        message.append(";");
        message.append(replaceNull(barcode.getTrack3()));
        message.append(";");
        // These two empty fields keep the process name in the tenth position. Dropping either one
        // would shift it.
        message.append("");
        message.append(";");
        message.append("");
        message.append(";");
        message.append(PROCESS_TRLR_LOAD);
        message.append(";");

        return message.toString();
    }

    /**
     * Method takes the OPF response message and builds an OpenPackage
     */
    OpenPackage buildOpenPackage(String[] responseMessage) throws MessageParseException {
        try {
            // Indexes 0 and 1 are not read here. The mapping starts at the status code in index 2.
            OpenPackage openPackage = new OpenPackage();
            openPackage.setPackageStatus(OpfStatus.getByCode(responseMessage[2]));
            openPackage.setTrack1(responseMessage[3]);
            openPackage.setTrack2(responseMessage[4]);
            openPackage.setDstrmGnd(responseMessage[5]);
            openPackage.setLaneGnd(responseMessage[6]);
            openPackage.setDstrmRes(responseMessage[7]);
            openPackage.setLaneRes(responseMessage[8]);
            openPackage.setDstrmX(responseMessage[9]);
            openPackage.setLaneX(responseMessage[10]);
            openPackage.setDstrmY(responseMessage[11]);
            openPackage.setLaneY(responseMessage[12]);
            openPackage.setDstrmZ(responseMessage[13]);
            openPackage.setLaneZ(responseMessage[14]);
            openPackage.setDstrmAlt(responseMessage[15]);
            // parseWithDefault turns an empty weight into 0: "" gives 0 and "15" gives 15, while
            // "1.5" throws NumberFormatException, which the catch below rewraps.
            openPackage.setWeight(parseWithDefault(responseMessage[16], DEFAULT_WEIGHT));
            openPackage.setZipCode(responseMessage[17]);
            openPackage.setCountryCode(responseMessage[18]);
            openPackage.setSvcCode(responseMessage[19]);
            openPackage.setSvcType(responseMessage[20]);
            openPackage.setMktType(responseMessage[21]);
            openPackage.setDestHubFlag(responseMessage[22]);
            openPackage.setSortTimeExp(responseMessage[23]);
            openPackage.setScheduledDeliveryDate(responseMessage[24]);
            openPackage.setShipperNum(responseMessage[25]);
            openPackage.setDaysLate(responseMessage[26]);
            openPackage.setOrigTerm(responseMessage[27]);
            // nOfX is parsed the same way as weight, so an empty field becomes 0 and non-integer
            // text fails the whole parse.
            openPackage.setnOfX(parseWithDefault(responseMessage[28], DEFAULT_DIM));
            openPackage.setShipmentId(responseMessage[29]);
            openPackage.setSortStatus(responseMessage[30]);
            openPackage.setCarrier(responseMessage[31]);
            openPackage.setSwakDate(responseMessage[32]);
            openPackage.setSwakTime(responseMessage[33]);
            openPackage.setSwakTerm(responseMessage[34]);
            openPackage.setSwakStation(responseMessage[35]);
            openPackage.setSwakControl(responseMessage[36]);
            openPackage.setOpfDate(responseMessage[37]);
            openPackage.setEssd(responseMessage[38]);
            openPackage.setEsst(responseMessage[39]);
            openPackage.setValidCodX(responseMessage[40]);
            openPackage.setValidCodY(responseMessage[41]);
            openPackage.setPickupDate(responseMessage[42]);
            openPackage.setPicsPdFlag(responseMessage[43]);
            openPackage.setVideoCode(responseMessage[44]);
            openPackage.setRecipientId(responseMessage[45]);
            // The InternationalPackage is attached here, before the getInternationalPackage()
            // setters that follow. Its fields are interleaved with top-level fields because the
            // mapping follows reply order.
            openPackage.setInternationalPackage(new InternationalPackage());
            openPackage.getInternationalPackage().setGatewayFlag(responseMessage[46]);
            // Index 47 goes to the top-level package, although its neighbours at 46 and 48 go to
            // the InternationalPackage.
            openPackage.setInternationalFlag(responseMessage[47]);
            openPackage.getInternationalPackage().setDataEntryFlag(responseMessage[48]);
            openPackage.getInternationalPackage().setAdminsFlag(responseMessage[49]);
            openPackage.getInternationalPackage().setBrokerFlag(responseMessage[50]);
            openPackage.getInternationalPackage().setPackageCount(responseMessage[51]);
            openPackage.setExceptionCode(responseMessage[52]);
            openPackage.setDelconFlag(responseMessage[53]);
            openPackage.setHazmatFlag(responseMessage[54]);
            openPackage.setGo_nogo_Flag(responseMessage[55]);
            openPackage.setHazmatCom1(responseMessage[56]);
            openPackage.setHazmatCom2(responseMessage[57]);
            openPackage.setHazmatCom3(responseMessage[58]);
            openPackage.setPowderType(responseMessage[59]);
            openPackage.setAlcoholCode(responseMessage[60]);
            openPackage.getInternationalPackage().setImageFlag(responseMessage[61]);
            openPackage.setDeleteFlag(responseMessage[62]);
            openPackage.getInternationalPackage().setInterceptFlag(responseMessage[63]);
            openPackage.getInternationalPackage().setSnapFlag(responseMessage[64]);
            openPackage.getInternationalPackage().setDataFlag(responseMessage[65]);
            openPackage.setState(responseMessage[66]);
            openPackage.setStopId(responseMessage[67]);
            openPackage.getInternationalPackage().setHoldFlag(responseMessage[68]);
            openPackage.setTrack3(responseMessage[69]);
            openPackage.setTrackId(responseMessage[70]);
            openPackage.getInternationalPackage().setOriginGatewayOverrideDest(responseMessage[71]);
            openPackage.getInternationalPackage().setDestinationGatewayOverrideDest(responseMessage[72]);
            openPackage.setDeliveryNetworkCode(responseMessage[73]);
            openPackage.setStopIdType(responseMessage[74]);
            openPackage.setVintageId(responseMessage[75]);
            // Index 76 is the last position of a 77-element reply. A shorter array fails here or
            // earlier with ArrayIndexOutOfBoundsException.
            openPackage.setDynamicDivertEligibilityFlag(responseMessage[76]);

            return openPackage;
        } catch (Exception pe) {
            throw new MessageParseException("Formatting error parsing OPF Message String", pe);
        }

    }

    /**
     * Null or empty text gives 0, and other text goes to Integer.parseInt. That means "+5" and
     * "-5" parse, while spaces, decimals or letters throw NumberFormatException.
     */
    private int parseWithDefault(String decimalString, int defaultValue) {
        return StringUtils.isEmpty(decimalString) ? 0 : Integer.parseInt(decimalString);
    }

    /**
     * StringBuilder.append(Object) writes the word null for a null reference. With this helper, a
     * missing value becomes an empty field between its semicolons.
     */
    private Object replaceNull(Object o) {
        return o == null ? "" : o;
    }

}
