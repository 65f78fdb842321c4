/*
 * Builds the argument entries for seven child panels, naming each panel by class and pairing it
 * with constructor parameter types and values. All entries share one RJHurDataControl created
 * here, and the RCU and usage panels also receive an RJHurRmcpGuide. getArgInfo looks up an entry
 * by class name.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import lanvivan.client.com.RJcFuncPanel;

public class RJHurmfFuncPanel extends RJcFuncPanel  implements RJHurMacro{
	private ArrayList		argInfoList;
	/*
	 * コンストラクタ
	 */
	public RJHurmfFuncPanel() {
		super();
		argInfoList = new ArrayList(7);
		createArgInfo();
		initInstance();
	}
	/**
	 * 子パネルの引数情報を作成する
	 */
	 private void createArgInfo() {
		try {
		
			//データ・コントロールの作成
			
			RJHurDataControl hurCtrl = new RJHurDataControl(m_DataControl, 0);
			hurCtrl.setGuide(new RJHurGuide(hurCtrl));
			hurCtrl.setUsgGuide(new RJHurUsgGuide(m_DataControl,0));
						
			RJHurRmcpGuide rmcpguide = new RJHurRmcpGuide(4085);
			rmcpguide.getGUIStr(m_DataControl);
						
			//引数の型の配列を作成
			Class[] argDC = {Class.forName("lanvivan.client.hur.RJHurDataControl")};
			Object[] argDCvalue = {hurCtrl};
			Class[] argRG = {Class.forName("lanvivan.client.hur.RJHurDataControl"),Class.forName("lanvivan.client.hur.RJHurRmcpGuide")};
			Object[] argRGvalue = {hurCtrl,rmcpguide};
			
			RJcFuncPanel.ArgInfo argInfo;
			
			//RJChildJNL(データコントロール)
			argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelJNL");
			argInfo.setInfo(argDC,argDCvalue);
			
			argInfoList.add(argInfo);
			
			//RJChildPair(データコントロール)
			argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelPair");
			argInfo.setInfo(argDC,argDCvalue);
			
			argInfoList.add(argInfo);
			
			//RJChildRCU(データコントロール、ＲＭＣＰガイダンス)
			argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelRCU");
			argInfo.setInfo(argRG,argRGvalue);
			
			argInfoList.add(argInfo);
			
			//RJChildUsage(データコントロール,ＲＭＣＰガイダンス)
			argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurmfChildPanelUsage");
			argInfo.setInfo(argRG,argRGvalue);
			
			argInfoList.add(argInfo);
			
			//RJChildHistory(データコントロール)
			argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelHist");
			argInfo.setInfo(argDC,argDCvalue);
			
			argInfoList.add(argInfo);
			
			//RJChildOption(データコントロール)
			argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelOption");
			argInfo.setInfo(argDC,argDCvalue);
			
			argInfoList.add(argInfo);
			
			//RJChildExCtg(データコントロール)
			argInfo = new RJcFuncPanel.ArgInfo("lanvivan.client.hur.RJHurChildPanelExCtg");
			argInfo.setInfo(argDC,argDCvalue);
			
			argInfoList.add(argInfo);
			
		} catch ( ClassNotFoundException e ) {
			putLog( "[RJHurmfFuncPanel]", "[ChildInfo]", e.toString() );
		}
		
		return;
	}

	/*
	 * 指定された名前のパネル情報を get
	 */
	protected RJcFuncPanel.ArgInfo getArgInfo(String name){
		
		RJcFuncPanel.ArgInfo tmpArg = new RJcFuncPanel.ArgInfo(name);
		int index = argInfoList.indexOf(tmpArg);
		
		if(index >= 0){
			tmpArg = (RJcFuncPanel.ArgInfo)argInfoList.get(index);
		}
		return tmpArg;
	}
}
