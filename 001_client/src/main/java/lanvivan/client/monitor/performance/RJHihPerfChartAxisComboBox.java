/*
 * Combo box that picks the Y-axis maximum of a performance chart. setItems stores the target chart
 * and registers this box as its own item listener. On each change, the current selected index, not
 * the passed index, goes to the chart's axisComboItemChanged.
 */
package lanvivan.client.monitor.performance;

import java.awt.Dimension;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.abs.RJaComboBox;
import lanvivan.client.com.abs.RJaComboItemListener;

/**
 * PF_Y座標最大値コンポーネント.<br>
 * <br>
 */
public class RJHihPerfChartAxisComboBox
	extends RJaComboBox
	implements RJaComboItemListener{

	// チェーンBox
	private RJHihPerfChartPanel target = null;
    /**
     * デフォルトコンストラクタ.
     */
    public RJHihPerfChartAxisComboBox(){
    	this.setPreferredSize(new Dimension(80, 24));
        this.setFont(RJcConst.normalFont);
        this.setHorizontalAlignment(SwingConstants.LEFT);
    }

    /**
     * 選択時イベント.
     * @param index int
	 */
	public void comboItemStateChanged(int index) {
		// Changes before setItems are ignored, since there is no target yet.
		if (target!= null) {
			target.axisComboItemChanged(getSelectedIndex());
		}
	}

	public void setItems(Object[] items, RJHihPerfChartPanel target) {
		this.target = target;
		super.setItems(items, this);
	}

}
