package U0;

/**
 * A library class that the first commit names only by this obfuscated name (constants/Constants
 * builds two of them, with 4 and 5), and that could not be matched to a served class. It keeps the
 * number it is built with and nothing more, since nothing reads it.
 */
public final class n_2 {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }
}
