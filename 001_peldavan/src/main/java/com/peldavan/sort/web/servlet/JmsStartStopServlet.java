/*
 * Handles HTTP requests that stop or start JMS consumers and producers through JmsFactoryImpl and
 * Spring bean lookup. GET is routed to POST, and the parameters are matched case-insensitively.
 * task_name must be JMS, task_action picks STOP or START, task_param picks the target, and
 * task_prop names a single consumer, producer or bean. Any exception is logged and answered with a
 * generic failure line.
 */
package com.peldavan.sort.web.servlet;

import com.peldavan.ground.fxgjms.JmsFactoryImpl;
import com.peldavan.ground.sort.core.utils.spring.ApplicationContextUtils;
import com.peldavan.sort.web.util.InputValidator;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * This class will start, stop JMS consumers and producers.
 */
public class JmsStartStopServlet extends HttpServlet {

    private static final long serialVersionUID = 4588952972960697376L;
    public static final Logger log = Logger.getLogger(JmsStartStopServlet.class);

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // GET and POST run the same logic.
        doPost(request, response);
    }

    @Override
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            if (log.isDebugEnabled()) {
                log.debug("req=" + request.getQueryString());
            }

            String taskName = request.getParameter("task_name");
            String taskParam = request.getParameter("task_param");
            String taskAction = request.getParameter("task_action");
            String taskProp = request.getParameter("task_prop");
            // Logged at warn, so each request is recorded even when debug logging is off.
            log.warn("request from: [" + request.getRemoteAddr() + "], params: [taskName=" + taskName + ",taskParam="
                    + taskParam + ",taskAction=" + taskAction + ",taskProp=" + taskProp + "]");

            if ("JMS".equalsIgnoreCase(taskName)) {
                // An unrecognised task_param under STOP or START, or any other action, writes
                // nothing to the response.
                if ("STOP".equalsIgnoreCase(taskAction)) {
                    if ("CONSUMERS".equalsIgnoreCase(taskParam)) {
                        JmsFactoryImpl.freeAllConsumers();
                        response.getOutputStream().println("Successfully stopped all consumers");

                    } else if ("PRODUCERS".equalsIgnoreCase(taskParam)) {
                        JmsFactoryImpl.freeAllProducers();
                        response.getOutputStream().println("Successfully stopped all producers");
                    } else if ("PRODUCERS_CONSUMERS".equalsIgnoreCase(taskParam)) {
                        // Releasing both producers and consumers goes through the Spring-managed
                        // factory instance, unlike the static calls used for the other stop
                        // targets.
                        JmsFactoryImpl jmsFactory = (JmsFactoryImpl) ApplicationContextUtils.getBean("jmsFactoryImpl");
                        jmsFactory.freeResources();
                        response.getOutputStream().println("Successfully stopped all producers and consumers");
                    } else if ("CONSUMER".equalsIgnoreCase(taskParam)) {
                        JmsFactoryImpl.freeConsumers(taskProp);
                        response.getOutputStream().println("Successfully stopped consumer"
                                + InputValidator.encodeHTML(taskProp));
                    } else if ("PRODUCER".equalsIgnoreCase(taskParam)) {
                        JmsFactoryImpl.freeProducers(taskProp);
                        response.getOutputStream().println("Successfully stopped producer"
                                + InputValidator.encodeHTML(taskProp));
                    }
                } else if ("START".equalsIgnoreCase(taskAction)) {
                    if ("CONSUMER".equalsIgnoreCase(taskParam)) {
                        // task_prop is a bean name, and that bean must be a Properties object. A
                        // bean of another type throws ClassCastException, which the catch below
                        // turns into the failure line.
                        JmsFactoryImpl.createConsumer((Properties) ApplicationContextUtils.getBean(taskProp));
                        response.getOutputStream().println(
                                "Successfully started consumer " + InputValidator.encodeHTML(taskProp));
                    } else if ("PRODUCER".equalsIgnoreCase(taskParam)) {
                        JmsFactoryImpl.createProducer((Properties) ApplicationContextUtils.getBean(taskProp));
                        response.getOutputStream().println(
                                "Successfully started producer " + InputValidator.encodeHTML(taskProp));
                    }
                }
            } else {
                // Echoed request values pass through encodeHTML before they are written to the
                // response.
                response.getOutputStream().println("No task for " + InputValidator.encodeHTML(taskName));
            }
        } catch (Exception e) {
            log.error("doPost", e);
            // The response carries only a fixed message, and the details go to the log.
            response.getOutputStream().println("Request Failed, see app log for details");
        }
    }
}
