/*
 * Holds binding resource ids; only _all, with value 0, is defined.
 */
package com.elrarix.image.mei;

public class BR {
  public static final int _all = 0;
}
