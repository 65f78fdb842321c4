/*
 * Holds an ordered list of shredding write patterns as hex strings, at most MAX_COUNT of them,
 * optionally filled with the default patterns. chkPattern checks the format of a single pattern.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

/**
 * シュレッディングの書き込みパターン (1パターン:16進文字列、空文字はランダム)
 */
public class RJCVSShuredMakeData {

	/** 既定のパターン */
	private static final String[] DEFAULT_DATA = { "00", "FF", "" };

	/** 最大パターン数 */
	public static final int MAX_COUNT = 8;

	/**
	 * Ordered list of pattern strings.
	 */
	private ArrayList SetData = new ArrayList();

	/**
	 * @param bDefault true:既定のパターンを設定する
	 */
	public RJCVSShuredMakeData(boolean bDefault) {
		if (bDefault) {
			for (int i = 0; i < DEFAULT_DATA.length; i++) {
				SetData.add(DEFAULT_DATA[i]);
			}
		}
	}

	public String[] getSetData() {
		// Returns a new array, so changes to it do not affect this list.
		return (String[])SetData.toArray(new String[0]);
	}

	public void setSetData(String[] data) {
		// Replaces every existing pattern, keeping the order of data; no count or format check is
		// made here.
		SetData.clear();
		for (int i = 0; i < data.length; i++) {
			SetData.add(data[i]);
		}
	}

	/**
	 * パターンが正しいか (偶数桁の16進数、または空文字)
	 */
	public static boolean chkPattern(String pattern) {
		// An odd length fails at once: "ABC" is rejected.
		if (pattern.length() % 2 != 0) {
			return false;
		}
		for (int i = 0; i < pattern.length(); i++) {
			// Each character must be a hex digit in either case: "0a" passes, "0G" fails.
			if (Character.digit(pattern.charAt(i), 16) < 0) {
				return false;
			}
		}
		return true;
	}
}
