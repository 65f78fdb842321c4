/*
 * Base for basic-info subwindows. Passing false to RJcBaseDialog makes every subwindow modeless.
 */
package lanvivan.client.baseinfo.com;

import java.awt.Frame;

import lanvivan.client.com.RJcBaseDialog;

/**
 * 基本情報のサブ画面
 * 基本情報画面を操作したまま開いておけるようにモードレスとする。
 */
public class RJBaseInfoBaseDialog extends RJcBaseDialog {

	public RJBaseInfoBaseDialog(Frame owner) {
		super(owner, false);
	}
}
