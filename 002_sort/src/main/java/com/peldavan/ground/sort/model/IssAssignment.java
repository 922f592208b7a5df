/*
 * Holds one assignment result for an open package as a mutable bean: destination terminal, next
 * load point, status, sort and reason codes, dock-door, divert, lane and trailer-device values,
 * recirculation and wrong-sorter counts, previous misload details, a list of chute assignments,
 * delivery network and evaluation text. Every field is reached only through its paired getter and
 * setter. No method validates, copies or derives anything, so fields nobody sets stay null for
 * objects and 0 for the ints. There is no required call order; the object simply carries values
 * between whatever code fills it and whatever code reads it.
 */
package com.peldavan.ground.sort.model;

import java.util.List;

/**
 * Pojo class to represent Assignment of an open package
 */
public class IssAssignment {
    /**
     * Starts as null like every String field here, and the setters accept null, so a reader cannot
     * tell a field that was never set from one explicitly cleared.
     */
    private String assignedDestTerm;
    private String nextLoadPoint;
    /**
     * future1 through future20 are twenty independent String slots with identical plain accessors;
     * nothing here ties them together, orders them or limits how many are filled, so any meaning
     * in their sequence lives with the code that writes and reads them.
     */
    private String future1;
    private String future2;
    private String future3;
    private String future4;
    private String future5;
    private String future6;
    private String future7;
    private String future8;
    private String future9;
    private String future10;
    private String future11;
    private String future12;
    private String future13;
    private String future14;
    private String future15;
    private String future16;
    private String future17;
    private String future18;
    private String future19;
    private String future20;
    private String statusCode;
    private String sortCriteria;
    private String reasonCode;
    private String modDockDoor;
    private String modDockReasonCode;
    private String chapsDivertCode;
    /**
     * A primitive int, so it reads 0 until set and cannot express an unknown value; the setter
     * accepts negatives too, since nothing bounds the count.
     */
    private int wrongSorterCount;
    private String assignedLane;
    /**
     * Same int default of 0 as wrongSorterCount; IssScanOffload keeps its recirculation count as a
     * String, so moving the value between the two classes needs an explicit conversion.
     */
    private int primaryRecircCount;

    /**
     * trailerLoadDevToUse and trailerLoadDevNumToUse are set independently, so nothing keeps them
     * in step; a caller can set one and leave the other null.
     */
    private String trailerLoadDevToUse;
    private String trailerLoadDevNumToUse;
    /**
     * previousMisload is an int defaulting to 0, while the chute and device that accompany it are
     * Strings defaulting to null; the three are never checked against each other.
     */
    private int previousMisload;
    private String previousMisloadChute;
    private String previousMisloadDevice;
    /**
     * Null until setChuteAssignments is called, so readers must handle a null list as well as an
     * empty one.
     */
    private List<ChuteAssignment> chuteAssignments;

    private String deliveryNetwork;
    private String cmEvalText;

    public String getAssignedDestTerm() {
        return assignedDestTerm;
    }

    public void setAssignedDestTerm(String assignedDestTerm) {
        this.assignedDestTerm = assignedDestTerm;
    }

    public String getNextLoadPoint() {
        return nextLoadPoint;
    }

    public void setNextLoadPoint(String nextLoadPoint) {
        this.nextLoadPoint = nextLoadPoint;
    }

    public String getFuture1() {
        return future1;
    }

    public void setFuture1(String future1) {
        this.future1 = future1;
    }

    public String getFuture2() {
        return future2;
    }

    public void setFuture2(String future2) {
        this.future2 = future2;
    }

    public String getFuture3() {
        return future3;
    }

    public void setFuture3(String future3) {
        this.future3 = future3;
    }

    public String getFuture4() {
        return future4;
    }

    public void setFuture4(String future4) {
        this.future4 = future4;
    }

    public String getFuture5() {
        return future5;
    }

    public void setFuture5(String future5) {
        this.future5 = future5;
    }

    public String getFuture6() {
        return future6;
    }

    public void setFuture6(String future6) {
        this.future6 = future6;
    }

    public String getFuture7() {
        return future7;
    }

    public void setFuture7(String future7) {
        this.future7 = future7;
    }

    public String getFuture8() {
        return future8;
    }

    public void setFuture8(String future8) {
        this.future8 = future8;
    }

    public String getFuture9() {
        return future9;
    }

    public void setFuture9(String future9) {
        this.future9 = future9;
    }

    public String getFuture10() {
        return future10;
    }

    public void setFuture10(String future10) {
        this.future10 = future10;
    }

