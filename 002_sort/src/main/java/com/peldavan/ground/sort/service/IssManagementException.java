/*
 * Carries a ManagementCode. It is built through the no-arg super constructor, so its code stays
 * "DEFAULT" and its message is null.
 */
package com.peldavan.ground.sort.service;

import com.peldavan.ground.sort.model.ManagementCode;

public class IssManagementException extends IssException {

	private static final long serialVersionUID = 9050787343161543346L;

	private ManagementCode managementCode;

	public IssManagementException(ManagementCode managementCode) {
		this.managementCode = managementCode;
	}

	public ManagementCode getManagementCode() {
		return this.managementCode;
	}

}
