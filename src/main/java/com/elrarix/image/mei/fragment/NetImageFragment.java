/*
 * A home image page that adds nothing to the base grid, ad and data setup.
 */
package com.elrarix.image.mei.fragment;

public class NetImageFragment extends HomeImageFragment {

}
