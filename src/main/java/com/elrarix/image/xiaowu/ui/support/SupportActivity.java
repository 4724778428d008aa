package com.elrarix.image.xiaowu.ui.support;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the screens that host SupportFragments.
 */
public abstract class SupportActivity extends AppCompatActivity {
}
