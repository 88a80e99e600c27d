/*
 * Holds two shared n_2 constants, built from 4 and 5.
 */
package constants;

import U0.n_2;

public abstract class Constants {
    public static final n_2 SPACING_SMALL = new n_2(4);
    public static final n_2 SPACING_LARGE = new n_2(5);
}
