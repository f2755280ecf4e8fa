package org.briradex.aepslib.apiService.Body;

/**
 * Reply model of AirtelAeps; no field of it is read.
 */
public class Airtelaepsmodel {
}
