package com.elrarix.image.xiaowu.ui.support;

/**
 * Fragment helpers for SupportFragment.
 */
public class FragmentUtils {
}
