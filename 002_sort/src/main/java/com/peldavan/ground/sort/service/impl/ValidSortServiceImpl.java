/*
 * Missort helpers for chute assignments: checks whether a scanned chute is among the assigned
 * ones, picks the first assignment with a real chute code, and turns certain sort criteria into an
 * IssException carrying a missort message.
 */
package com.peldavan.ground.sort.service.impl;

import com.peldavan.ground.sort.model.ChuteAssignment;
import com.peldavan.ground.sort.model.SortCriteria;
import com.peldavan.ground.sort.service.IssException;
import com.peldavan.ground.sort.service.ValidSortService;

import java.util.List;

public class ValidSortServiceImpl implements ValidSortService{

    private final String DEFAULT_CHUTE_VALUE = "0000";
    private final String EMPTY_CHUTE_VALUE = "";

    @Override
    public boolean isMissort(List<ChuteAssignment> chuteAssignments, String scannedChute){
        for(ChuteAssignment chuteAssignment : chuteAssignments){
            // Exact string match; an empty assignment list makes every scan a missort.
            if(scannedChute.equals(chuteAssignment.getChute())){
                return false;
            }
        }
        return true;
    }

    @Override
    public String findValidAssignment(List<ChuteAssignment> chuteAssignments) throws IssException {
        for(ChuteAssignment chuteAssignment : chuteAssignments){
            // Only the chute code is checked, so a zero-weight assignment can still be chosen; the
            // first qualifying entry in list order is returned.
            if(!chuteAssignment.getChute().equals(DEFAULT_CHUTE_VALUE) && !chuteAssignment.getChute().equals(EMPTY_CHUTE_VALUE)) {
                return chuteAssignment.getChute();
            }
        }
        throw new IssException("NO_VALID_CHUTE_ASSIGNMENTS","NO VALID CHUTE ASSIGNMENTS FOUND!");
    }

    @Override
    public void checkSortCriteria(String sortCriteria, String missortChute) throws IssException {
        // Four criteria raise an IssException whose code names the criterion and whose message
        // names the assigned chute; any other criterion returns normally.
        switch (SortCriteria.getByCode(sortCriteria)){
            case MISLOAD_EXPEDITE:
                throw new IssException("MISLOAD_EXPEDITE","EXPEDITE MISSORT! Package assigned to "+missortChute);
            case SHIPMENT_INTEGRITY:
                throw new IssException("SHIPMENT_INTEGRITY","EARLY TRAILER MISSORT! Package assigned to "+missortChute);
            case SMARTPOST_FXSP:
                throw new IssException("SMARTPOST_FXSP","SMARTPOST MISSORT! Package assigned to "+missortChute);
            case SORT_BY_SHIPMENT:
                throw new IssException("SORT_BY_SHIPMENT","SORT BY SHIPMENT MISSORT! Package assigned to "+missortChute);
            default:
                return;
        }
    }
}
