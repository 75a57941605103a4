/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.drawee.interfaces;

/**
 * Empty here. Fresco's interface declares methods such as getHierarchy and onAttach.
 */
public interface DraweeController {
}
