/*
 * An abstract holder for two int id constants, premium and base.
 */
package app.res.viewids;

public abstract class StyleIds {
    public static final int premium = 2132017167;
    public static final int base = 2132017165;
}
