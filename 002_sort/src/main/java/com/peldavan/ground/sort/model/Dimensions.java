/*
 * Holds three BigDecimal measures with plain getters and setters and checks nothing, so each field
 * stays null until its setter is called, and zero or negative values are kept as given.
 */
package com.peldavan.ground.sort.model;

import java.math.BigDecimal;

/**
 * A package's length, width and height.
 */
public class Dimensions {
    private BigDecimal length;
    private BigDecimal width;
    private BigDecimal height;

    public BigDecimal getLength() {
        return length;
    }

    public void setLength(BigDecimal length) {
        this.length = length;
    }

    public BigDecimal getWidth() {
        return width;
    }

    public void setWidth(BigDecimal width) {
        this.width = width;
    }

    public BigDecimal getHeight() {
        return height;
    }

    public void setHeight(BigDecimal height) {
        this.height = height;
    }
}
