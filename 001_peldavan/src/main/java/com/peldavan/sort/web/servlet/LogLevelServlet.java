/*
 * Reads or changes log4j logger levels at runtime from request parameters, with GET handled the
 * same as POST. task_name chooses SET_LOG_LEVEL or GET_LOG_LEVEL, task_param names a logger or
 * ROOT, and task_action gives the level name. The resulting level is written back as text.
 */
package com.peldavan.sort.web.servlet;

import com.peldavan.sort.web.util.InputValidator;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class LogLevelServlet extends HttpServlet {

    private static final long serialVersionUID = 4588952972960697376L;
    public static final Logger log = Logger.getLogger(LogLevelServlet.class);

    @Override
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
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
            if (log.isDebugEnabled()) {
                log.debug("doPost:params=[taskName=" + taskName + ",taskParam=" + taskParam + ",taskAction="
                        + taskAction);
            }
            if ("SET_LOG_LEVEL".equalsIgnoreCase(taskName)) {
                // log level for root logger
                if ("ROOT".equalsIgnoreCase(taskParam)) {
                    // Level.toLevel falls back to DEBUG when the name is not a known level, so a
                    // misspelt level sets DEBUG. A missing task_action throws on toUpperCase and
                    // ends in the failure reply.
                    Logger.getRootLogger().setLevel(Level.toLevel(taskAction.toUpperCase()));
                    response.getOutputStream().println(Logger.getRootLogger().getLevel().toString());
                } else {
                    Logger.getLogger(taskParam).setLevel(Level.toLevel(taskAction.toUpperCase()));
                    response.getOutputStream().println(Logger.getLogger(taskParam).getLevel().toString());
                }
            } else if ("GET_LOG_LEVEL".equalsIgnoreCase(taskName)) {
                if ("ROOT".equalsIgnoreCase(taskParam)) {
                    response.getOutputStream().println(Logger.getRootLogger().getLevel().toString());
                } else {
                    // ROOT reports its configured level. A named logger reports its effective
                    // level, which it inherits from the nearest ancestor when it has no level of
                    // its own.
                    response.getOutputStream().println(Logger.getLogger(taskParam).getEffectiveLevel().toString());
                }
            } else {
                // An unknown task name is echoed back HTML-encoded.
                response.getOutputStream().println("No task for " + InputValidator.encodeHTML(taskName));
            }
        } catch (Exception e) {
            log.error("doPost", e);
            // Any failure, including a null level shown for the root logger, is logged and
            // answered with a fixed message.
            response.getOutputStream().println("Request Failed, see app log for details");
        }
    }
}
