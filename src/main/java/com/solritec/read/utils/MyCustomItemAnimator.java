package com.solritec.read.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator the lists share; it animates as DefaultItemAnimator does.
 */
public class MyCustomItemAnimator extends DefaultItemAnimator {
}
