// Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize), not the library.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE
}
