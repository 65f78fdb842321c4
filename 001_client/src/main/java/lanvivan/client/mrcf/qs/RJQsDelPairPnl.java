/*
 * Delete-pair panel that puts Pair and P-VOL radio buttons in the inherited title area and
 * supplies the rows it shows. In Pair mode it returns the list it was given. In P-VOL mode it
 * keeps only the first pair for each primary volume. Either radio button's action re-runs the
 * inherited dspPairList.
 */
package lanvivan.client.mrcf.qs;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.mrcf.RJMrcfDelPair;
import lanvivan.client.mrcf.RJOMrcfGetData;
import lanvivan.client.mrcf.RJOMrcfPairData;

public class RJQsDelPairPnl extends RJMrcfDelPair {
	/**
	 * Holds the list passed to the constructor so getShowData can filter it again each time the
	 * mode changes.
	 */
	ArrayList alSetData = null;

	JPanel	m_RadioBase		= new JPanel(new GridLayout(1,2));
	JRadioButton m_PvolRd	= new JRadioButton("", false);
	JRadioButton m_PairRd	=new JRadioButton("", true);
	ButtonGroup m_RdGrp		= new ButtonGroup();

	RJDataWndInf QS_DEL_RD_PAIR = null;
	RJDataWndInf QS_DEL_RD_PVOL = null;
	RJDataWndInf QS_COL_SID = null;

	public RJQsDelPairPnl(RJOMrcfGetData dataCtrl, ArrayList data) {
		super(data, dataCtrl);
		alSetData = data;
		initString();
		initDisplay();
	}

	private void initString(){
		QS_DEL_RD_PAIR = RJCom.getWinInf(getDataCtl(),"HOMRCF","OMR_BAS_LB_PAIR","Pair",new Color( 0,0,0 ) );
		QS_DEL_RD_PVOL = RJCom.getWinInf(getDataCtl(),"HOMRCF","OMR_COM_PVOL","P-VOL",new Color( 0,0,0 ) );
		QS_COL_SID = RJCom.getWinInf(getDataCtl(),"QS","QS_COM_SID","MU",new Color( 0,0,0 ) );
	}

	private void initDisplay(){
		m_PairRd.setOpaque(false);
		m_PairRd.setFont(RJComFont.buttonFont);
		m_PairRd.setText(QS_DEL_RD_PAIR.getGuidance());
		m_PvolRd.setOpaque(false);
		m_PvolRd.setFont(RJComFont.buttonFont);
		m_PvolRd.setText( QS_DEL_RD_PVOL.getGuidance() );
		m_RdGrp.add(m_PairRd);
		m_RdGrp.add(m_PvolRd);
		m_RadioBase.add(m_PairRd);
		m_RadioBase.add(m_PvolRd);
		m_RadioBase.setOpaque(false);
		addComponentAtTitle(m_RadioBase);

		// Pair is the starting mode, so getShowData first returns the full list.
		m_PairRd.setSelected( true );
		m_PairRd.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radiobox_ActionPerformed(e);
			}
		});
		m_PvolRd.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radiobox_ActionPerformed(e);
			}
		});
		dspPairList();
	}

	protected ArrayList getShowData(){
		ArrayList ret = new ArrayList();
		// The bitmap is new on each call, so duplicates are only detected within one call; 4096
		// ints give the dataCtrl helpers their working space.
		int[] LdevBitMap = new int[4096];
		RJOMrcfGetData dataCtrl = super.getDataCtrl();

		if( alSetData != null ){
			if( m_PvolRd.isSelected() ){
				for( int i=0; i < alSetData.size(); i++ ){
					RJOMrcfPairData pairdata = (RJOMrcfPairData)alSetData.get(i);
					// Keys the check on the primary volume; the mark below packs spLdkc into the
					// high bits as spLdkc << 8 | ipCu, e.g. spLdkc 1 and ipCu 2 give 0x102.
					if( !dataCtrl.isRegistLdev(LdevBitMap, pairdata.spLdkc, pairdata.ipCu, pairdata.ipLdev) ){
						ret.add(pairdata);
						dataCtrl.setLdevBitMapOn(LdevBitMap, pairdata.spLdkc << 8 | pairdata.ipCu, pairdata.ipLdev);
					}
				}
			}else{
				// Returns the same list object, not a copy; a null list gives an empty result in
				// either mode.
				ret = alSetData;
			}
		}
		return ret;
	}

	protected void radiobox_ActionPerformed(ActionEvent e){
		dspPairList();
	}
}
