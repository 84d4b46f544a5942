package com.aeon.jjlsense;

/** Stand-in for the ad SDK's offers wall view: it shows nothing. */
public class OffersWebView {
}
