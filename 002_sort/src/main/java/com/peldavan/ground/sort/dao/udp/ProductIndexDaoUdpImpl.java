/*
 * Asks a named site over UDP whether a barcode is valid as a product index and reduces the reply
 * to a boolean. queryProductIndex validates its inputs and takes one message id. It then builds a
 * four-field request, sends it and confirms the reply against three expected elements.
 * isProductIndexValid then reads the flag at index 2.
 */
package com.peldavan.ground.sort.dao.udp;

import com.peldavan.ground.sort.dao.ProductIndexDao;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.model.IssMessageType;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.util.ServiceLookupClient;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class ProductIndexDaoUdpImpl extends BaseUdpDao implements ProductIndexDao {

    private final String VP_REQUEST_PREFIX = IssMessageType.PRODUCT_INDEX.code();
    private static final int VP_MESSAGE_ELEMENTS = 3;

    private static final Logger log = Logger.getLogger(ProductIndexDaoUdpImpl.class);

    public ProductIndexDaoUdpImpl(ServiceLookupClient serviceLookupClient) {
        super(serviceLookupClient, IssMessageType.PRODUCT_INDEX.code());
    }

    @Override
    public boolean queryProductIndex(String siteName, String barcode)
                                                                     throws MessageParseException, IssException {

        if (StringUtils.isEmpty(siteName)) {
            throw new IllegalArgumentException("siteName may not be empty");
        }
        // StringUtils.isEmpty covers both null and "", so an empty barcode is rejected along with
        // a null one.
        if (StringUtils.isEmpty(barcode)) {
            throw new IllegalArgumentException("barcode may not be null");
        }

        // The same id goes into the request body, the send prefix and the reply check.
        int messageId = getNextMessageId();

        return isProductIndexValid(confirmResponseMessage(sendStringMessage(siteName,
                                                                            buildRequestMsg(messageId,
                                                                                            barcode),
                                                                            getMessagePrefix(messageId)),
                                                          VP_MESSAGE_ELEMENTS, messageId));

    }

    /**
     * Method constructs the class specific message string
     */
    String buildRequestMsg(int messageId, String barcode) {
        // Example: id 7 and barcode "ABC" give "<prefix>;7;9999;ABC;", with each field followed by
        // a semicolon.
        StringBuilder message = new StringBuilder();

        message.append(VP_REQUEST_PREFIX);
        message.append(";");
        message.append(messageId);
        message.append(";");
        message.append("9999");
        message.append(";");
        message.append(barcode);
        message.append(";");
        return message.toString();
    }

    /**
     * Method checks whether the response message flags the product index as valid
     */
    boolean isProductIndexValid(String[] responseMessage)
                                                         throws MessageParseException {
        try {
            // Only "Y" in either case counts as valid: "y" gives true, while "N", "" or null give
            // false. A reply shorter than three elements throws ArrayIndexOutOfBoundsException,
            // which is rewrapped below.
            return "Y".equalsIgnoreCase(responseMessage[2]);

        } catch (Exception pe) {
            throw new MessageParseException("Formatting error parsing" + VP_REQUEST_PREFIX
                                            + " Message String", pe);
        }
    }

}
