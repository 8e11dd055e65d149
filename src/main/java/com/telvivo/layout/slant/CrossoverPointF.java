/*
 * A PointF that also carries two Edge references; both constructors leave firstEdge and secondEdge
 * null until callers assign them.
 */
package com.telvivo.layout.slant;

import android.graphics.PointF;

import app.collage.layout.slant.Edge;

public class CrossoverPointF extends PointF {
    public Edge firstEdge;
    public Edge secondEdge;

    public CrossoverPointF() {
    }

    public CrossoverPointF(float x1, float y1) {
        this.x = x1;
        this.y = y1;
    }

}