    public String getFuture11() {
        return future11;
    }

    public void setFuture11(String future11) {
        this.future11 = future11;
    }

    public String getFuture12() {
        return future12;
    }

    public void setFuture12(String future12) {
        this.future12 = future12;
    }

    public String getFuture13() {
        return future13;
    }

    public void setFuture13(String future13) {
        this.future13 = future13;
    }

    public String getFuture14() {
        return future14;
    }

    public void setFuture14(String future14) {
        this.future14 = future14;
    }

    public String getFuture15() {
        return future15;
    }

    public void setFuture15(String future15) {
        this.future15 = future15;
    }

    public String getFuture16() {
        return future16;
    }

    public void setFuture16(String future16) {
        this.future16 = future16;
    }

    public String getFuture17() {
        return future17;
    }

    public void setFuture17(String future17) {
        this.future17 = future17;
    }

    public String getFuture18() {
        return future18;
    }

    public void setFuture18(String future18) {
        this.future18 = future18;
    }

    public String getFuture19() {
        return future19;
    }

    public void setFuture19(String future19) {
        this.future19 = future19;
    }

    public String getFuture20() {
        return future20;
    }

    public void setFuture20(String future20) {
        this.future20 = future20;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getSortCriteria() {
        return sortCriteria;
    }

    public void setSortCriteria(String sortCriteria) {
        this.sortCriteria = sortCriteria;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getModDockDoor() {
        return modDockDoor;
    }

    public void setModDockDoor(String modDockDoor) {
        this.modDockDoor = modDockDoor;
    }

    public String getModDockReasonCode() {
        return modDockReasonCode;
    }

    public void setModDockReasonCode(String modDockReasonCode) {
        this.modDockReasonCode = modDockReasonCode;
    }

    public String getChapsDivertCode() {
        return chapsDivertCode;
    }

    public void setChapsDivertCode(String chapsDivertCode) {
        this.chapsDivertCode = chapsDivertCode;
    }

    public int getWrongSorterCount() {
        return wrongSorterCount;
    }

    public void setWrongSorterCount(int wrongSorterCount) {
        this.wrongSorterCount = wrongSorterCount;
    }

    public String getAssignedLane() {
        return assignedLane;
    }

    public void setAssignedLane(String assignedLane) {
        this.assignedLane = assignedLane;
    }

    public int getPrimaryRecircCount() {
        return primaryRecircCount;
    }

    public void setPrimaryRecircCount(int primaryRecircCount) {
        this.primaryRecircCount = primaryRecircCount;
    }

    public String getTrailerLoadDevToUse() {
        return trailerLoadDevToUse;
    }

    public void setTrailerLoadDevToUse(String trailerLoadDevToUse) {
        this.trailerLoadDevToUse = trailerLoadDevToUse;
    }

    public String getTrailerLoadDevNumToUse() {
        return trailerLoadDevNumToUse;
    }

    public void setTrailerLoadDevNumToUse(String trailerLoadDevNumToUse) {
        this.trailerLoadDevNumToUse = trailerLoadDevNumToUse;
    }

    public int getPreviousMisload() {
        return previousMisload;
    }

    public void setPreviousMisload(int previousMisload) {
        this.previousMisload = previousMisload;
    }

    public String getPreviousMisloadChute() {
        return previousMisloadChute;
    }

    public void setPreviousMisloadChute(String previousMisloadChute) {
        this.previousMisloadChute = previousMisloadChute;
    }

    public String getPreviousMisloadDevice() {
        return previousMisloadDevice;
    }

    public void setPreviousMisloadDevice(String previousMisloadDevice) {
        this.previousMisloadDevice = previousMisloadDevice;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes through it are
     * seen by every other holder of this object.
     */
    public List<ChuteAssignment> getChuteAssignments() {
        return chuteAssignments;
    }

    /**
     * Keeps the caller's list reference as is; later changes the caller makes to that list show
     * through getChuteAssignments, and passing null clears the field.
     */
    public void setChuteAssignments(List<ChuteAssignment> chuteAssignments) {
        this.chuteAssignments = chuteAssignments;
    }

    public String getDeliveryNetwork() {
        return deliveryNetwork;
    }

    public void setDeliveryNetwork(String deliveryNetwork) {
        this.deliveryNetwork = deliveryNetwork;
    }

    public String getCmEvalText() {
        return cmEvalText;
    }

    public void setCmEvalText(String cmEvalText) {
        this.cmEvalText = cmEvalText;
    }
}
