/*
 * Shared constants: an 800 by 480 layout size and max_delta.
 */
package com.zenlefen.common;

public class Configuration {
      public static final int width = 800;
      public static final int height = 480;
      public static final float max_delta = 0.03333f;
}
