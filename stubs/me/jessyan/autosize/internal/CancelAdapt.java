// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt, not served): marks a
// screen that is not scaled; the stand-in scales nothing anyway.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
