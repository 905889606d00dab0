/*
 * Declares a final class with no members, so it holds nothing.
 */
package evlenor.water.drop.lock.screen;

public final class Constants {
}
