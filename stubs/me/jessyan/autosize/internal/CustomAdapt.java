// Stand-in for AndroidAutoSize's CustomAdapt: the per-screen design size a screen declares.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
