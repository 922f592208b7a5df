/*
 * Builds the text reply to a utilization metric request: the constructor keeps the metric and the
 * parsed request, and toString joins the configured prefix, the request's message id, the metric
 * value and its group id, each followed by a semicolon.
 */
package com.peldavan.ground.sort.messaging.messages.directoryservices;

import com.peldavan.ground.sort.admin.types.UtilizationMetric;
import com.peldavan.ground.sort.messaging.core.Message;

public class UtilizationMetricResponse extends Message {

	public final String  MESSAGE_IDENFIER = "UTIL_RESPONSE";
	private final String UTILIZATION_METRIC_PREFIX = MESSAGE_SET.utilizationMetric();	  
	private UtilizationMetric utilizationMetric;
	private UtilizationMetricRequest request;
	private final String DE_LIMITER = ";";

	public UtilizationMetricResponse(UtilizationMetric utilizationMetric, UtilizationMetricRequest request){
		setUtilizationMetric(utilizationMetric);
		this.request = request;
	}

	/**  
	 * Message format: 
	 * prefix;message-id;utilization-metric;group-id;
	 * (4 elements, delimited by ;)
	 * message-id = message-id of the request<br>
	 * utilization-metric = utilization metric value<br>
	 * group-id = group id of the utilization metric<br>
	 */
	@Override
	public String toString(){
		// Both request and utilizationMetric must be non-null here, or toString throws
		// NullPointerException; the delimiter after the group id is kept, so a group id of ""
		// yields text ending in two semicolons.
		StringBuilder message = new StringBuilder();
		message.append(UTILIZATION_METRIC_PREFIX +DE_LIMITER);
		message.append(request.getMessageId() + DE_LIMITER);		
		message.append(utilizationMetric.getUtilizationMetric() + DE_LIMITER);
		message.append(utilizationMetric.getGroupId() + DE_LIMITER);
		return message.toString();
	}

	@Override
	public String getMessageIdentifier() {
		return MESSAGE_IDENFIER;
	}

	public UtilizationMetric getUtilizationMetric() {
		return utilizationMetric;
	}

	public void setUtilizationMetric(UtilizationMetric utilizationMetric) {
		this.utilizationMetric = utilizationMetric;
	}
}
