/*
 * Declares the app-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.telnotro.tmf;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.telnotro.tmf.permission.C2D_MESSAGE";
    }
}
