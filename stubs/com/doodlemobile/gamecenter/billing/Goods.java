// Stand-in for the Doodle Mobile billing SDK: an item for sale (nothing is sold here).
package com.doodlemobile.gamecenter.billing;

public class Goods {
}
