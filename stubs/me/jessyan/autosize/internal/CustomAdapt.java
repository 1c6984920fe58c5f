// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CustomAdapt, not served): the
// activities and fragments state how they want to be scaled; the stand-in scales nothing.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
