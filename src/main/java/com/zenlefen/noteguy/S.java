/*
 * Plain mutable pair holding a frequency and a magnitude.
 */
package com.zenlefen.noteguy;

public class S {
    public double freq ;
    public double mag ;
}
