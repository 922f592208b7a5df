/*
 * Holds the data for one international package: its tracks, barcode, facility number, a set of
 * string flags, a package count, a supplementary date, two gateway override destinations and an
 * on-file status. Most fields are plain get/set pairs. The status starts as NOT_ON_FILE and is
 * read through isOnFile and isNotOnFile, and clone rebuilds a copy through the sixteen-argument
 * constructor.
 */
package com.peldavan.ground.sort.model;

import java.util.Date;

public class InternationalPackage {

	/**
	 * Leaves every field null except packageStatus, which its field initializer sets to
	 * NOT_ON_FILE.
	 */
	public InternationalPackage() {

	}

	/**
	 * Takes sixteen positional arguments, fifteen of them strings, so a swapped pair compiles
	 * silently. packageStatus is left at NOT_ON_FILE, and gatewayFlag and dataEntryFlag stay null
	 * until their setters are called.
	 */
	public InternationalPackage(String track1, String track2, String brokerFlag, String adminsFlag, String packageCount,
			Date internationalSuppDate, String imageFlag, String interceptFlag, String snapFlag, String dataFlag,
			String holdFlag, String facilityNumber, String barcode, String deleteFlag, String originGatewayOverrideDest,
			String destinationGatewayOverrideDest) {
		// Calls Object's constructor and does nothing beyond what the implicit call would do.
		super();
		this.track1 = track1;
		this.track2 = track2;
		this.brokerFlag = brokerFlag;
		this.adminsFlag = adminsFlag;
		this.packageCount = packageCount;
		this.internationalSuppDate = internationalSuppDate;
		this.imageFlag = imageFlag;
		this.interceptFlag = interceptFlag;
		this.snapFlag = snapFlag;
		this.dataFlag = dataFlag;
		this.holdFlag = holdFlag;
		this.facilityNumber = facilityNumber;
		this.barcode = barcode;
		this.deleteFlag = deleteFlag;
		this.originGatewayOverrideDest = originGatewayOverrideDest;
		this.destinationGatewayOverrideDest = destinationGatewayOverrideDest;

	}

	private String track1;
	private String track2;
	private String brokerFlag;
	private String adminsFlag;
	/**
	 * The package count is kept as a string and never parsed here.
	 */
	private String packageCount;
	/**
	 * The Date is stored and returned as the same object, so changes made through the getter's
	 * result show up in this package.
	 */
	private Date internationalSuppDate;
	private String imageFlag;
	private String interceptFlag;
	private String snapFlag;
	private String dataFlag;
	private String holdFlag;
	private String facilityNumber;
	/**
	 * barcode is a separate string from track1 and track2, and nothing here keeps them consistent.
	 */
	private String barcode;
	private String deleteFlag;
	private String originGatewayOverrideDest;
	private String destinationGatewayOverrideDest;
	/**
	 * Every new instance starts as NOT_ON_FILE, including copies made by clone, until
	 * setPackageStatus changes it.
	 */
	private OpfStatus packageStatus = OpfStatus.NOT_ON_FILE;
	private String gatewayFlag;	
	private String dataEntryFlag;

	public String getTrack1() {
		return track1;
	}

	public void setTrack1(String track1) {
		this.track1 = track1;
	}

	public String getTrack2() {
		return track2;
	}

	public void setTrack2(String track2) {
		this.track2 = track2;
	}

	public String getBrokerFlag() {
		return brokerFlag;
	}

	public void setBrokerFlag(String brokerFlag) {
		this.brokerFlag = brokerFlag;
	}

	public String getAdminsFlag() {
		return adminsFlag;
	}

	public void setAdminsFlag(String adminsFlag) {
		this.adminsFlag = adminsFlag;
	}

	public String getPackageCount() {
		return packageCount;
	}

	public void setPackageCount(String packageCount) {
		this.packageCount = packageCount;
	}

	public Date getInternationalSuppDate() {
		return internationalSuppDate;
	}

	public void setInternationalSuppDate(Date internationalSuppDate) {
		this.internationalSuppDate = internationalSuppDate;
	}

	public String getImageFlag() {
		return imageFlag;
	}

	public void setImageFlag(String imageFlag) {
		this.imageFlag = imageFlag;
	}

	public String getInterceptFlag() {
		return interceptFlag;
	}

	public void setInterceptFlag(String interceptFlag) {
		this.interceptFlag = interceptFlag;
	}

	public String getSnapFlag() {
		return snapFlag;
	}

	public void setSnapFlag(String snapFlag) {
		this.snapFlag = snapFlag;
	}

	public String getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(String dataFlag) {
		this.dataFlag = dataFlag;
	}

	public String getHoldFlag() {
		return holdFlag;
	}

	public void setHoldFlag(String holdFlag) {
		this.holdFlag = holdFlag;
	}

	public String getFacilityNumber() {
		return facilityNumber;
	}

	public void setFacilityNumber(String facilityNumber) {
		this.facilityNumber = facilityNumber;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	@Override
	public String toString() {
		// Shows only barcode, track1 and track2, so two packages that differ only in flags or
		// status print the same.
		return "barcode=[" + barcode + "],track1=[" + track1 + "],track2=[" + track2 + "]";
	}

	/**
	 * Builds the copy through the full constructor, so packageStatus goes back to NOT_ON_FILE and
	 * gatewayFlag and dataEntryFlag are null in the copy, whatever they were on this instance. The
	 * copy also shares the same Date object as internationalSuppDate, so changing that Date changes
	 * both.
	 */
	@Override
	public InternationalPackage clone() {
		return new InternationalPackage(track1, track2, brokerFlag, adminsFlag, packageCount, internationalSuppDate,
				imageFlag, interceptFlag, snapFlag, dataFlag, holdFlag, facilityNumber, barcode, deleteFlag,
				originGatewayOverrideDest, destinationGatewayOverrideDest);

	}

	public String getDestinationGatewayOverrideDest() {
		return destinationGatewayOverrideDest;
	}

	public void setDestinationGatewayOverrideDest(String destinationGatewayOverrideDest) {
		this.destinationGatewayOverrideDest = destinationGatewayOverrideDest;
	}

	public String getOriginGatewayOverrideDest() {
		return originGatewayOverrideDest;
	}

	public void setOriginGatewayOverrideDest(String originGatewayOverrideDest) {
		this.originGatewayOverrideDest = originGatewayOverrideDest;
	}

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public OpfStatus getPackageStatus() {
		return packageStatus;
	}

	public void setPackageStatus(OpfStatus status) {
		this.packageStatus = status;
	}

	/**
	 * Calls equals on the constant, so a null status returns false instead of throwing. For null,
	 * or any status other than NOT_ON_FILE and ON_FILE, this and isOnFile both return false.
	 */
	public boolean isNotOnFile() {
		return OpfStatus.NOT_ON_FILE.equals(this.packageStatus);
	}

	public boolean isOnFile() {
		return OpfStatus.ON_FILE.equals(this.packageStatus);
	}

	public String getGatewayFlag() {
		return gatewayFlag;
	}

	public void setGatewayFlag(String gatewayFlag) {
		this.gatewayFlag = gatewayFlag;
	}

	public String getDataEntryFlag() {
		return dataEntryFlag;
	}

	public void setDataEntryFlag(String dataEntryFlag) {
		this.dataEntryFlag = dataEntryFlag;
	}
	

}
