// Stand-in for a photo-filters library class (not served by any registry reached here). The
// editor only declares a field of this type and never uses it.
package com.zomato.photofilters.imageprocessors;

public class a_2 {
}
