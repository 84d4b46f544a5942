/*
 * Subclasses OffersWebView without changes. LaunchView registers this class name with AppConnect
 * as its ad view.
 */
package com.briromex.game;

import com.aeon.jjlsense.OffersWebView;

public class MyOfferView extends OffersWebView {

}
