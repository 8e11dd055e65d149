/*
 * Empty base class for the concrete MatrixOp classes; it adds no behavior.
 */
package com.telvivo.util.matrix;

public abstract class AbstractMatrixOp implements MatrixOp {
}
