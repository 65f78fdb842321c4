/*
 * Builds the input model for one row of path settings in the add-remote-connection wizard: local
 * and remote port pulldowns, a remote port ID text box, a remove button, a remove check box, an IP
 * address type pulldown, and IP address and TCP port text boxes. Each child model is registered
 * under one of the KEY_ constants, and callers look the child up by that key. The pulldowns and
 * text boxes call SJctrRemoteReplicationUtility.setFinishChangeCheck with their data controller
 * whenever the user edits them. All child models are created once, from the constructor.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.model;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrTextBoxEvent;
import lanvivan.sn2.controller.com.model.event.SJctrTextChangeListener;

/**
 * 取出し元／取出し先RCUのパス情報入力して一時保存するデータモデルクラスです。
 *
 */

public class SJctrPulldownPortIDDataModel extends SJctrSimpleDataModel {
	
	/**
	 * ローカルのポートを選択するプルダウン
	 */
	public static final String KEY_LOCAL_PORT_ID="COM_LOCAL_PORT_ID";
	
	/**
	 * 上記に対応する文字列[xxxxxx]が選択されていない場合使用する
	 */
	public static final String KEY_LOCAL_PORT_ID_STR ="COM_LOCAL_PORT_ID_STR";
	
	/**
	 * リモートのポートを選択するプルダウン
	 */
	public static final String KEY_REMOTE_PORT_ID="COM_REMOTE_PORT_ID";
	
	/**
	 * 上記に対応する文字列[ss,ss,ss]が選択されていない場合使用する
	 */
	public static final String KEY_REMOTE_PORT_ID_STR ="COM_REMOTE_PORT_ID_STR";
	
	/**
	 * ラベルの参加用のkey
	 */
	public static final String KEY_REMOTE_PORTID_VALU="COM_PORT_ID_INFO_VALU";
	
	/**
	 * 削除のボタン
	 */
	public static final String KEY_REMOVE_PORT_ID="COM_REMOVE_PORT_ID";
	
	/**
	 * 削除のチェックボックス
	 */
	public static final String KEY_CHECK_PORT_ID="COM_CHECK_PORT_ID";
	
	/**
	 *ipアドレスのタイプを選択する
	 */
	public static final String KEY_REMOTE_IP_ADDRESS_TYPE="COM_REMOTE_IP_ADDRESS_TYPE";
	
	/**
	 * ipアドレスを記入
	 */
	public static final String KEY_REMOTE_IP_ADDRESS ="COM_REMOTE_IP_ADDRESS";
	
	/**
	 * 	上記に対応する文字列(x:x:x:x::x)が選択されていない場合使用する
	 */
	public static final String KEY_REMOTE_IP_ADDRESS_STR="COM_REMOTE_IP_ADDRESS_STR";
	
	/**
	 *TCPポートを記入する
	 */
	public static final String KEY_REMOTE_TCP_PORT_NUMBER = "COM_REMOTE_TCP_PORT_NUMBER";
	/**
	 * 上記に対応する文字列(ののののの)が選択されていない場合使用する
	 */
	public static final String KEY_REMOTE_TCP_PORT_NUMBER_STR = "COM_REMOTE_TCP_PORT_NUMBER_STR";
	

	/**
	 * データモデルを生成し、初期化します。
	 */
	public SJctrPulldownPortIDDataModel() {
		// All child models must exist before the constructor returns, because callers look them up
		// by key right after construction.
		initDataModel();
	}
	/**
	 * データモデルの初期化を行います。
	 *
	 */
	private void initDataModel() {
		
		SJctrComboBoxDataModel localPortPulldown = new SJctrComboBoxDataModel();		
		// Only selection events mark a change; deselection events (isSelect false) are ignored, so
		// moving from one item to another sets the flag once, on the new selection.
		localPortPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> itemEvent) {
				if(itemEvent.isSelect()){
					SJctrRemoteReplicationUtility.setFinishChangeCheck(itemEvent.getSource().getDataController(), true);
				}
			}
		});
		// The child is stored under KEY_LOCAL_PORT_ID, and any caller reading the local port
		// selection must use the same key.
		addDataModel(KEY_LOCAL_PORT_ID, localPortPulldown);
		
		SJctrComboBoxDataModel remotePortPulldown = new SJctrComboBoxDataModel();
		remotePortPulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> itemEvent) {
				if(itemEvent.isSelect()){
					SJctrRemoteReplicationUtility.setFinishChangeCheck(itemEvent.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_REMOTE_PORT_ID, remotePortPulldown);
		
		SJctrTextBoxDataModel portIDComboText = new SJctrTextBoxDataModel();
		// Text listeners have no isSelect-style filter: every text change, including one that
		// clears the field, sets the change flag.
		portIDComboText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent textEvent) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(textEvent.getSource().getDataController(), true);
			}
		});
		// The port ID text box is stored under KEY_REMOTE_PORTID_VALU, not KEY_REMOTE_PORT_ID,
		// which already holds the remote pulldown.
		addDataModel(KEY_REMOTE_PORTID_VALU, portIDComboText);
		
		// The remove button and the remove check box get no listener here, so using them does not
		// set the change flag from this model.
		SJctrButtonDataModel removePortID=new SJctrButtonDataModel();
		addDataModel(KEY_REMOVE_PORT_ID, removePortID);
		
		SJctrCheckBoxDataModel removePathCheck = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECK_PORT_ID, removePathCheck);
		
		SJctrComboBoxDataModel  ipAddrTypePulldown =new SJctrComboBoxDataModel();
		// The IP address type pulldown follows the same rule as the port pulldowns: only a new
		// selection sets the change flag.
		ipAddrTypePulldown.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> itemEvent) {
				if(itemEvent.isSelect()){
					SJctrRemoteReplicationUtility.setFinishChangeCheck(itemEvent.getSource().getDataController(), true);
				}
			}
		});
		addDataModel(KEY_REMOTE_IP_ADDRESS_TYPE, ipAddrTypePulldown);
		
		SJctrTextBoxDataModel ipAddrText=new SJctrTextBoxDataModel();
		// Every edit of the IP address text sets the change flag, whatever is typed.
		ipAddrText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent textEvent) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(textEvent.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_REMOTE_IP_ADDRESS, ipAddrText);
		
		SJctrTextBoxDataModel tcpPortNumText=new SJctrTextBoxDataModel();
		// Every edit of the TCP port text sets the change flag; the text is not checked as a
		// number at this point.
		tcpPortNumText.addTextChangeListener(new SJctrTextChangeListener() {
			@Override
			public void textChanged(SJctrTextBoxEvent textEvent) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(textEvent.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_REMOTE_TCP_PORT_NUMBER, tcpPortNumText);
	}
}
