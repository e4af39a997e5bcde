// Stand-in for Firebase (com.google.firebase), not available here: the component registrar interface.
package com.google.firebase.components;

import java.util.List;

/** A Firebase component registrar. */
public interface ComponentRegistrar {
    List getComponents();
}
