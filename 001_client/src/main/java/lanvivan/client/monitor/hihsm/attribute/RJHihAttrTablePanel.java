/*
 * Table half of the attribute screen; all behaviour comes from RJHihTablePanel except row
 * selection changes, which valueChanged ignores. The no-argument constructor passes a null
 * supplier, which the center panel later provides through init.
 */
package lanvivan.client.monitor.hihsm.attribute;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTablePanel;

//--------------------------------------------------------------------------------
//[概要] ・Viewインスタンス（一覧表）とMonitorモデルをつなぐ
//--------------------------------------------------------------------------------

//==============================================================
//  MonitorInfo TablePanel
//==============================================================
  public class RJHihAttrTablePanel 	extends 	RJHihTablePanel {


public RJHihAttrTablePanel() {
this(null);
}

public RJHihAttrTablePanel( RJHihDataSupplier supplier ) {
super( supplier );
}

//****************************************
//  選択変更イベント（何もしない）
//****************************************
public void valueChanged(ListSelectionEvent e) {
}
}
