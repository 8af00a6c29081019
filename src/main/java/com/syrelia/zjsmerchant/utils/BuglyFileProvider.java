/*
 * An empty FileProvider subclass; all of its behavior comes from FileProvider.
 */
package com.syrelia.zjsmerchant.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
