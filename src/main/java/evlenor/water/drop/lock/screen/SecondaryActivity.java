/*
 * Declares a final BaseActivity subclass that adds no members of its own.
 */
package evlenor.water.drop.lock.screen;

public final class SecondaryActivity extends BaseActivity {
}
