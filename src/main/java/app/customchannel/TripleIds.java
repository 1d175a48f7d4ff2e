/*
 * Three public static int constants with consecutive values and no behavior.
 */
package app.customchannel;

public final class TripleIds {
	public static final int firstId = 2131492953;
	public static final int secondId = 2131492954;
	public static final int thirdId = 2131492955;
}
