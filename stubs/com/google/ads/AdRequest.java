/*
 * Stand-in for the ad service's request: an empty request the banner stand-in accepts.
 */
package com.google.ads;

public class AdRequest {
}
