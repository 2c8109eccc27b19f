// Stand-in for the Doodle Mobile billing SDK: a purchase (the stand-in answers unpaid, so none exists).
package com.doodlemobile.gamecenter.billing.util;

public class Purchase {
}
