/*
 * Two int constants; the compiler copies their values into each class that reads them.
 */
package welrovo;

public abstract class TextIds {
    public static final int emptyTextRes = 2131953393;
    public static final int errorTextRes = 2131953394;
}
