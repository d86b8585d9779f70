/*
 * Builds a lookup indexed by PuzzleStyle ordinal where BLOCKS gives 1, SNAKE gives 2 and every
 * other constant stays 0.
 */
package app.feed3;

import app.enums.PuzzleStyle;

public abstract class HeadlineStyleSwitchMap {
	public static final int[] $SwitchMap$enums$GameType;

	static {
		int[] slots = new int[PuzzleStyle.values().length];
		try {
			slots[PuzzleStyle.BLOCKS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			slots[PuzzleStyle.SNAKE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$enums$GameType = slots;
	}
}
