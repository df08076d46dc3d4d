/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package com.mitarix.manageMoney;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.mitarix.manageMoney.permission.C2D_MESSAGE";
    }
}
