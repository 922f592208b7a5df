/*
 * Handles the LOGL admin request, which changes log4j levels at runtime. processMessage parses a
 * LogLevelChangeRequest, changeLogLevel picks the loggers from its log context, and send returns a
 * LogLevelChangeResponse over UDP. The context ROOT means the root logger, ALL means every logger
 * log4j currently knows, and any other value must name an existing logger. The levels DEBUG, INFO
 * and TRACE are matched directly, and anything else goes through Level.toLevel with WARN as the
 * fallback.
 */
package com.peldavan.ground.sort.messaging.messages.admin.handlers;

import com.peldavan.ground.sort.core.utils.logging.IssLogger;
import com.peldavan.ground.sort.messaging.core.MessageHandler;
import com.peldavan.ground.sort.messaging.core.MessageParseException;
import com.peldavan.ground.sort.messaging.core.Request;
import com.peldavan.ground.sort.messaging.core.udp.UdpRequest;
import com.peldavan.ground.sort.messaging.core.udp.UdpSender;
import com.peldavan.ground.sort.messaging.messages.admin.LogLevelChangeRequest;
import com.peldavan.ground.sort.messaging.messages.admin.LogLevelChangeResponse;

import java.io.IOException;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class LogLevelChangeRequestHandler implements MessageHandler
{

    /**
     * Reports parse, context and send failures, and must be injected before processMessage runs.
     */
    @Autowired
    IssLogger issLogger;

    /**
     * Enumerated unique ID for this request type
     */
    private static final String MESSAGE_IDENTIFIER = "LOGL";

    private static final Logger LOGGER = Logger.getLogger(LogLevelChangeRequestHandler.class);

    /**
     * Sends data to clients over the network
     */
    private UdpSender udpSender = null;

    /**
     * @throws SocketException
     */
    public LogLevelChangeRequestHandler() throws SocketException
    {
        setUdpSender(new UdpSender());
    }

    /*
     *  Describes the message identifiers handled by this request handler
     */
    @Override
    public String getMessageIdentifier()
    {
        return MESSAGE_IDENTIFIER;
    }

    /**
     * Parses the request, changes the requested log levels and sends the response.
     * 
     * @param request The combination of this request object and the message associated with it.
     * @see MessageHandler
     */

    public Boolean processMessage(Request request)
    {
        Boolean processed = false;
        LogLevelChangeRequest logLevelRequest = null;
        LogLevelChangeResponse logLevelResponse = null;

        // The catches only log, and send still runs afterwards, with a null response object when
        // parsing or the level change threw. processed becomes true once the change returns,
        // including when the context was invalid and only an error was logged.
        try
        {
            logLevelRequest = new LogLevelChangeRequest(request.getMessage());
            changeLogLevel(logLevelRequest);
            processed = true;
            logLevelResponse = new LogLevelChangeResponse(null, logLevelRequest);
        }
        catch (MessageParseException e1)
        {
            issLogger.logError(e1.getMessage(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
            LOGGER.error(e1);
        }
        catch (Exception e2)
        {
            LOGGER.error("Unable to process JMS Start Stop message", e2);
        }
        send(logLevelResponse, (UdpRequest)request);
        return processed;
    }

    /**
     * Context comparisons ignore case. LogManager.exists returns the named logger, or null without
     * creating one, so an unknown name such as "com.x" is reported as an invalid context and no
     * logger is added.
     */
    private void changeLogLevel(LogLevelChangeRequest request)
    {
        if ("ROOT".equalsIgnoreCase(request.getLogContext()))
        {
            changeToLogLevel(request, Logger.getRootLogger());
        }
        else if ("ALL".equalsIgnoreCase(request.getLogContext()))
        {
            changeAllLogLevels(request);
        }
        else if (LogManager.exists(request.getLogContext()) != null)
        {
            // Uses the same level mapping as changeToLogLevel. A null new level throws
            // NullPointerException here, which the generic catch in processMessage logs.
            if (request.getNewLevel().equalsIgnoreCase("DEBUG"))
            {
                LogManager.exists(request.getLogContext()).setLevel(Level.DEBUG);
            }
            else if (request.getNewLevel().equalsIgnoreCase("INFO"))
            {
                LogManager.exists(request.getLogContext()).setLevel(Level.INFO);
            }
            else if (request.getNewLevel().equalsIgnoreCase("TRACE"))
            {
                LogManager.exists(request.getLogContext()).setLevel(Level.TRACE);
            }
            else
            {
                // WARN or ERROR
                LogManager.exists(request.getLogContext()).setLevel(Level.toLevel(request.getNewLevel(), Level.WARN));
            }
        }
        else
        {
            issLogger.logError("Invalid log context: " + request.getLogContext(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
        }
    }

    /**
     * Example: "error" maps to ERROR and "off" to OFF through Level.toLevel, which ignores case,
     * while an unknown word such as "VERBOSE" falls back to WARN.
     */
    private void changeToLogLevel(LogLevelChangeRequest request, Logger logger)
    {
        if (request.getNewLevel().equalsIgnoreCase("DEBUG"))
        {
            logger.setLevel(Level.DEBUG);
        }
        else if (request.getNewLevel().equalsIgnoreCase("INFO"))
        {
            logger.setLevel(Level.INFO);
        }
        else if (request.getNewLevel().equalsIgnoreCase("TRACE"))
        {
            logger.setLevel(Level.TRACE);
        }
        else
        {
            // WARN or ERROR
            logger.setLevel(Level.toLevel(request.getNewLevel(), Level.WARN));
        }
    }

    private void changeAllLogLevels(LogLevelChangeRequest request)
    {
        // log4j's enumeration of current loggers leaves out the root logger, so ALL changes every
        // named logger but not the root level.
        Enumeration loggers = LogManager.getCurrentLoggers();
        while (loggers.hasMoreElements())
        {
            Logger logger = (Logger) loggers.nextElement();
            changeToLogLevel(request, logger);
        }
    }

    /**
     * IOException is logged and swallowed, so the boolean from processMessage does not reflect
     * whether the reply was delivered.
     */
    private void send(LogLevelChangeResponse response, UdpRequest request)
    {
        try
        {
            getUdpSender().send(request, response);
        }
        catch (IOException e)
        {
            issLogger.logError("LogLevelChangeHandler failed to send response message. Error: " + e.getMessage(), IssLogger.ERROR_RUN_TIME, IssLogger.MAJOR);
        }
    }

    /**
     * Creates new MessageAdapter instance
     */
    @Override
    public MessageHandler createInstance() throws Exception
    {
        // Returns a fresh handler with its own new UdpSender.
        return new LogLevelChangeRequestHandler();
    }

    public UdpSender getUdpSender()
    {
        return udpSender;
    }

    /**
     * Replaces the sender created in the constructor; send reads it through getUdpSender each time
     * it runs.
     */
    public void setUdpSender(UdpSender udpSender)
    {
        this.udpSender = udpSender;
    }
}
