/*
 * Declares the validation step a pair preset provides before its data is used.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJComPanel;

public interface RJHurPairPreset {

	// /////////////////////////////////////////////////////////////////////////////
	// Method
	// /////////////////////////////////////////////////////////////////////////////
	/**
	 * プリセットデータのチェックを行います。
	 * @return 正常
	 */
	public boolean checkPreset(RJComPanel panel) throws Exception;
}
